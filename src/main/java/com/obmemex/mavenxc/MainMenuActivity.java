/*
 * Builds the main menu screen: onCreate binds the layout's views, opens several SharedPreferences
 * files, loads a banner and an interstitial ad, and hides the menu buttons whose stored flags
 * match. It then picks one of two paths from a launch extra. The logged-in path shows the status
 * text, copies stored account values into loginIntent and enables the menu buttons. The other path
 * sends loginRequest and disables those buttons. Click and focus behaviour lives in the app.ui
 * listener objects, each given this activity so it can reach the public fields. onResume keeps the
 * window in immersive full screen and writes one preference on every return.
 */
package com.obmemex.mavenxc;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import app.ui.CrashRedirectHandler;
import app.ui.LanguageDialogHelper;
import app.ui.MainMenuAccountFocusAnimator;
import app.ui.MainMenuAccountInfoClickListener;
import app.ui.MainMenuBannerAdListener;
import app.ui.MainMenuDownloadsClickListener;
import app.ui.MainMenuDownloadsFocusAnimator;
import app.ui.MainMenuEpgClickListener;
import app.ui.MainMenuGuideFocusAnimator;
import app.ui.MainMenuLiveClickListener;
import app.ui.MainMenuLiveFocusAnimator;
import app.ui.MainMenuLoginClickListener;
import app.ui.MainMenuLoginFocusAnimator;
import app.ui.MainMenuMoviesFocusAnimator;
import app.ui.MainMenuNoOpClickListener;
import app.ui.MainMenuNotificationsClickListener;
import app.ui.MainMenuNotificationsFocusAnimator;
import app.ui.MainMenuRecordsClickListener;
import app.ui.MainMenuRecordsFocusAnimator;
import app.ui.MainMenuSeriesClickListener;
import app.ui.MainMenuSeriesFocusAnimator;
import app.ui.MainMenuSettingsAction;
import app.ui.MainMenuSettingsClickListener;
import app.ui.MainMenuSettingsFocusAnimator;
import app.ui.MainMenuSettingsOpener;
import app.ui.MainMenuSwitchUserClickListener;
import app.ui.MainMenuSwitchUserFocusAnimator;
import app.ui.MainMenuUpdateClickListener;
import app.ui.MainMenuUpdateFocusAnimator;
import app.ui.MainMenuVodClickListener;
import app.ui.PrefsWriter;
import app.ui.PurchaseChecker;

public class MainMenuActivity extends AppCompatActivity {
	
	/**
	 * Static, so other classes can reach it without a reference to this activity; each onCreate
	 * replaces it with a dialog tied to the newest instance.
	 */
	public static ProgressDialog progressDialog;
	
	public HashMap<String, Object> dataMap1 = new HashMap<>();
	public HashMap<String, Object> dataMap2 = new HashMap<>();
	/**
	 * index, count and matchCount are kept as doubles; incrementMatchCount and decrementIndex
	 * change matchCount and index by 1.0 from outside the class.
	 */
	public double index = 0;
	public double count = 0;
	public double matchCount = 0;
	public HashMap<String, Object> dataMap3 = new HashMap<>();
	public ArrayList<HashMap<String, Object>> itemList1 = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> savedAccounts = new ArrayList<>();
	/**
	 * Assigned in onCreate, so it is null before then; the login response arrives through
	 * loginCallback.
	 */
	public ApiRequester loginRequest;
	public ApiRequester.ResponseCallback loginCallback;
	
	public TextView statusText;
	public ImageView updateButton;
	public ImageView notificationsButton;
	public ImageView settingsButton;
	public ImageView loginButton;
	public ImageView buyButton;
	public TextView dateText;
	public ImageView liveButton;
	public ImageView moviesButton;
	public ImageView seriesButton;
	public ImageView guideButton;
	public LinearLayout bottomBar;
	public ImageView switchUserButton;
	public ImageView accountButton;
	public ImageView recordsButton;
	public ImageView downloadsButton;
	/**
	 * This class only fills it with account extras on the logged-in path; listeners given this
	 * activity can read it as a public field.
	 */
	public Intent loginIntent = new Intent();
	
	/**
	 * Captured once when the activity object is created, so the date shown reflects that moment
	 * and not a later resume.
	 */
	public Calendar calendar = Calendar.getInstance();
	
	public SharedPreferences prefs;
	public SharedPreferences accountPrefs;
	public SharedPreferences userPrefs;
	
	public ApiRequester menuVisibilityRequest;
	public ApiRequester.ResponseCallback menuVisibilityCallback;
	public AdView adView;
	public InterstitialAd interstitialAd;
	/**
	 * isPurchased() decides whether the banner and buy button are hidden and which listener the
	 * interstitial gets.
	 */
	public PurchaseChecker connectionChecker;
	public androidx.drawerlayout.widget.DrawerLayout menuPanel;

	public MainMenuActivity() {
		new Timer();
		v5.a_2.a(-26174890252498L);
		new ArrayList<HashMap<String, Object>>();
		new ObjectAnimator();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		// Installed before any other setup so that a crash later in onCreate already reaches
		// CrashRedirectHandler; it replaces the default handler for every thread in the process,
		// not only for this screen.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(this));
		
		
		LinearLayout mainLayout = findViewById(R.id.linear1);
		LinearLayout adSlot = findViewById(R.id.linear2);
		LinearLayout headerContainer = findViewById(R.id.linear4);
		LinearLayout leftPane = findViewById(R.id.linear13);
		// This local shadows the menuPanel field, which is why the field is assigned through
		// this.menuPanel below.
		LinearLayout menuPanel = findViewById(R.id.linear17);
		LinearLayout contentArea = findViewById(R.id.linear14);
		ImageView appLogo = findViewById(R.id.imageview13);
		statusText = findViewById(R.id.textview3);
		updateButton = findViewById(R.id.imageview15);
		notificationsButton = findViewById(R.id.imageview14);
		settingsButton = findViewById(R.id.imageview1);
		loginButton = findViewById(R.id.imageview12);
		buyButton = findViewById(R.id.buy);
		dateText = findViewById(R.id.textview2);
		LinearLayout leftNav = findViewById(R.id.linear3);
		LinearLayout contentPanel = findViewById(R.id.linear6);
		liveButton = findViewById(R.id.imageview2);
		moviesButton = findViewById(R.id.imageview3);
		seriesButton = findViewById(R.id.imageview4);
		guideButton = findViewById(R.id.imageview5);
		LinearLayout sidebarPanel = findViewById(R.id.linear7);
		bottomBar = findViewById(R.id.linear16);
		LinearLayout rightPanel = findViewById(R.id.linear8);
		switchUserButton = findViewById(R.id.imageview6);
		accountButton = findViewById(R.id.imageview7);
		recordsButton = findViewById(R.id.imageview8);
		downloadsButton = findViewById(R.id.imageview9);
		loginRequest = new ApiRequester(this);
		// A DrawerLayout built in code rather than found in the layout, so it is not part of the
		// view tree set by setContentView.
		this.menuPanel = new androidx.drawerlayout.widget.DrawerLayout(this);
		
		SharedPreferences categoryPrefs = getSharedPreferences(v5.a_2.a(-26209249990866L),
																			   Activity.MODE_PRIVATE);
		
		SharedPreferences syncPrefs = getSharedPreferences(v5.a_2.a(-26243609729234L),
															Activity.MODE_PRIVATE);
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		
		prefs = getSharedPreferences(v5.a_2.a(-26290854369490L), Activity.MODE_PRIVATE);
		AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(this);
		accountPrefs = getSharedPreferences(v5.a_2.a(-26363868813522L), Activity.MODE_PRIVATE);
		
		menuVisibilityRequest = new ApiRequester(this);
		
		userPrefs = getSharedPreferences(v5.a_2.a(-26423998355666L), Activity.MODE_PRIVATE);
		
		// setIndeterminate(true) shows an animated bar with no progress value, and
		// setCancelable(true) lets the user dismiss it with back.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMax(30);
		progressDialog.setMessage(v5.a_2.a(-26445473192146L));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		
		
		MobileAds.initialize(getApplicationContext(), v5.a_2.a(-26492717832402L));
		adView = findViewById(R.id.adview1);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// addTestDevice makes the listed device receive test ads, while other devices get normal
		// ads.
		adRequestBuilder.addTestDevice(v5.a_2.a(-26681696393426L));
		AdRequest adRequest = adRequestBuilder.build();
		
		adView.loadAd(adRequest);
		adView.setAdListener(new MainMenuBannerAdListener(this));
		
		prefs.edit().putString(v5.a_2.a(-26823430314194L), v5.a_2.a(-26849200117970L)).apply();
		
		connectionChecker = new PurchaseChecker(this);
		
		// Both branches create and load the interstitial. The purchased branch also hides the
		// banner and buy button, and the branches differ only in the listener passed to
		// setAdListener().
		if (connectionChecker.isPurchased()) {
			adView.setVisibility(View.GONE);
			buyButton.setVisibility(View.GONE);
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(v5.a_2.a(-26870674954450L));
			AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
			interstitialRequestBuilder.addTestDevice(v5.a_2.a(-27025293777106L));
			interstitialAd.loadAd(interstitialRequestBuilder.build());
			interstitialAd.setAdListener(new MainMenuSettingsAction(this));
		}
		else {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(v5.a_2.a(-27167027697874L));
			AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
			interstitialRequestBuilder.addTestDevice(v5.a_2.a(-27334531422418L));
			interstitialAd.loadAd(interstitialRequestBuilder.build());
			interstitialAd.setAdListener(new MainMenuSettingsOpener(this));
		}
		
		// Each of these four checks compares a stored flag with a fixed value and hides the
		// matching button with GONE, which also frees its layout space; a missing key falls back
		// to the getString default.
		if (prefs.getString(v5.a_2.a(-27476265343186L), v5.a_2.a(-27506330114258L)).equals(v5.a_2.a(-27510625081554L))) {
			liveButton.setVisibility(View.GONE);
		}
		
		// Hiding the movies button relinks D-pad focus so left and right skip it: live goes right
		// to series (imageview4), and series goes left to live (imageview2).
		if (prefs.getString(v5.a_2.a(-27519215016146L), v5.a_2.a(-27544984819922L)).equals(v5.a_2.a(-27549279787218L))) {
			moviesButton.setVisibility(View.GONE);
			liveButton.setNextFocusRightId(R.id.imageview4);
			seriesButton.setNextFocusLeftId(R.id.imageview2);
		}
		
		// Same for the series button: movies goes right to guide (imageview5), and guide goes left
		// to movies (imageview3). Each block relinks only the two neighbours of the hidden button.
		if (prefs.getString(v5.a_2.a(-27557869721810L), v5.a_2.a(-27596524427474L)).equals(v5.a_2.a(-27600819394770L))) {
			seriesButton.setVisibility(View.GONE);
			moviesButton.setNextFocusRightId(R.id.imageview5);
			guideButton.setNextFocusLeftId(R.id.imageview3);
		}
		
		if (prefs.getString(v5.a_2.a(-27609409329362L), v5.a_2.a(-27635179133138L)).equals(v5.a_2.a(-27639474100434L))) {
			guideButton.setVisibility(View.GONE);
		}
		
		// Listeners are set even on buttons hidden above; a GONE view cannot take focus or clicks,
		// so its listeners stay idle until it is shown.
		updateButton.setOnClickListener(new MainMenuUpdateClickListener(this));


		// Each focus animator receives this activity and runs whenever its button gains or loses
		// focus.
		liveButton.setOnFocusChangeListener(new MainMenuLiveFocusAnimator(this));
		moviesButton.setOnFocusChangeListener(new MainMenuMoviesFocusAnimator(this));
		seriesButton.setOnFocusChangeListener(new MainMenuSeriesFocusAnimator(this));
		guideButton.setOnFocusChangeListener(new MainMenuGuideFocusAnimator(this));
		switchUserButton.setOnFocusChangeListener(new MainMenuSwitchUserFocusAnimator(this));
		accountButton.setOnFocusChangeListener(new MainMenuAccountFocusAnimator(this));
		recordsButton.setOnFocusChangeListener(new MainMenuRecordsFocusAnimator(this));
		downloadsButton.setOnFocusChangeListener(new MainMenuDownloadsFocusAnimator(this));
		updateButton.setOnFocusChangeListener(new MainMenuUpdateFocusAnimator(this));
		notificationsButton.setOnFocusChangeListener(new MainMenuNotificationsFocusAnimator(this));
		loginButton.setOnFocusChangeListener(new MainMenuLoginFocusAnimator(this));
		settingsButton.setOnFocusChangeListener(new MainMenuSettingsFocusAnimator(this));
		notificationsButton.setOnClickListener(new MainMenuNotificationsClickListener(this));
		settingsButton.setOnClickListener(new MainMenuSettingsClickListener(this));
		loginButton.setOnClickListener(new MainMenuLoginClickListener(this));
		liveButton.setOnClickListener(new MainMenuLiveClickListener(this));
		moviesButton.setOnClickListener(new MainMenuVodClickListener(this));
		seriesButton.setOnClickListener(new MainMenuSeriesClickListener(this));
		guideButton.setOnClickListener(new MainMenuEpgClickListener(this));
		// Giving the bottom bar a click listener makes it clickable, so taps on its background are
		// consumed there instead of passing to views behind it.
		bottomBar.setOnClickListener(new MainMenuNoOpClickListener(this));
		switchUserButton.setOnClickListener(new MainMenuSwitchUserClickListener(this));
		accountButton.setOnClickListener(new MainMenuAccountInfoClickListener(this));
		recordsButton.setOnClickListener(new MainMenuRecordsClickListener(this));
		downloadsButton.setOnClickListener(new MainMenuDownloadsClickListener(this));
		// Both callbacks must exist before the requests below, because each request is handed its
		// callback when it is sent.
		loginCallback = new MainMenuLoginCallback(this);
		menuVisibilityCallback = new MenuVisibilityCallback(this);
		
		// The arguments follow the order of the notifications request: method, address, a third
		// string, then the callback. The address joins fixed pieces with three launch extras.
		// getStringExtra returns null for a missing extra, and concat would then throw
		// NullPointerException, so the launching intent must carry all three.
		menuVisibilityRequest.request(v5.a_2.a(-27648064035026L),
									v5.a_2.a(-27665243904210L).concat(getIntent().getStringExtra(v5.a_2.a(-27948711745746L)).concat(v5.a_2.a(-27995956386002L)).concat(getIntent().getStringExtra(v5.a_2.a(-28043201026258L)).concat(v5.a_2.a(-28081855731922L).concat(getIntent().getStringExtra(v5.a_2.a(-28129100372178L)).concat(v5.a_2.a(-28167755077842L)))))),
									v5.a_2.a(-28172050045138L),
									menuVisibilityCallback);
		// Runs only when getString yields a string of length 0, so a stored value that is not
		// empty is never overwritten; PrefsWriter.putDecodedString receives the editor to write
		// through.
		if (prefs.getString(v5.a_2.a(-28180639979730L), v5.a_2.a(-28240769521874L)).length() < 1) {
			PrefsWriter.putDecodedString(-28305194031314L,
										 prefs.edit(),
										 v5.a_2.a(-28245064489170L));
		}
		
		// Same seeding rule, applied to a second key.
		if (prefs.getString(v5.a_2.a(-28322373900498L), v5.a_2.a(-28378208475346L)).length() < 1) {
			PrefsWriter.putDecodedString(-28438338017490L,
										 prefs.edit(),
										 v5.a_2.a(-28382503442642L));
		}
		
		
		dateText.setText(new SimpleDateFormat(v5.a_2.a(-28476992723154L)).format(calendar.getTime()));
		dateText.setText(new SimpleDateFormat(v5.a_2.a(-28545712199890L)).format(calendar.getTime()));

		// This launch extra picks the path. It must be present, because equals is called on the
		// string it returns.
		if (getIntent().getStringExtra(v5.a_2.a(-28614431676626L)).equals(v5.a_2.a(-28635906513106L))) {
			// Builds the status from the logged_in string, a separator, another launch extra, a
			// second separator and the active string.
			statusText.setText(getString(R.string.logged_in) + v5.a_2.a(-28657381349586L).concat(getIntent().getStringExtra(v5.a_2.a(-28665971284178L))).concat(v5.a_2.a(-28704625989842L)).concat(getString(R.string.active)));
			// ARGB 0xff00e676 has full alpha, so the text is an opaque green.
			statusText.setTextColor(0xff00e676);
			// Seven account values are copied from userPrefs into loginIntent, and each has its
			// own fallback for when the key is missing.
			loginIntent.putExtra(v5.a_2.a(-28713215924434L), userPrefs.getString(v5.a_2.a(-28738985728210L), v5.a_2.a(-28760460564690L)));
			loginIntent.putExtra(v5.a_2.a(-28764755531986L), userPrefs.getString(v5.a_2.a(-28803410237650L), v5.a_2.a(-28842064943314L)));
			loginIntent.putExtra(v5.a_2.a(-28846359910610L), userPrefs.getString(v5.a_2.a(-28885014616274L), v5.a_2.a(-28923669321938L)));
			loginIntent.putExtra(v5.a_2.a(-28927964289234L), userPrefs.getString(v5.a_2.a(-28996683765970L), v5.a_2.a(-29065403242706L)));
			loginIntent.putExtra(v5.a_2.a(-29069698210002L), userPrefs.getString(v5.a_2.a(-29108352915666L), v5.a_2.a(-29147007621330L)));
			loginIntent.putExtra(v5.a_2.a(-29151302588626L), userPrefs.getString(v5.a_2.a(-29181367359698L), v5.a_2.a(-29211432130770L)));
			loginIntent.putExtra(v5.a_2.a(-29215727098066L), userPrefs.getString(v5.a_2.a(-29254381803730L), v5.a_2.a(-29293036509394L)));
			// notificationsButton, loginButton, updateButton and switchUserButton are not toggled, so
			// they stay usable in both branches.
			settingsButton.setEnabled(true);
			liveButton.setEnabled(true);
			moviesButton.setEnabled(true);
			seriesButton.setEnabled(true);
			guideButton.setEnabled(true);
			accountButton.setEnabled(true);
			recordsButton.setEnabled(true);
			downloadsButton.setEnabled(true);
		}
		else {
			// When not logged in, the login request is sent to an address built from three launch
			// extras and a fixed tail, and its result comes back through loginCallback.
			loginRequest.request(v5.a_2.a(-29297331476690L),
								  getIntent().getStringExtra(v5.a_2.a(-29314511345874L)).concat(v5.a_2.a(-29361755986130L)).concat(getIntent().getStringExtra(v5.a_2.a(-29473425135826L)).concat(v5.a_2.a(-29512079841490L).concat(getIntent().getStringExtra(v5.a_2.a(-29559324481746L)).concat(v5.a_2.a(-29597979187410L).concat(v5.a_2.a(-29628043958482L)))))),
								  v5.a_2.a(-29632338925778L),
								  loginCallback);
			// Disabled buttons ignore clicks. Nothing later in this class enables them again, so
			// any change must come from code outside onCreate.
			settingsButton.setEnabled(false);
			liveButton.setEnabled(false);
			moviesButton.setEnabled(false);
			seriesButton.setEnabled(false);
			guideButton.setEnabled(false);
			accountButton.setEnabled(false);
			recordsButton.setEnabled(false);
			downloadsButton.setEnabled(false);
			getIntent().getStringExtra(v5.a_2.a(-29640928860370L)).equals(v5.a_2.a(-29649518794962L));
		}
		
		connectionChecker.isPurchased();
		// Compares a fixed language code with the device's current language; when they differ,
		// LanguageDialogHelper.show gets this activity and a stored preference value.
		if (!v5.a_2.a(-26179185219794L).equals(Locale.getDefault().getLanguage())) {
			LanguageDialogHelper.show(this, prefs.getString(v5.a_2.a(-26183480187090L), v5.a_2.a(-26204955023570L)));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// finishAffinity closes this activity and every activity below it in the task that shares
		// its affinity, so back leaves the app's stack instead of returning to an earlier screen.
		finishAffinity();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The flags are reapplied on every resume because the system can clear them while the
		// screen is away.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		// Runs on every resume, including the first one right after onCreate, so this preference
		// is written again each time the screen returns.
		PrefsWriter.putDecodedString(-29701058402514L,
									 prefs.edit(),
									 v5.a_2.a(-29658108729554L));
	}
	
	/**
	 * Postfix increment returns the old value. With matchCount at 0, the call returns 0 and leaves
	 * the field at 1.
	 */
	public static double incrementMatchCount(MainMenuActivity ctx) {
		return ctx.matchCount++;
	}
	/**
	 * Postfix decrement returns the old value. With index at 0, the call returns 0 and leaves
	 * the field at -1.
	 */
	public static double decrementIndex(MainMenuActivity ctx) {
		return ctx.index--;
	}
}
