/*
 * Shows the details of one video item named by extras in the launching Intent. onCreate binds
 * views to listener objects that each receive this activity, asks for two permissions, and then
 * runs initializeLogic. initializeLogic sends an info request built from stored config values,
 * sets the favourite label, and checks the stored download list for this item. When the rewarded
 * ad loaded in onCreate is closed, a DownloadTask streams the file into external storage, reports
 * progress in percent, and on success appends a record to the download list in SharedPreferences.
 * The enabled state of btn_download doubles as the "no download running" flag that onBackPressed
 * reads.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import v5.StringLookup;

import app.ui.CrashRedirectHandler;
import app.ui.FileUtils;
import app.ui.PreferenceListWriter;
import app.ui.VodButtonEnableListener;
import app.ui.VodInfoTitleClickListener;
import app.ui.VodInfoProgressFocusListener;
import app.ui.VodInfoTrailerFocusListener;
import app.ui.VodInfoFinishClickListener;
import app.ui.VodInfoDownloadFocusListener;
import app.ui.VodInfoIconFocusListener;
import app.ui.VodInfoLoginFocusListener;
import app.ui.VodInfoUpdateFocusListener;
import app.ui.VodInfoLoginClickListener;
import app.ui.VodInfoUpdateClickListener;
import app.ui.VodInfoNoOpClickListener;
import app.ui.VodInfoTrailerClickListener;
import app.ui.VodInfoBackIconClickListener;
import app.ui.VodInfoPlayClickListener;
import app.ui.VodInfoFavouriteFocusListener;
import app.ui.VodInfoSettingsClickListener;
import app.ui.VodInfoPlayFocusListener;
import app.ui.FavouriteToggleListener;

/**
 * Implements RewardedVideoAdListener so the ad loaded in onCreate reports here. Of those callbacks
 * only onRewardedVideoAdClosed does any work.
 */
public class VodInfoActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	/**
	 * The view fields stay null until initialize fills them from R.layout.vod_info.
	 */
	public LinearLayout linear16;
	public ImageView imageview7;
	public ImageView imageview3;
	public ImageView imageview8;
	public ImageView imageview9;
	public TextView textview14;
	public LinearLayout linear19;
	public TextView textview5;
	public LinearLayout linear18;
	public ImageView imageview6;
	public TextView textview6;
	public TextView textview7;
	public TextView textview8;
	public TextView textview9;
	public TextView textview10;
	public TextView textview12;
	public TextView textview11;
	public LinearLayout linear22;
	public TextView textview13;
	public ProgressBar progressbar2;
	public Button btn_trailer;
	public Button btn_fav;
	public Button btn_progress;
	public Button btn_download;
	public Button btn_play;
	/**
	 * Created in initialize with this activity. initializeLogic sends one request through it, and
	 * the reply goes to infoRequestListener.
	 */
	public ApiRequester infoRequest;
	public ApiRequester.ResponseCallback infoRequestListener;
	/**
	 * Supplies the stored values that initializeLogic and onRewardedVideoAdClosed splice into the
	 * info URL, the download URL and the file name.
	 */
	public SharedPreferences appcfg;
	/**
	 * Holds the favourites list as JSON text. initializeLogic both parses it and searches its raw
	 * text.
	 */
	public SharedPreferences favouritePrefs;
	public AlertDialog.Builder dlgExit;
	public TimerTask exitTask;
	/**
	 * Holds the JSON list of download records. It is read in initializeLogic and onPostExecute,
	 * and is written again after each finished download.
	 */
	public SharedPreferences downloadStatus;
	public SharedPreferences playerPrefs;
	public RewardedVideoAd rewardedVideoAd;
	
	/**
	 * One Timer serves both the poster resize task and the back-press polling task. Both run on
	 * its single background thread and switch to the UI thread through runOnUiThread.
	 */
	public Timer timer = new Timer();
	public HashMap<String, Object> responseMap = new HashMap<>();
	public HashMap<String, Object> infoMap = new HashMap<>();
	public String baseUrl;
	public String downloadurl;
	public HashMap<String, Object> favouriteEntry;
	public double favouriteIndex;
	public double favouriteCount;
	/**
	 * Set from the HTTP Content-Length in doInBackground. getContentLength gives -1 when the
	 * length is unknown, which turns progress updates off.
	 */
	public double contentLength;
	/**
	 * Running byte total for the copy loop, reset to 0 at the start of each download.
	 */
	public double bytesDownloaded;
	/**
	 * Written in three places. onRewardedVideoAdClosed builds it from config, doInBackground
	 * replaces it with the name guessed from the URL, and onPostExecute compares message against
	 * it, so the guessed name is the one that decides success.
	 */
	public String filename;
	public String path;
	/**
	 * Result text of doInBackground: the file name with a done suffix, or an exception's text.
	 * onPostExecute tells the two apart only by comparing strings.
	 */
	public String message;
	public HashMap<String, Object> downloadEntry;
	/**
	 * Loop count and walking index for the reverse scan of downloadList in initializeLogic.
	 */
	public double _temp_count;
	public double _temp_index;
	public String trailerUrl;
	public ArrayList<HashMap<String, Object>> favouriteList;
	public ArrayList<HashMap<String, Object>> downloadList;
	public Intent playIntent;
	public Calendar startCalendar;
	public Calendar currentCalendar;
	public Intent shareIntent;
	
	/**
	 * Runs before onCreate, so it only gives the fields their starting values and touches no view
	 * or preference.
	 */
	public VodInfoActivity() {
		StringLookup.decode(-84543495805138L);
		new HashMap<>();
		baseUrl = StringLookup.decode(-84547790772434L);
		downloadurl = StringLookup.decode(-84552085739730L);
		favouriteEntry = new HashMap<>();
		favouriteIndex = 0.0;
		favouriteCount = 0.0;
		StringLookup.decode(-84556380707026L);
		contentLength = 0.0;
		bytesDownloaded = 0.0;
		filename = StringLookup.decode(-84560675674322L);
		StringLookup.decode(-84564970641618L);
		path = StringLookup.decode(-84569265608914L);
		message = StringLookup.decode(-84573560576210L);
		downloadEntry = new HashMap<>();
		_temp_count = 0.0;
		_temp_index = 0.0;
		trailerUrl = StringLookup.decode(-84577855543506L);
		new ArrayList<>();
		new ArrayList<>();
		favouriteList = new ArrayList<>();
		downloadList = new ArrayList<>();
		playIntent = new Intent();
		// Both calendars hold the construction time. currentCalendar is what initializeLogic
		// formats into textview14; startCalendar is replaced in onPostExecute.
		startCalendar = Calendar.getInstance();
		currentCalendar = Calendar.getInstance();
		shareIntent = new Intent();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vod_info);
		// Set before anything else in onCreate can throw. From then on, an uncaught exception on
		// any thread without its own handler goes to a CrashRedirectHandler built on this
		// activity.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(this));

		// initialize has to run before initializeLogic on either branch, since initializeLogic
		// reads the views, preferences and infoRequestListener that it assigns.
		initialize();
		// If either permission is denied, both are requested under code 1000, and
		// onRequestPermissionsResult runs initializeLogic for that code whatever the grant results
		// are.
		if (ContextCompat.checkSelfPermission(this, StringLookup.decode(-84582150510802L)) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, StringLookup.decode(-84758244169938L)) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			// The code 1000 must match the case in onRequestPermissionsResult, which is the only
			// path to initializeLogic when a permission was missing.
			ActivityCompat.requestPermissions(this, new String[]{StringLookup.decode(-84938632796370L), StringLookup.decode(-85114726455506L)}, 1000);
		}
		// The ad SDK is initialized here before either branch below loads a rewarded ad through
		// it.
		MobileAds.initialize(this, StringLookup.decode(-85295115081938L));
		// Both branches build and load the same way. Only the string passed to loadAd() depends on
		// the purchase flag.
		if (getSharedPreferences("inAppPrefs", Activity.MODE_PRIVATE).getBoolean("ISPurchase", false)) {
			rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAd.setRewardedVideoAdListener(this);
			rewardedVideoAd.loadAd(StringLookup.decode(-85312294951122L), new AdRequest.Builder().build());
		}
		else {
			rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAd.setRewardedVideoAdListener(this);
			rewardedVideoAd.loadAd(StringLookup.decode(-85329474820306L), new AdRequest.Builder().build());
		}
	}
	
	/**
	 * Binds the views from the layout, opens the preference files kept in fields and attaches one
	 * listener object per view. Layouts needed only here are looked up into locals and not kept.
	 */
	private void initialize() {
		
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		LinearLayout linear27 = (LinearLayout) findViewById(R.id.linear27);
		LinearLayout linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		LinearLayout linear28 = (LinearLayout) findViewById(R.id.linear28);
		LinearLayout linear29 = (LinearLayout) findViewById(R.id.linear29);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		imageview9 = (ImageView) findViewById(R.id.imageview9);
		textview14 = (TextView) findViewById(R.id.textview14);
		LinearLayout linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		textview5 = (TextView) findViewById(R.id.textview5);
		LinearLayout linear14 = (LinearLayout) findViewById(R.id.linear14);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		ProgressBar progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		LinearLayout linear17 = (LinearLayout) findViewById(R.id.linear17);
		ScrollView vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		LinearLayout linear15 = (LinearLayout) findViewById(R.id.linear15);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview8 = (TextView) findViewById(R.id.textview8);
		textview9 = (TextView) findViewById(R.id.textview9);
		textview10 = (TextView) findViewById(R.id.textview10);
		textview12 = (TextView) findViewById(R.id.textview12);
		textview11 = (TextView) findViewById(R.id.textview11);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		LinearLayout linear24 = (LinearLayout) findViewById(R.id.linear24);
		textview13 = (TextView) findViewById(R.id.textview13);
		progressbar2 = (ProgressBar) findViewById(R.id.progressbar2);
		btn_trailer = (Button) findViewById(R.id.button8);
		btn_fav = (Button) findViewById(R.id.button5);
		btn_progress = (Button) findViewById(R.id.button7);
		btn_download = (Button) findViewById(R.id.button4);
		btn_play = (Button) findViewById(R.id.button6);
		infoRequest = new ApiRequester(this);
		// The preferences returned here are not kept in any field.
		getSharedPreferences(StringLookup.decode(-85346654689490L), Activity.MODE_PRIVATE);
		appcfg = getSharedPreferences(StringLookup.decode(-85419669133522L), Activity.MODE_PRIVATE);
		favouritePrefs = getSharedPreferences(StringLookup.decode(-85441143970002L), Activity.MODE_PRIVATE);
		dlgExit = new AlertDialog.Builder(this);
		downloadStatus = getSharedPreferences(StringLookup.decode(-85462618806482L), Activity.MODE_PRIVATE);
		playerPrefs = getSharedPreferences(StringLookup.decode(-85492683577554L), Activity.MODE_PRIVATE);
		// Each focus and click listener is constructed with this activity rather than with the
		// view it is attached to.
		imageview9.setOnFocusChangeListener(new VodInfoIconFocusListener(this));
		btn_download.setOnFocusChangeListener(new VodInfoDownloadFocusListener(this));
		btn_fav.setOnFocusChangeListener(new VodInfoFavouriteFocusListener(this));
		btn_play.setOnFocusChangeListener(new VodInfoPlayFocusListener(this));
		btn_progress.setOnFocusChangeListener(new VodInfoProgressFocusListener(this));
		btn_trailer.setOnFocusChangeListener(new VodInfoTrailerFocusListener(this));
		imageview8.setOnFocusChangeListener(new VodInfoUpdateFocusListener(this));
		imageview3.setOnFocusChangeListener(new VodInfoLoginFocusListener(this));
		imageview3.setOnClickListener(new VodInfoLoginClickListener(this));
		imageview8.setOnClickListener(new VodInfoUpdateClickListener(this));
		imageview9.setOnClickListener(new VodInfoNoOpClickListener(this));
		imageview7.setOnClickListener(new VodInfoBackIconClickListener(this));
		textview5.setOnClickListener(new VodInfoTitleClickListener(this));
		linear18.setOnClickListener(new VodInfoFinishClickListener(this));
		imageview6.setOnClickListener(new VodInfoSettingsClickListener(this));
		btn_trailer.setOnClickListener(new VodInfoTrailerClickListener(this));
		btn_fav.setOnClickListener(new FavouriteToggleListener(this));
		// This is only the first listener on btn_progress. onRewardedVideoAdClosed replaces it
		// with one that cancels the running download.
		btn_progress.setOnClickListener(new VodButtonEnableListener(this));
		// The DownloadTask itself is started in onRewardedVideoAdClosed, after the rewarded ad is
		// closed.
		btn_download.setOnClickListener(new DelayedDownloadListener(this));
		btn_play.setOnClickListener(new VodInfoPlayClickListener(this));
		// This must be assigned before initializeLogic runs, because that method passes it to
		// infoRequest.request.
		infoRequestListener = new VodInfoCallback(this);
	}
	
	/**
	 * Runs once the permission check is settled, either straight from onCreate or from
	 * onRequestPermissionsResult. In order it sets the date stamp, sends the info request, adds a
	 * rating bar, sets the favourite label, checks past downloads and schedules the poster resize.
	 */
	public final void initializeLogic() {
		// Formats currentCalendar, which holds the moment the activity was constructed, using the
		// default locale.
		textview14.setText(new SimpleDateFormat(StringLookup.decode(-85544223185106L)).format(currentCalendar.getTime()));
		// Each concat wraps everything after it, so the pieces join left to right: config value,
		// fixed text, config value, two fixed texts, config value, fixed text, the intent number,
		// two fixed texts. The intent number goes through parseDouble and a long cast, so "123.0"
		// becomes "123". A missing extra makes parseDouble throw NullPointerException, and text
		// that is not a number makes it throw NumberFormatException.
		infoRequest.request(StringLookup.decode(-85612942661842L), appcfg.getString(StringLookup.decode(-85630122531026L), StringLookup.decode(-85677367171282L)).concat(StringLookup.decode(-85681662138578L)
		.concat(appcfg.getString(StringLookup.decode(-85879230634194L), StringLookup.decode(-85917885339858L))
		.concat(StringLookup.decode(-85922180307154L)
		.concat(StringLookup.decode(-85930770241746L)
		.concat(appcfg.getString(StringLookup.decode(-85973719914706L), StringLookup.decode(-86012374620370L))
		.concat(StringLookup.decode(-86016669587666L)
		.concat(String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra(StringLookup.decode(-86055324293330L)))))
		.concat(StringLookup.decode(-86085389064402L)
		.concat(StringLookup.decode(-86115453835474L)))))))))), StringLookup.decode(-86119748802770L), infoRequestListener);
		// The rating bar is built in code and always shows 2 of 5 stars. setIsIndicator(true)
		// keeps the user from changing it.
		RatingBar rb = new RatingBar(this);
		int numStar = 5;
		float stepSize = 0.1f;
		float rating = 2.0f;
		
		rb.setNumStars(numStar);
		rb.setStepSize(stepSize);
		rb.setRating(rating);
		rb.setIsIndicator(true);
		linear16.addView(rb);
		rb.setBackgroundColor(0xFFEC407A);
		// favouriteList is replaced here, but the favourite label below is chosen from the raw
		// text, not from this list.
		favouriteList = new Gson().fromJson(favouritePrefs.getString(StringLookup.decode(-86132633704658L), StringLookup.decode(-86145518606546L)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// This searches the raw stored text, not the parsed favouriteList, for the id as Gson writes
		// it, quotes included: an id that is only part of a longer stored value does not count.
		if (favouritePrefs.getString(StringLookup.decode(-86149813573842L), StringLookup.decode(-86162698475730L)).contains(new Gson().toJson(getIntent().getStringExtra(StringLookup.decode(-86166993443026L))))) {
			btn_fav.setText(getString(R.string.remove_from_favourite));
		}
		else {
			btn_fav.setText(getString(R.string.add_to_favourite));
		}
		// The progress button stays hidden unless a stored download entry matches this item below.
		btn_progress.setVisibility(View.GONE);
		// Any exception in the parse or the scan is swallowed. Button changes made before the
		// throw stay in place.
		try {
			// The stored list is parsed only when its text contains the marker string. Otherwise
			// downloadList keeps the empty list from the constructor.
			if (downloadStatus.getString(StringLookup.decode(-86188468279506L), StringLookup.decode(-86218533050578L)).contains(StringLookup.decode(-86222828017874L))) {
				downloadList = new Gson().fromJson(downloadStatus.getString(StringLookup.decode(-86231417952466L), StringLookup.decode(-86261482723538L)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// The count is taken once before the loop, so the loop runs exactly size times.
				_temp_count = downloadList.size();
				_temp_index = downloadList.size();
				_temp_index--;
				// This walks downloadList from the last entry to the first. With 3 entries _temp_index
				// goes 2, 1, 0. There is no break, so several matches just repeat the same button
				// changes.
				for(int _repeat346 = 0; _repeat346 < (int)(_temp_count); _repeat346++) {
					// The intent extra is compared with the entry's field through toString. An
					// entry without that field throws here, and the catch below ends the scan.
					if (getIntent().getStringExtra(StringLookup.decode(-86265777690834L)).equals(downloadList.get((int)_temp_index).get(StringLookup.decode(-86287252527314L)).toString())) {
						btn_download.setText(getString(R.string.downloaded));
						btn_download.setVisibility(View.GONE);
						btn_progress.setVisibility(View.VISIBLE);
						btn_progress.setEnabled(false);
						btn_progress.setText(getString(R.string.downloadedt));
					}
					_temp_index--;
				}
			}
		} catch (Exception e) {
		}
		// Sizes the poster image from the width of linear14 once the layout has been measured
		TimerTask resizeTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// If linear14 has not been laid out within the 100 ms delay, getWidth
						// gives 0 and the poster gets zero size.
						int _linearwhi = ((LinearLayout) findViewById(R.id.linear14)).getWidth();
						// The division is on ints before Math.ceil, so ceil changes nothing. A
						// width of 1080 gives 180 by 270, and a width of 1000 gives 166 by 250.
						imageview6.setLayoutParams(new LinearLayout.LayoutParams((int) Math.ceil(_linearwhi / 6), (int) Math.ceil(_linearwhi / 4)));
					}
				});
			}
		};
		
		// Runs once, 100 ms from now, on the timer thread.
		timer.schedule(resizeTask, 100);
	}
	
	@Override
	public void onRewardedVideoAdClosed() {

				// Creates the target folder under external storage when it is missing, so the
				// FileOutputStream in doInBackground has a parent directory.
				if (!FileUtils.isExistingDirectory(FileUtils.getExternalStorageRoot().concat(StringLookup.decode(-86308727363794L)))) {
					FileUtils.createDirectories(FileUtils.getExternalStorageRoot().concat(StringLookup.decode(-86386036775122L)));
				}
				StringLookup.decode(-86463346186450L);
				// The download URL has the same shape as the info URL: three config values with
				// fixed text between them, then two intent extras. The replace applies only to the
				// first extra, because it is called on that extra before the second one is
				// appended.
				downloadurl = appcfg.getString(StringLookup.decode(-86480526055634L), StringLookup.decode(-86527770695890L)).concat(StringLookup.decode(-86532065663186L)
				.concat(appcfg.getString(StringLookup.decode(-86566425401554L), StringLookup.decode(-86605080107218L))
				.concat(StringLookup.decode(-86609375074514L)
				.concat(appcfg.getString(StringLookup.decode(-86617965009106L), StringLookup.decode(-86656619714770L))
				.concat(StringLookup.decode(-86660914682066L)
				.concat(getIntent().getStringExtra(StringLookup.decode(-86669504616658L))
				.replace(StringLookup.decode(-86699569387730L), StringLookup.decode(-86712454289618L))
				.concat(getIntent().getStringExtra(StringLookup.decode(-86721044224210L)))))))));
				// A new task is made on every ad close, because an AsyncTask instance can be
				// executed only once.
				DownloadTask download = new DownloadTask();
			    // doInBackground overwrites this value with the name guessed from the URL before
			    // it is used anywhere.
			    filename = appcfg.getString(StringLookup.decode(-86763993897170L), StringLookup.decode(-86811238537426L)).concat(StringLookup.decode(-86815533504722L)
				.concat(appcfg.getString(StringLookup.decode(-86849893243090L), StringLookup.decode(-86888547948754L))
				.concat(StringLookup.decode(-86892842916050L)
				.concat(appcfg.getString(StringLookup.decode(-86901432850642L), StringLookup.decode(-86940087556306L))
				.concat(StringLookup.decode(-86944382523602L)
				.concat(getIntent().getStringExtra(StringLookup.decode(-86952972458194L))
				.replace(StringLookup.decode(-86983037229266L), StringLookup.decode(-86995922131154L))
				.concat(getIntent().getStringExtra(StringLookup.decode(-87004512065746L)))))))));
				// onPreExecute runs on the UI thread first, then doInBackground runs on
				// AsyncTask's background executor.
				download.execute(downloadurl);
				btn_progress.setVisibility(View.VISIBLE);
				btn_download.setVisibility(View.GONE);
				// While a download runs, btn_download stays disabled. onBackPressed uses that as its
				// "download in progress" signal.
				btn_download.setEnabled(false);
				btn_play.setEnabled(false);
				// This replaces the progress button's listener, so from now on a press cancels
				// this task. After cancel(true) AsyncTask calls onCancelled instead of
				// onPostExecute, so no download entry is recorded.
				btn_progress.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				
					// cancel(true) marks the task cancelled and interrupts its thread. The buttons
					// are restored here at once rather than in a callback.
					download.cancel(true);
					btn_download.setVisibility(View.VISIBLE);
					btn_progress.setVisibility(View.GONE);
					btn_download.setEnabled(true);
					btn_play.setEnabled(true);
				
					}
				});
	}
	
	// Downloads the file into external storage and records it in the download list
	public class DownloadTask extends AsyncTask<String, Integer, String> {
		@Override
		public void onPreExecute() {
			
			linear22.setVisibility(View.VISIBLE);
		}
		@Override
		public String doInBackground(String... params) {
			try {
				InputStream inputStream = null;
				// The name is guessed from the URL alone, because content disposition and MIME
				// type are passed as null.
				filename = URLUtil.guessFileName(params[0], null, null);
				URL url = new URL(params[0]);
				URLConnection connection = url.openConnection();

				// A URL whose connection is not HTTP, such as a file URL, throws here and ends up
				// in message through the IOException catch.
				if (!(connection instanceof HttpURLConnection)) {
					throw new IOException(StringLookup.decode(-83903545678034L));
				}
				HttpURLConnection httpConnection = (HttpURLConnection) connection;
				httpConnection.setAllowUserInteraction(false);
				// Redirects are followed, so a 200 from the final location counts as success.
				httpConnection.setInstanceFollowRedirects(true);
				httpConnection.setRequestMethod(StringLookup.decode(-84002329925842L));
				httpConnection.connect();
				if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					inputStream = httpConnection.getInputStream();
					contentLength = httpConnection.getContentLength();
				} else {
					message = StringLookup.decode(-84019509795026L);
				}

				// The file goes into the fixed folder under the external storage root, and
				// FileOutputStream truncates any existing file with the same name.
				path = FileUtils.getExternalStorageRoot().concat(StringLookup.decode(-84101114173650L)
				.concat(filename));
				File file = new File(path);
				OutputStream outputStream = new FileOutputStream(file);
				try {
					bytesDownloaded = 0;
					byte[] buffer = new byte[1024];
					int bytesRead;
					while ((bytesRead = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, bytesRead);
						bytesDownloaded += bytesRead;
						if (contentLength > 0) {
							// The product is computed in double, so large files do not overflow.
							// 512000 of 2048000 bytes gives 25, and 1023 of 2048000 rounds to 0.
							int progress = (int) Math.round((bytesDownloaded * 100) / contentLength);
							publishProgress(progress);
						}
					}
				} finally {
					// The output file, the input stream and the connection are closed even when a
					// read or write throws.
					outputStream.close();
					if (inputStream != null) inputStream.close();
					httpConnection.disconnect();
				}
				// onPostExecute treats a run as successful only when message equals exactly this
				// form of the name plus suffix.
				message = filename + StringLookup.decode(-84182718552274L);

			} catch (MalformedURLException e) {
				// MalformedURLException is caught before IOException, its superclass. Both keep
				// only the exception's message.
				message = e.getMessage();
			} catch (IOException e) {
				message = e.getMessage();
			} catch (Exception e) {
				// For any other exception, toString keeps the class name as well as the message.
				message = e.toString();
			}
			return message;
		}

		@Override
		public void onPostExecute(String message) {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			try {
				// The stored list is reloaded only when its text contains the marker. Otherwise
				// the entry is appended to whatever downloadList holds in memory.
				if (downloadStatus.getString(StringLookup.decode(-84225668225234L), StringLookup.decode(-84255732996306L)).contains(StringLookup.decode(-84260027963602L))) {
					downloadList = new Gson().fromJson(downloadStatus.getString(StringLookup.decode(-84268617898194L), StringLookup.decode(-84298682669266L)), new DownloadListTypeToken(this).getType());
				}
			} catch (Exception e) {
			}
			// Only a download that ran to its end is recorded: doInBackground then returns the
			// file name with the done text, and any failure returns its error instead.
			if ((filename + StringLookup.decode(-84182718552274L)).equals(message)) {
				// A new map is made for each record, so records already in downloadList are never
				// changed.
				downloadEntry = new HashMap<>();
				downloadEntry.put(StringLookup.decode(-84302977636562L), getIntent().getStringExtra(StringLookup.decode(-84324452473042L)));
				downloadEntry.put(StringLookup.decode(-84345927309522L), Uri.parse(filename).getLastPathSegment());
				// startCalendar is taken again here, so this records when the download finished.
				startCalendar = Calendar.getInstance();
				downloadEntry.put(StringLookup.decode(-84367402146002L), new SimpleDateFormat(StringLookup.decode(-84388876982482L)).format(startCalendar.getTime()));
				// Stores whatever textview12 shows at the moment the download ends.
				downloadEntry.put(StringLookup.decode(-84474776328402L), textview12.getText().toString());
				downloadList.add(downloadEntry);
				SharedPreferences.Editor editor = downloadStatus.edit();
				String key = StringLookup.decode(-84513431034066L);
				// The whole list, older records included, is handed to PreferenceListWriter under
				// the key, together with the editor.
				PreferenceListWriter.saveList(new Gson(), downloadList, editor, key);
			}
			// Re-enabling on both success and failure ends the "download running" state that
			// onBackPressed checks.
			btn_download.setEnabled(true);
			btn_play.setEnabled(true);
		}
		@Override
		public void onProgressUpdate(Integer... progress) {
					// When several updates arrive in one batch, only the last value is shown: the
					// percent, a fixed text and the cancel label.
					btn_progress.setText(progress[progress.length - 1] + StringLookup.decode(-84212783323346L).concat(getString(R.string.cancel)));
					progressbar2.setProgress(progress[progress.length - 1]);
					linear22.setVisibility(View.VISIBLE);
					textview13.setVisibility(View.VISIBLE);
				}
				
		@Override
		public void onCancelled() {

	    }
   }

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {}

	@Override
	public void onRewardedVideoAdLeftApplication() {}

	@Override
	public void onRewardedVideoAdLoaded() {}

	@Override
	public void onRewardedVideoAdOpened() {}

	@Override
	public void onRewardedVideoStarted() {}

	@Override
	public void onRewarded(RewardItem item) {}

	@Override
	public void onRewardedVideoCompleted() {}

	  @Override
	  public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
	  }
	  
	  @Override
	  public void onBackPressed() {
			// This polls every 100 ms from the first back press. If btn_download is enabled, no
			// download is running and the screen just finishes.
			exitTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (btn_download.isEnabled()) {
								// The task stops here too, or it would call finish every 100 ms.
								exitTask.cancel();
								finish();
							}
							else {
								dlgExit.setTitle(getString(R.string.cancel_exit));
								dlgExit.setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// The click runs the cancel listener installed in onRewardedVideoAdClosed
										// before the screen finishes.
										btn_progress.performClick();
										finish();
									}
								});
								dlgExit.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
		
									}
								});
								// The same Builder is reused on every press, and its title and
								// buttons are set again each time before a new dialog is created.
								dlgExit.create().show();
								// Cancelled right after showing, so each press shows one dialog
								// instead of one every 100 ms.
								exitTask.cancel();
							}
						}
					});
				}
			};
			
			// Starts at once and repeats every 100 ms on the shared timer. Each press makes a new
			// task and stores it in exitTask, and a run cancels whichever task that field holds at
			// that moment.
			timer.scheduleAtFixedRate(exitTask, 0, 100);
	  }
	  
	  @Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			switch (requestCode) {
				case 1000:
				initializeLogic();
				break;
			}
	  }
	
}
