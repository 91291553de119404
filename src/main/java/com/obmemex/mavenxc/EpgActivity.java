/*
 * Builds a programme-guide screen from cached JSON or from GET requests to the server stored in
 * the "info" preferences. onCreate binds the views, opens the preference stores and attaches
 * listeners and callbacks that all receive this activity and work on its public fields. It then
 * fills the category and channel lists. A cached list is parsed and filtered in place against
 * parental-control keys; an empty cache sends a request instead. Four inner BaseAdapters draw
 * programmes, channels, favourites and categories by reading the activity's lists by position. The
 * double fields index and count are shared loop state, also moved from outside through
 * decrementIndex.
 */
package com.obmemex.mavenxc;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import app.ui.EpgChannelsFocusListener;
import app.ui.EpgCategoriesTypeToken;
import app.ui.EpgChannelsTypeToken;
import app.ui.CrashRedirectHandler;
import app.ui.EpgDateClickListener;
import app.ui.EpgCloseClickListener;
import app.ui.EpgCopyClickListener;
import app.ui.EpgFavouriteLongClickListener;
import app.ui.EpgProgramItemClickListener;
import app.ui.EpgProgramItemLongClickListener;
import app.ui.EpgLoginClickListener;
import app.ui.EpgSettingsClickListener;
import app.ui.EpgToggleClickListener;
import app.ui.EpgFavouritesFocusListener;
import app.ui.EpgFavouritesTypeToken;
import app.ui.EpgSettingsFocusListener;
import app.ui.EpgUpdateFocusListener;
import app.ui.EpgNextDayFocusListener;
import app.ui.EpgSearchFocusListener;
import app.ui.EpgPreviousDayFocusListener;
import app.ui.EpgSearchFieldClickListener;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

/**
 * Every view, preference store, requester and list is a public field, so the listener and callback
 * classes built in onCreate can read and change this screen's state directly.
 */
public class EpgActivity extends AppCompatActivity {

	public static final int defaultFlag = 0;

	public ImageView backIcon;
	public EditText searchField;
	public ImageView searchIcon;
	public ImageView updateIcon;
	public ImageView settingsIcon;
	public TextView timeText;
	public Button channelsButton;
	public Button favButton;
	public ListView categoryList;
	public TextView channelCountText;
	public LinearLayout loadingLayout;
	public ListView programList;
	public ListView channelList;
	public TextView copyText;
	public LinearLayout epgLayout;
	public ListView favouriteList;
	public TextView previousDayText;
	public TextView dateText;
	public TextView nextDayText;
	/**
	 * Each SharedPreferences field is opened by name in onCreate and is null until then, so
	 * nothing may read these before onCreate runs.
	 */
	public SharedPreferences favouritePrefs;
	/**
	 * Each ApiRequester is paired with the ResponseCallback field after it. Both are created in
	 * onCreate, and the callback is passed as the last argument of that requester's request call.
	 */
	public ApiRequester categoryApi;
	public ApiRequester.ResponseCallback categoryApiUpdater;
	public ApiRequester channelApi;
	public ApiRequester.ResponseCallback channelApiUpdater;
	public SharedPreferences searchPrefs;
	public Vibrator vibrator;
	public ApiRequester epgApi;
	public ApiRequester.ResponseCallback epgUpdater;
	public SharedPreferences epgPrefs;
	public ApiRequester detailLoader;
	public ApiRequester.ResponseCallback detailsUpdater;
	public SharedPreferences info;
	public SharedPreferences saveData;
	public SharedPreferences parentalPrefs;
	/**
	 * index, lastIndex, dayOffset and count are doubles but are cast to int wherever they index
	 * a list.
	 */
	public double index;
	/**
	 * Used with index and count as loop state by the filtering passes and by code outside the
	 * activity.
	 */
	public double lastIndex;
	public String channelName;
	public String channelCategoryId;
	public HashMap<String, Object> selectedChannel;
	public String programDate;
	public double dayOffset;
	public HashMap<String, Object> epgParams;
	public String shownDate;
	public double count;
	/**
	 * Lists of string-keyed maps parsed with Gson. The adapters index them directly by row
	 * position, so a row's position must stay valid for the matching list.
	 */
	public ArrayList<HashMap<String, Object>> favourites;
	public ArrayList<HashMap<String, Object>> categories;
	public ArrayList<HashMap<String, Object>> channels;
	public ArrayList<HashMap<String, Object>> programs;
	/**
	 * Holds the moment the activity was constructed; onCreate formats it for the clock and date
	 * texts.
	 */
	public Calendar calendar;
	/**
	 * One animator is shared by all programme rows; each live row retargets it to its own icon and
	 * restarts it.
	 */
	public ObjectAnimator blinkAnimator;
	/**
	 * calendarStart and endCal are reused for every programme row instead of allocating a Calendar
	 * per row.
	 */
	public Calendar calendarStart;
	public Calendar endCal;
	public Calendar dayCalendar;
	public Intent launchIntent;

	public EpgActivity() {
		new Timer();
		index = 0.0;
		lastIndex = 0.0;
		channelName = "";
		channelCategoryId = "";
		selectedChannel = new HashMap<>();
		new HashMap<>();
		programDate = "";
		dayOffset = 0.0;
		epgParams = new HashMap<>();
		shownDate = "";
		count = 0.0;
		favourites = new ArrayList<>();
		categories = new ArrayList<>();
		channels = new ArrayList<>();
		programs = new ArrayList<>();
		calendar = Calendar.getInstance();
		blinkAnimator = new ObjectAnimator();
		new Intent();
		calendarStart = Calendar.getInstance();
		endCal = Calendar.getInstance();
		dayCalendar = Calendar.getInstance();
		launchIntent = new Intent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, or each lookup returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.epg);

		// The default handler covers every thread of the process, not just this screen, and keeps
		// a reference to this activity.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(this));
		// initialize view components
		LinearLayout linear1 = findViewById(R.id.linear1);
		LinearLayout linear2 = findViewById(R.id.linear2);
		LinearLayout linear7 = findViewById(R.id.linear7);
		LinearLayout linear13 = findViewById(R.id.linear13);
		LinearLayout linear14 = findViewById(R.id.linear14);
		backIcon = findViewById(R.id.imageview4);
		searchField = findViewById(R.id.edittext1);
		searchIcon = findViewById(R.id.imageview3);
		updateIcon = findViewById(R.id.imageview14);
		settingsIcon = findViewById(R.id.imageview1);
		timeText = findViewById(R.id.textview2);
		LinearLayout linear8 = findViewById(R.id.linear8);
		LinearLayout linear9 = findViewById(R.id.linear9);
		LinearLayout linear10 = findViewById(R.id.linear10);
		channelsButton = findViewById(R.id.button1);
		favButton = findViewById(R.id.button2);
		categoryList = findViewById(R.id.listview3);
		channelCountText = findViewById(R.id.textview3);
		loadingLayout = findViewById(R.id.linear18);
		programList = findViewById(R.id.listview5);
		channelList = findViewById(R.id.listview4);
		ProgressBar progressbar2 = findViewById(R.id.progressbar2);
		copyText = findViewById(R.id.textview4);
		LinearLayout linear15 = findViewById(R.id.linear15);
		epgLayout = findViewById(R.id.linear16);
		favouriteList = findViewById(R.id.listview6);
		previousDayText = findViewById(R.id.textview5);
		dateText = findViewById(R.id.textview6);
		nextDayText = findViewById(R.id.textview7);
		ProgressBar progressbar1 = findViewById(R.id.progressbar1);

		favouritePrefs = getSharedPreferences("favourite", Context.MODE_PRIVATE);
		categoryApi = new ApiRequester(this);
		channelApi = new ApiRequester(this);
		searchPrefs = getSharedPreferences("search_menu", Context.MODE_PRIVATE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		epgApi = new ApiRequester(this);
		epgPrefs = getSharedPreferences("epg", Context.MODE_PRIVATE);
		detailLoader = new ApiRequester(this);
		info = getSharedPreferences("info", Context.MODE_PRIVATE);
		saveData = getSharedPreferences("save", Context.MODE_PRIVATE);
		parentalPrefs = getSharedPreferences("parental_c", Context.MODE_PRIVATE);

		// Every listener is given the activity itself, so it can reach the public fields assigned
		// above; those fields must be bound before any event can fire.
		backIcon.setOnClickListener(new EpgCloseClickListener(this));

		searchField.setOnClickListener(new EpgSearchFieldClickListener(this));

		searchField.addTextChangedListener(new EpgSearchWatcher(this));

		favButton.setOnFocusChangeListener(new EpgFavouritesFocusListener(this));

		channelsButton.setOnFocusChangeListener(new EpgChannelsFocusListener(this));

		searchIcon.setOnFocusChangeListener(new EpgSearchFocusListener(this));

		settingsIcon.setOnFocusChangeListener(new EpgSettingsFocusListener(this));

		updateIcon.setOnFocusChangeListener(new EpgUpdateFocusListener(this));

		previousDayText.setOnFocusChangeListener(new EpgPreviousDayFocusListener(this));

		nextDayText.setOnFocusChangeListener(new EpgNextDayFocusListener(this));

		searchIcon.setOnClickListener(new EpgToggleClickListener(this));

		updateIcon.setOnClickListener(new EpgLoginClickListener(this));

		settingsIcon.setOnClickListener(new EpgSettingsClickListener(this));

		channelsButton.setOnClickListener(new AllChannelsClickListener(this));

		favButton.setOnClickListener(new FavouriteChannelsClickListener(this));

		categoryList.setOnItemClickListener(new EpgCategoryClickListener(this));
		favouriteList.setOnItemClickListener(new EpgFavouriteItemClickListener(this));
		favouriteList.setOnItemLongClickListener(new FavoriteLongClickListener(this));
		channelList.setOnItemClickListener(new EpgChannelItemClickListener(this));
		channelList.setOnItemLongClickListener(new EpgFavouriteLongClickListener(this));

		copyText.setOnClickListener(new EpgCopyClickListener(this));

		programList.setOnItemClickListener(new EpgProgramItemClickListener(this));

		programList.setOnItemLongClickListener(new EpgProgramItemLongClickListener(this));

		previousDayText.setOnClickListener(new EpgPreviousDayClickListener(this));

		dateText.setOnClickListener(new EpgDateClickListener(this));

		nextDayText.setOnClickListener(new EpgNextDayClickListener(this));

		// The callbacks must exist before the request calls below, which pass these fields; moving
		// this block after them would hand null to the requesters.
		categoryApiUpdater = new EpgCategoryCallback(this);
		channelApiUpdater = new EpgChannelsCallback(this);
		epgUpdater = new EpgDataCallback(this);
		detailsUpdater = new EpgResponseCallback(this);

		// An empty "cat_epg" cache triggers a request whose URL joins server_url, username and
		// password from "info". For example, server S, user u and password p give
		// S/player_api.php?action=get_live_categories&username=u&password=p.
		if (saveData.getString("cat_epg", "").equals("")) {
			categoryApi.request("GET", info.getString("server_url", "").concat("/player_api.php?action=get_live_categories&username=").concat(info.getString("username", "").concat("&").concat("password=".concat(info.getString("password", "")))), "b\n", categoryApiUpdater);
		}
		else {
			HashMap<String, Object> allCategory = new HashMap<>();
			allCategory.put("category_name", "All");
			categories.add(allCategory);
			// The parsed list replaces the categories field, so the adapter below shows only what
			// the cache held.
			categories = new Gson().fromJson(saveData.getString("cat_epg", ""), new EpgCategoriesTypeToken(this).getType());
			// Filtering walks from the last element down to index 0, so a removal never shifts an
			// element not yet visited. With 3 categories, index goes 2, 1, 0 and ends at -1. Every
			// category must carry a category_id, since its toString is called to build the lock
			// key.
			index = categories.size() - 1;
			count = categories.size();

			// drop categories locked by parental control, walking backwards
			for (int i = 0; i < (int) count; i++) {
				// The key is the category id plus "_l", for example "7_l". Only the exact value
				// "locked" removes the entry.
				if (parentalPrefs.getString(categories.get((int) index).get("category_id").toString().concat("_l"), "").equals("locked")) {
					categories.remove((int) index);
				}
				index--;
			}
			categoryList.setAdapter(new CategoryListAdapter(categories));
		}

		if (saveData.getString("ch_epg", "").equals("")) {
			channelApi.request("GET", info.getString("server_url", "").concat("/player_api.php?action=get_live_streams&username=").concat(info.getString("username", "").concat("&").concat("password=".concat(info.getString("password", "")))), "g", channelApiUpdater);
		}
		else {
			// Before parsing, the string edits rewrite some JSON values so later toString calls do
			// not meet null. A null category_id becomes "0", a null followed by a comma becomes
			// the text "null", and an empty name becomes "0".
			channels = new Gson().fromJson(saveData.getString("ch_epg", "").replace("\"category_id\":null", "\"category_id\":\"0\"").replace("\":null,", "\":\"null\",").replace("\"name\":\"\"", "\"name\":\"0\""), new EpgChannelsTypeToken(this).getType());
			// The adapter holds the same list object that the loop below shrinks, so removals
			// change what its getCount reports.
			channelList.setAdapter(new ChannelListAdapter(channels));
			index = channels.size() - 1;
			count = channels.size();

			// drop channels whose category is locked by parental control
			for (int i = 0; i < (int) count; i++) {
				// Channels are filtered by their category's lock key, for example "7_l". A locked
				// category therefore hides its channels even though they stay in the cache.
				if (parentalPrefs.getString(channels.get((int) index).get("category_id").toString().concat("_l"), "").equals("locked")) {
					channels.remove((int) index);
				}
				index--;
			}
			// Runs only when some channel survived filtering. With 42 channels left, the label
			// reads the all_channels string followed by " (42)".
			if (channels.size() != 0) {
				info.getString("server_url", "").concat("/live/").concat(info.getString("username", "").concat("/".concat(info.getString("password", "").concat("/".concat(channels.get(0).get("stream_id").toString().replace(".0", "").concat(""))))));
				info.getString("server_url", "").concat("/live/").concat(info.getString("username", "").concat("/".concat(info.getString("password", "").concat("/".concat(channels.get(0).get("stream_id").toString().replace(".0", "").concat(".ts"))))));
				channelCountText.setText(getString(R.string.all_channels).concat(" (".concat(String.valueOf((long) channels.size()).concat(")"))));
				// Requests details for the first remaining channel. Removing ".0" turns a
				// stream_id that was parsed as a double, such as 123.0, back into 123.
				detailLoader.request("GET", info.getString("server_url", "").concat("/player_api.php?action=get_simple_data_table&username=").concat(info.getString("username", "").concat("&").concat("password=".concat(info.getString("password", "").concat("&stream_id=".concat(channels.get(0).get("stream_id").toString().replace(".0", "")))))), "g", detailsUpdater);
			}
			// On this cached path the loading layout is hidden here; the request path leaves it as
			// the layout sets it.
			loadingLayout.setVisibility(View.GONE);
		}

		// The programme list starts hidden. Favourites are parsed only when stored; otherwise the
		// empty list from the constructor is kept.
		programList.setVisibility(View.GONE);
		// Favourites are parsed only when "fc" holds text; otherwise the empty list from the
		// constructor is kept.
		if (!favouritePrefs.getString("fc", "").equals("")) {
			favourites = new Gson().fromJson(favouritePrefs.getString("fc", ""), new EpgFavouritesTypeToken(this).getType());
		}

		// The search field starts hidden and disabled.
		searchField.setVisibility(View.GONE);
		searchField.setEnabled(false);
		// The clock shows time and AM/PM on one line and the weekday and day-month on the next.
		// Both texts are set once and do not update on their own.
		timeText.setText(new SimpleDateFormat("hh:mm a\nE dd-MM").format(calendar.getTime()));
		// With three y letters, SimpleDateFormat still prints the full year, so a four-digit year
		// stays four digits.
		dateText.setText(new SimpleDateFormat("yyy-MM-dd").format(calendar.getTime()));
	}

	// post-decrement of index, usable from outside the activity
	public static double decrementIndex(EpgActivity activity) {
		// For example, index 5 returns 5 and leaves 4 in the field.
		double previous = activity.index;
		activity.index = previous - 1.0;
		return previous;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only passes the result to the superclass; this screen handles no results itself.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the status and navigation bars with sticky immersive mode. The flags are applied
		// again on every resume, so returning to the screen restores full screen.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * getCount counts the list passed in, while getView reads the activity's programs field. The
	 * two must be the same list for positions to line up.
	 */
	public class EpgListAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;

		public EpgListAdapter(ArrayList<HashMap<String, Object>> items) {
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
			// A recycled row is reused, and a new one is inflated only when there is none. Because
			// rows are reused, every text set below must be set or cleared on each call.
			LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = view;
			if (row == null) {
				row = inflater.inflate(R.layout.epg_list, null);
			}
			LinearLayout linear1 = (LinearLayout) row.findViewById(R.id.linear1);
			LinearLayout linear2 = (LinearLayout) row.findViewById(R.id.linear2);
			TextView titleText = (TextView) row.findViewById(R.id.textview2);
			LinearLayout linear3 = (LinearLayout) row.findViewById(R.id.linear3);
			TextView startText = (TextView) row.findViewById(R.id.textview1);
			TextView endText = (TextView) row.findViewById(R.id.textview3);
			LinearLayout linear4 = (LinearLayout) row.findViewById(R.id.linear4);
			ImageView liveIcon = (ImageView) row.findViewById(R.id.imageview1);

			// Rows with an empty title show no title or times; the texts are cleared so a recycled
			// row does not keep those it showed before.
			if (!programs.get(position).get("title").toString().equals("")) {
				// start and end are epoch seconds stored as text. They are scaled to milliseconds,
				// so 90 becomes 90000 ms, before formatting as hh:mm a.
				calendarStart.setTimeInMillis((long) (Double.parseDouble(programs.get(position).get("start").toString()) * 1000.0));
				titleText.setText(programs.get(position).get("title").toString().trim());
				startText.setText(getString(R.string.start_at).concat(" : ").concat(new SimpleDateFormat("hh:mm a").format(calendarStart.getTime())));
				endCal.setTimeInMillis((long) (Double.parseDouble(programs.get(position).get("end").toString()) * 1000.0));
				endText.setText(getString(R.string.end_at).concat(" : ").concat(new SimpleDateFormat("hh:mm a").format(endCal.getTime())));
			}
			else {
				titleText.setText("");
				startText.setText("");
				endText.setText("");
			}
			// Any value containing "1", such as "1" or "1.0", marks the programme as playing now.
			if (programs.get(position).get("playing_now").toString().contains("1")) {
				liveIcon.setVisibility(View.VISIBLE);
				// Retargeting the shared animator moves the blink to this row's icon. It fades
				// alpha from 0 to 1 in 500 ms, then reverses, repeating 500 times.
				blinkAnimator.setTarget(liveIcon);
				blinkAnimator.setPropertyName("alpha");
				blinkAnimator.setFloatValues(0f, 1f);
				blinkAnimator.setDuration(500);
				blinkAnimator.setRepeatMode(ObjectAnimator.REVERSE);
				blinkAnimator.setRepeatCount(500);
				blinkAnimator.start();
			}
			else {
				liveIcon.setVisibility(View.GONE);
			}
			return row;
		}
	}

	/**
	 * getCount uses the list passed in, but getView reads the activity's channels field, so the
	 * adapter must be built on that same list.
	 */
	public class ChannelListAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;

		public ChannelListAdapter(ArrayList<HashMap<String, Object>> items) {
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
			LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = view;
			if (row == null) {
				row = inflater.inflate(R.layout.live_channel, null);
			}
			LinearLayout linear1 = (LinearLayout) row.findViewById(R.id.linear1);
			LinearLayout linear3 = (LinearLayout) row.findViewById(R.id.linear3);
			LinearLayout linear2 = (LinearLayout) row.findViewById(R.id.linear2);
			TextView numberText = (TextView) row.findViewById(R.id.textview1);
			ImageView iconImage = (ImageView) row.findViewById(R.id.imageview1);
			TextView nameText = (TextView) row.findViewById(R.id.textview2);
			ImageView favouriteIcon = (ImageView) row.findViewById(R.id.imageview2);

			// DecimalFormat "000" pads the 1-based position to three digits: position 0 shows
			// "001", and position 999 shows "1000".
			numberText.setText(String.valueOf(new DecimalFormat("000").format(position + 1)));

			// Glide shows the placeholder until the icon URI loads, and keeps it if loading fails.
			Glide.with(getApplicationContext()).load(Uri.parse(channels.get(position).get("stream_icon").toString())).placeholder(R.drawable.logo_1).into(iconImage);
			nameText.setText(channels.get(position).get("name").toString());

			// A channel counts as a favourite when the raw "fc" JSON contains the launch intent's
			// "username" extra, the server URL and "\",\"name\":\"" followed by the channel name.
			// The check depends on that serialized field order. The launch intent must carry
			// "username", or the concat fails.
			favouriteIcon.setVisibility(favouritePrefs.getString("fc", "").contains(getIntent().getStringExtra("username").concat(info.getString("server_url", "")).concat("\",\"name\":\"").concat(channels.get(position).get("name").toString())) ? View.VISIBLE : View.GONE);

			return row;
		}
	}

	/**
	 * Draws the favourites field by position with the same row layout as channels, but with no
	 * favourite marker.
	 */
	public class FavouriteListAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;

		public FavouriteListAdapter(ArrayList<HashMap<String, Object>> items) {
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
			LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = view;
			if (row == null) {
				row = inflater.inflate(R.layout.live_channel, null);
			}
			LinearLayout linear1 = (LinearLayout) row.findViewById(R.id.linear1);
			LinearLayout linear3 = (LinearLayout) row.findViewById(R.id.linear3);
			LinearLayout linear2 = (LinearLayout) row.findViewById(R.id.linear2);
			TextView numberText = (TextView) row.findViewById(R.id.textview1);
			ImageView iconImage = (ImageView) row.findViewById(R.id.imageview1);
			TextView nameText = (TextView) row.findViewById(R.id.textview2);
			ImageView favouriteIcon = (ImageView) row.findViewById(R.id.imageview2);

			numberText.setText(String.valueOf(new DecimalFormat("000").format(position + 1)));

			Glide.with(getApplicationContext()).load(Uri.parse(favourites.get(position).get("stream_icon").toString())).placeholder(R.drawable.logo_1).into(iconImage);
			nameText.setText(favourites.get(position).get("name").toString());

			return row;
		}
	}

	/**
	 * Draws the categories field by position, showing only each entry's category_name. The list
	 * passed in must be that same field for counts and rows to agree.
	 */
	public class CategoryListAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;

		public CategoryListAdapter(ArrayList<HashMap<String, Object>> items) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = convertView;

			if (view == null) {
				view = inflater.inflate(R.layout.live_categories, null);
			}

			TextView textview = view.findViewById(R.id.textview1);
			// Each category must have a category_name, since its toString is called directly.
			textview.setText(categories.get(position).get("category_name").toString());
			return view;
		}
	}
}
