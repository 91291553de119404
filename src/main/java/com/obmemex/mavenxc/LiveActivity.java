/*
 * Runs the live TV screen. onCreate binds every view, opens nine preference stores, builds one
 * SimpleExoPlayer with a track selector and loads an interstitial ad. It then wires focus, click,
 * touch and list listeners, most of them separate classes that receive this activity so they can
 * read and change its public fields. Two timer tasks tick every second, and three GET requests go
 * out for the account in infoPrefs: account info, live categories and live streams, each with its
 * own callback. Shared state such as channels, favorites, position and fileName lives in public
 * fields used by those helpers and by DownloadTask.
 */
package com.obmemex.mavenxc;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.ControlsVisibilityTask;
import app.ui.CrashRedirectHandler;
import app.ui.FileUtils;
import app.ui.LiveInfoNoOpClickListener;
import app.ui.LiveBufferingPlayerListener;
import app.ui.LiveProgramNoOpClickListener;
import app.ui.LiveBottomPanelNoOpClickListener;
import app.ui.LiveCloseClickListener;
import app.ui.LiveCopyClickListener;
import app.ui.LiveChannelsTitleCopyClickListener;
import app.ui.LiveTracksClickListener;
import app.ui.LiveSearchBoxNoOpClickListener;
import app.ui.LiveExternalPlayerClickListener;
import app.ui.LiveChannelItemLongClickListener;
import app.ui.LiveChannelsFocusListener;
import app.ui.LiveVideoFocusListener;
import app.ui.LiveRecordFocusListener;
import app.ui.LiveStopFocusListener;
import app.ui.LiveFullscreenController;
import app.ui.LiveCategoryItemLongClickListener;
import app.ui.LiveBackFocusListener;
import app.ui.LiveLogoutClickListener;
import app.ui.LiveControlsNoOpClickListener;
import app.ui.LiveTitleNoOpClickListener;
import app.ui.LiveScrollingTitleNoOpClickListener;
import app.ui.LivePreviousFocusListener;
import app.ui.LiveNextFocusListener;
import app.ui.LiveFavoritesFocusListener;
import app.ui.LiveLoginFocusListener;
import app.ui.LiveSettingsLauncher;
import app.ui.LiveSettingsOpener;
import app.ui.LiveSettingsClickListener;
import app.ui.LiveTrafficTask;
import app.ui.LiveViewController;
import app.ui.LiveLogoNoOpClickListener;
import app.ui.LiveVisibilityToggleClickListener;
import app.ui.LiveSettingsFocusListener;
import app.ui.PurchaseChecker;

/**
 * Live TV: categories, all channels or favourites, the in-app player with its now/next guide, and
 * recording of the playing channel.
 */
public class LiveActivity extends AppCompatActivity {

	public LinearLayout categoryLayout;
	public ImageView backIcon;
	public ImageView loginIcon;
	public ImageView settingsIcon;
	public Button channelsButton;
	public Button favoritesButton;
	public ListView categoryList;
	public LinearLayout sideLayout;
	public ImageView searchIcon;
	public TextView channelsTitle;
	public EditText searchBox;
	public ListView channelList;
	public ListView favoritesList;
	public LinearLayout videoContainer;
	public PlayerView playerView;
	public View playbackController;
	public LinearLayout infoLayout;
	public ImageView logoImage;
	public ImageView channelIcon;
	public TextView titleText;
	public TextView scrollingTitle;
	public TextView channelNumberText;
	public LinearLayout programLayout;
	public TextView programText1;
	public TextView programText2;
	public TextView programText3;
	public TextView programText4;
	public LinearLayout controlsLayout;
	public ImageView previousButton;
	public ImageView nextButton;
	public ImageView recordButton;
	public ImageView stopButton;
	public TextView recordSecondsText;
	public TextView recordSeparatorText;
	public TextView recordMinutesText;
	public ImageView tracksButton;
	public ImageView externalButton;
	public TextView copyText;
	public TextView bandwidthText;
	public LinearLayout bottomPanel;
	public LinearLayout loadingLayout;

	public SimpleExoPlayer player;
	public DefaultTrackSelector trackSelector;
	public InterstitialAd adsLoader;
	/**
	 * Each ApiRequester is paired with the callback field that follows it. onCreate sends only the
	 * source, category and channel requests; epgRequest and errorAlert are just created.
	 */
	public ApiRequester categoryRequest;
	public ApiRequester.ResponseCallback categoryRequestListener;
	public ApiRequester channelRequest;
	public ApiRequester.ResponseCallback channelRequestListener;
	public ApiRequester sourceRequest;
	public ApiRequester.ResponseCallback sourceRequestListener;
	public ApiRequester epgRequest;
	public ApiRequester.ResponseCallback epgRequestListener;
	public ApiRequester errorAlert;
	public ApiRequester.ResponseCallback errorAlertListener;
	public AlertDialog.Builder dialogBuilder;
	public Vibrator vibrator;
	public SharedPreferences infoPrefs;
	public SharedPreferences layoutPrefs;
	public SharedPreferences playerTypePrefs;
	public SharedPreferences channelPrefs;
	public SharedPreferences savePrefs;
	public SharedPreferences parentalPrefs;
	public SharedPreferences favoritePrefs;
	public SharedPreferences epgPrefs;
	public SharedPreferences recordingPrefs;

	public Intent intent = new Intent();
	public Intent playerIntent = new Intent();
	public ObjectAnimator pulseAnimator = new ObjectAnimator();
	/**
	 * One Timer thread runs both one-second tasks started in onCreate. They run off the UI thread,
	 * and a slow task delays the other.
	 */
	public Timer timer = new Timer();
	public TimerTask secondsTask;
	public TimerTask minutesTask;
	public Calendar calendar = Calendar.getInstance();
	public Calendar startTime = Calendar.getInstance();
	public Calendar endTime = Calendar.getInstance();

	public ArrayList<HashMap<String, Object>> channels = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
	/**
	 * Starts empty and is replaced from favoritePrefs in onCreate when a stored string exists;
	 * numbers in the parsed maps are Double.
	 */
	public ArrayList<HashMap<String, Object>> favorites = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> entries = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> recordings = new ArrayList<>();
	public HashMap<String, Object> favorite = new HashMap<>();
	public HashMap<String, Object> recording = new HashMap<>();
	public HashMap<String, Object> categoryMap = new HashMap<>();
	public HashMap<String, Object> itemMap = new HashMap<>();
	/**
	 * position is the reverse-walk index, count and listSize the loop counts of the list
	 * filters; receivedBytesA and receivedBytesB hold received-byte totals for LiveTrafficTask.
	 */
	public double position = 0.0;
	public double count = 0.0;
	public double listSize = 0.0;
	public int receivedBytesA = 0;
	public int receivedBytesB = 0;
	/**
	 * fileName is read by DownloadTask on its background thread when the output file opens, so it
	 * must be set before execute.
	 */
	public String streamUrl = "";
	public String recordUrl = "";
	public String categoryId = "";
	public String channelName = "";
	public String recordSeconds = "";
	public String recordMinutes = "";
	public String fileName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live);
		// Set first, so an uncaught exception on any thread without its own handler goes to
		// CrashRedirectHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(this));

		// Every view is bound before any listener or timer task is created, since those read these
		// fields.
		categoryLayout = findViewById(R.id.linear2);
		backIcon = findViewById(R.id.imageview1);
		loginIcon = findViewById(R.id.imageview3);
		settingsIcon = findViewById(R.id.imageview4);
		channelsButton = findViewById(R.id.button1);
		favoritesButton = findViewById(R.id.button2);
		categoryList = findViewById(R.id.listview3);
		sideLayout = findViewById(R.id.linear3);
		searchIcon = findViewById(R.id.imageview2);
		channelsTitle = findViewById(R.id.textview3);
		searchBox = findViewById(R.id.edittext1);
		channelList = findViewById(R.id.listview4);
		favoritesList = findViewById(R.id.listview5);
		videoContainer = findViewById(R.id.linear5);
		playerView = findViewById(R.id.player_view);
		// The controller is looked up inside playerView because it belongs to the player's own
		// layout.
		playbackController = playerView.findViewById(R.id.exo_controller);
		infoLayout = findViewById(R.id.linear6);
		logoImage = findViewById(R.id.imageview5);
		channelIcon = findViewById(R.id.imageview6);
		titleText = findViewById(R.id.textview4);
		scrollingTitle = findViewById(R.id.textview5);
		channelNumberText = findViewById(R.id.textview6);
		programLayout = findViewById(R.id.linear7);
		programText1 = findViewById(R.id.textview7);
		programText2 = findViewById(R.id.textview8);
		programText3 = findViewById(R.id.textview9);
		programText4 = findViewById(R.id.textview10);
		controlsLayout = findViewById(R.id.linear8);
		previousButton = findViewById(R.id.imageview7);
		nextButton = findViewById(R.id.imageview8);
		recordButton = findViewById(R.id.imageview9);
		stopButton = findViewById(R.id.imageview10);
		recordSecondsText = findViewById(R.id.textview11);
		recordSeparatorText = findViewById(R.id.textview12);
		recordMinutesText = findViewById(R.id.textview13);
		tracksButton = findViewById(R.id.imageview11);
		externalButton = findViewById(R.id.imageview12);
		copyText = findViewById(R.id.textview14);
		bandwidthText = findViewById(R.id.textview15);
		bottomPanel = findViewById(R.id.linear9);
		loadingLayout = findViewById(R.id.linear10);

		// Fixed store names; "info" is the same store that LanguagesActivity and the EPG listeners
		// read server_url and credentials from.
		infoPrefs = getSharedPreferences("info", Activity.MODE_PRIVATE);
		layoutPrefs = getSharedPreferences("layout", Activity.MODE_PRIVATE);
		playerTypePrefs = getSharedPreferences("player_type", Activity.MODE_PRIVATE);
		channelPrefs = getSharedPreferences("channels", Activity.MODE_PRIVATE);
		savePrefs = getSharedPreferences("save", Activity.MODE_PRIVATE);
		parentalPrefs = getSharedPreferences("parental_c", Activity.MODE_PRIVATE);
		favoritePrefs = getSharedPreferences("favourite", Activity.MODE_PRIVATE);
		epgPrefs = getSharedPreferences("epg", Activity.MODE_PRIVATE);
		recordingPrefs = getSharedPreferences("recording", Activity.MODE_PRIVATE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		dialogBuilder = new AlertDialog.Builder(this);

		// The same trackSelector is later given to LiveTracksClickListener, so track choices made
		// there apply to this player.
		trackSelector = new DefaultTrackSelector();
		player = new SimpleExoPlayer(this, trackSelector);
		playerView.setPlayer(player);
		player.addListener(new LiveBufferingPlayerListener(this));
		// One data source factory and one extractors factory are shared by both channel-list tap
		// listeners, so all in-app playback uses the app_name user agent.
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

		adsLoader = new InterstitialAd(this);
		// The ad listener is chosen once, from PurchaseChecker's answer when the activity is
		// created.
		adsLoader.setAdListener(new PurchaseChecker(this).isPurchased() ? new LiveSettingsLauncher(this) : new LiveSettingsOpener(this));
		adsLoader.loadAd(new AdRequest.Builder().build());

		channelsButton.setOnFocusChangeListener(new LiveChannelsFocusListener(this));
		favoritesButton.setOnFocusChangeListener(new LiveFavoritesFocusListener(this));
		backIcon.setOnFocusChangeListener(new LiveBackFocusListener(this));
		loginIcon.setOnFocusChangeListener(new LiveLoginFocusListener(this));
		settingsIcon.setOnFocusChangeListener(new LiveSettingsFocusListener(this));
		videoContainer.setOnFocusChangeListener(new LiveVideoFocusListener(this));
		recordButton.setOnFocusChangeListener(new LiveRecordFocusListener(this));
		stopButton.setOnFocusChangeListener(new LiveStopFocusListener(this));
		// A fresh one-element int array starting at 0, separate from the array given to
		// ControlsVisibilityTask.
		previousButton.setOnFocusChangeListener(new LivePreviousFocusListener(this, new int[]{0}));
		nextButton.setOnFocusChangeListener(new LiveNextFocusListener(this));

		categoryList.setOnItemClickListener(new LiveCategoryItemClickListener(this));
		categoryList.setOnItemLongClickListener(new LiveCategoryItemLongClickListener(this));
		channelList.setOnItemClickListener(new LiveChannelItemClickListener(this, dataSourceFactory, extractorsFactory));
		channelList.setOnItemLongClickListener(new LiveChannelItemLongClickListener(this));
		favoritesList.setOnItemClickListener(new LiveFavoriteItemClickListener(this, dataSourceFactory, extractorsFactory));
		favoritesList.setOnItemLongClickListener(new LiveFavoriteItemLongClickListener(this));
		searchBox.addTextChangedListener(new LiveSearchTextWatcher(this));

		channelsButton.setOnClickListener(new ChannelsTabClickListener(this));
		favoritesButton.setOnClickListener(new ClearFavoritesListener(this));
		recordButton.setOnClickListener(new RecordDialogClickListener(this));
		searchIcon.setOnClickListener(new LiveVisibilityToggleClickListener(this));
		backIcon.setOnClickListener(new LiveCloseClickListener(this));
		loginIcon.setOnClickListener(new LiveLogoutClickListener(this));
		settingsIcon.setOnClickListener(new LiveSettingsClickListener(this));
		tracksButton.setOnClickListener(new LiveTracksClickListener(this, trackSelector));
		externalButton.setOnClickListener(new LiveExternalPlayerClickListener(this));
		copyText.setOnClickListener(new LiveCopyClickListener(this));
		channelsTitle.setOnClickListener(new LiveChannelsTitleCopyClickListener(this));
		searchBox.setOnClickListener(new LiveSearchBoxNoOpClickListener(this));
		infoLayout.setOnClickListener(new LiveInfoNoOpClickListener(this));
		programLayout.setOnClickListener(new LiveProgramNoOpClickListener(this));
		bottomPanel.setOnClickListener(new LiveBottomPanelNoOpClickListener(this));
		controlsLayout.setOnClickListener(new LiveControlsNoOpClickListener(this));
		titleText.setOnClickListener(new LiveTitleNoOpClickListener(this));
		scrollingTitle.setOnClickListener(new LiveScrollingTitleNoOpClickListener(this));
		logoImage.setOnClickListener(new LiveLogoNoOpClickListener(this));
		playerView.setOnTouchListener(new LiveFullscreenController(this, this));
		videoContainer.setOnTouchListener(new LiveViewController(this, this));

		// Both tasks start immediately (delay 0) and repeat every 1000 ms on the Timer thread.
		timer.scheduleAtFixedRate(new LiveTrafficTask(this), 0, 1000);
		timer.scheduleAtFixedRate(new ControlsVisibilityTask(this, new int[]{0}), 0, 1000);

		// One requester per request kind, so each reply reaches the callback paired with the
		// request that carried it.
		categoryRequest = new ApiRequester(this);
		channelRequest = new ApiRequester(this);
		sourceRequest = new ApiRequester(this);
		epgRequest = new ApiRequester(this);
		errorAlert = new ApiRequester(this);
		categoryRequestListener = new LiveCategoriesCallback(this);
		// The streams callback is subclassed inline so the main menu's progress dialog closes only
		// after the parent handler has processed the response.
		channelRequestListener = new LiveStreamsCallback(this) {
			@Override
			public void onSuccess(String tag, String response) {
				super.onSuccess(tag, response);
				// The main menu shows its spinner before opening this screen; it ends once the lists are in.
				if (MainMenuActivity.progressDialog != null) MainMenuActivity.progressDialog.dismiss();
			}
		};
		sourceRequestListener = new LiveSourceCallback(this);
		epgRequestListener = new LiveEpgCallback(this);
		errorAlertListener = new LiveActivityResultListener(this);

		// The search field and the favourites list stay hidden until opened.
		searchBox.setVisibility(View.GONE);
		// Disabled as well as hidden, so the box cannot take focus or input while gone.
		searchBox.setEnabled(false);
		favoritesList.setVisibility(View.GONE);
		// The stored string is parsed only when it is non-empty; otherwise favorites keeps its
		// empty list.
		if (!favoritePrefs.getString(v5.a_2.a(-6138867816658L), "").equals("")) {
			favorites = new Gson().fromJson(favoritePrefs.getString(v5.a_2.a(-6138867816658L), ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
		}
		// account is server_url + "/player_api.php?username=" + U + "&password=" + P. Each list
		// request appends an action, for example ...&password=P&action=get_live_categories.
		// Missing prefs become empty strings.
		String account = infoPrefs.getString("server_url", "").concat("/player_api.php?username=").concat(infoPrefs.getString("username", "")).concat("&password=").concat(infoPrefs.getString("password", ""));
		// The three requests go out together with no ordering, so each callback may be the first
		// to run.
		sourceRequest.request("GET", account, "", sourceRequestListener);
		categoryRequest.request("GET", account.concat("&action=get_live_categories"), "", categoryRequestListener);
		channelRequest.request("GET", account.concat("&action=get_live_streams"), "", channelRequestListener);
	}

	// post-decrement of position, usable from outside the activity
	public static double decrementPosition(LiveActivity activity) {
		// Returns the value from before the decrement, like position--: with position 5.0 it
		// returns 5.0 and leaves 4.0.
		double previous = activity.position;
		activity.position = previous - 1.0;
		return previous;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Records the stream at the given URL into the recordings folder under fileName, until the
	 * stream ends or the task is cancelled.
	 */
	public class DownloadTask extends AsyncTask<String, Integer, String> {

		/**
		 * The folder is created on every run. The output path is that folder plus the fileName
		 * field as read when the file stream opens.
		 */
		@Override
		public String doInBackground(String... params) {
			String dir = FileUtils.getExternalStorageRoot().concat("/SampleMedia/");
			FileUtils.createDirectories(dir);
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
				// Redirects are followed, but HttpURLConnection does not follow one that switches
				// between http and https.
				connection.setInstanceFollowRedirects(true);
				// try-with-resources closes both streams on every exit, including cancellation and
				// errors.
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(dir.concat(fileName)))) {
					byte[] buffer = new byte[8192];
					int read;
					// isCancelled is checked before each read, so after a cancel the loop stops at
					// the next check and leaves a partial file.
					while (!isCancelled() && (read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				}
				// The single String result carries either fileName on success or the exception
				// text on failure, so a caller tells them apart by content.
				return fileName;
			} catch (Exception e) {
				return e.toString();
			}
		}
	}

	/** Channel rows: number, logo and name. */
	public class ChannelAdapter extends BaseAdapter {
		/**
		 * Holds the list it was given, not a copy; changes to that list show after
		 * notifyDataSetChanged.
		 */
		public ArrayList<HashMap<String, Object>> items;

		public ChannelAdapter(ArrayList<HashMap<String, Object>> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View row = view;
			if (row == null) {
				// A row is inflated only when no recycled view is passed in. Every field below is
				// rewritten on each bind.
				row = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.live_channel, null);
			}
			((TextView) row.findViewById(R.id.textview1)).setText(new DecimalFormat("000").format(position + 1));
			// The number above is position + 1 padded to three digits, so position 6 shows 007.
			// Glide shows logo_1 until the stream_icon image arrives. Every entry needs
			// stream_icon and name, since toString on a missing value throws.
			Glide.with(getApplicationContext()).load(Uri.parse(items.get(position).get("stream_icon").toString())).placeholder(R.drawable.logo_1).into((ImageView) row.findViewById(R.id.imageview1));
			((TextView) row.findViewById(R.id.textview2)).setText(items.get(position).get("name").toString());
			return row;
		}
	}



	/** Category rows: the category name. */
	public class CategoryAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;

		public CategoryAdapter(ArrayList<HashMap<String, Object>> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View row = view;
			if (row == null) {
				// Every entry needs a category_name value, since toString on a missing one throws.
				row = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.live_categories, null);
			}
			((TextView) row.findViewById(R.id.textview1)).setText(items.get(position).get("category_name").toString());
			return row;
		}
	}


}
