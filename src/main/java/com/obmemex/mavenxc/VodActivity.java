/*
 * Runs a browsing screen for a catalogue of items grouped into categories. onCreate binds the
 * views, attaches listeners and request callbacks from other classes, and then runs
 * initializeLogic. initializeLogic sends a session request, then for categories and items either
 * requests them through ApiRequester or restores them as JSON from settingsPrefs, dropping entries
 * that watchedPrefs marks. The controls stay disabled at first, and only the restore path for
 * items turns them back on here. The adapters index the activity's own lists (categories, vods,
 * gridItems), so those fields are state shared between the adapters, the listeners and the
 * callbacks.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

import strings.StringLookup;
import app.ui.CrashRedirectHandler;
import app.ui.FavouriteVodsTypeToken;
import app.ui.MapStringReader;
import app.ui.VodAllFocusListener;
import app.ui.VodCloseListener;
import app.ui.VodFavouritesFocusListener;
import app.ui.VodSettingsFocusListener;
import app.ui.VodUpdateFocusListener;
import app.ui.VodSearchFocusListener;
import app.ui.VodFavouriteClickListener;
import app.ui.VodListClickListener;
import app.ui.VodGridClickListener;
import app.ui.VodCategoryLongClickListener;
import app.ui.VodListLongClickListener;
import app.ui.VodGridLongClickListener;
import app.ui.VodCategoriesTypeToken;
import app.ui.VodLoginClickListener;
import app.ui.VodNoOpClickListener;
import app.ui.VodLoadingPanelClickListener;
import app.ui.VodReverseFocusListener;
import app.ui.VodSettingsClickListener;
import app.ui.VodStreamsTypeToken;
import app.ui.VodToggleClickListener;

/**
 * Fields are public and every listener and callback is built with this activity, so the views,
 * preference stores and lists below are reachable from those classes.
 */
public class VodActivity extends AppCompatActivity {
	
	public ImageView backIcon;
	public EditText searchInput;
	public ImageView searchIcon;
	public ImageView updateIcon;
	public ImageView settingsIcon;
	public TextView dateText;
	public Button allButton;
	public Button favouritesButton;
	public ListView categoryList;
	public LinearLayout categoryPanel;
	public LinearLayout loadingPanel;
	public ListView favouritesList;
	public TextView titleText;
	public ImageView reverseIcon;
	public ListView vodList;
	public ApiRequester categoryRequest;
	public ApiRequester.ResponseCallback categoryRequestListener;
	public ApiRequester vodRequest;
	public ApiRequester.ResponseCallback vodRequestListener;
	
	public Vibrator vibrator;
	public SharedPreferences watchedPrefs;
	public SharedPreferences configPrefs;
	public SharedPreferences historyPrefs;
	public SharedPreferences settingsPrefs;
	public ApiRequester sessionRequest;
	public ApiRequester.ResponseCallback sessionRequestListener;
	
	public HashMap<String, Object> params;
	/**
	 * Kept as a double and cast to int at each use; serves as the cursor for the reverse filtering
	 * loops and for decrementIndex.
	 */
	public double currentIndex;
	public double lastPosition;
	public String itemCategory;
	public String searchedField;
	/**
	 * Snapshot of a list's size taken before filtering, so removals inside the loop do not change
	 * how many passes run.
	 */
	public double totalCount;
	public HashMap<String, Object> movedItem;
	public HashMap<String, Object> sessionResponse;
	/**
	 * Replaced wholesale by Gson output or filtered in place; CategoryAdapter reads this field
	 * directly rather than the list it was given.
	 */
	public ArrayList<HashMap<String, Object>> categories;
	public ArrayList<HashMap<String, Object>> vods;
	public ArrayList<HashMap<String, Object>> gridItems;
	public Intent launchIntent;
	public Calendar calendar;
	public Intent detailIntent;
	
	/**
	 * Creates every collection and Intent up front, so listeners and adapters find non-null lists
	 * even before onCreate fills them; the Calendar instance fixes the time later shown in
	 * dateText.
	 */
	public VodActivity() {
		new Timer();
		params = new HashMap<>();
		StringLookup.lookup(-73711588284626L);
		currentIndex = 0;
		lastPosition = 0;
		itemCategory = StringLookup.lookup(-73715883251922L);
		searchedField = StringLookup.lookup(-73720178219218L);
		totalCount = 0;
		movedItem = new HashMap<>();
		StringLookup.lookup(-73724473186514L);
		StringLookup.lookup(-73728768153810L);
		sessionResponse = new HashMap<>();
		categories = new ArrayList<>();
		vods = new ArrayList<>();
		gridItems = new ArrayList<>();
		launchIntent = new Intent();
		calendar = Calendar.getInstance();
		detailIntent = new Intent();
	}
	
	/** Returns the current index and steps it back by one. */
	public static double decrementIndex(VodActivity activity) {
		// Behaves like currentIndex-- used as an expression: with currentIndex 3 it returns 3 and
		// leaves 2.
		double previous = activity.currentIndex;
		activity.currentIndex = previous - 1.0;
		return previous;
	}
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, whose findViewById calls would otherwise
		// return null; initialize must in turn precede initializeLogic, which uses the views and
		// callbacks it assigns.
		setContentView(R.layout.vod);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
		LinearLayout linear7 = (LinearLayout) findViewById(R.id.linear7);
		LinearLayout linear13 = (LinearLayout) findViewById(R.id.linear13);
		LinearLayout linear14 = (LinearLayout) findViewById(R.id.linear14);
		backIcon = (ImageView) findViewById(R.id.imageview6);
		searchInput = (EditText) findViewById(R.id.edittext1);
		searchIcon = (ImageView) findViewById(R.id.imageview3);
		updateIcon = (ImageView) findViewById(R.id.imageview14);
		settingsIcon = (ImageView) findViewById(R.id.imageview1);
		dateText = (TextView) findViewById(R.id.textview2);
		LinearLayout linear8 = (LinearLayout) findViewById(R.id.linear8);
		LinearLayout linear9 = (LinearLayout) findViewById(R.id.linear9);
		allButton = (Button) findViewById(R.id.button1);
		favouritesButton = (Button) findViewById(R.id.button2);
		categoryList = (ListView) findViewById(R.id.listview3);
		categoryPanel = (LinearLayout) findViewById(R.id.linear16);
		loadingPanel = (LinearLayout) findViewById(R.id.linear15);
		favouritesList = (ListView) findViewById(R.id.listview5);
		GridView gridd = (GridView) findViewById(R.id.gridd);
		LinearLayout linear10 = (LinearLayout) findViewById(R.id.linear10);
		titleText = (TextView) findViewById(R.id.textview3);
		reverseIcon = (ImageView) findViewById(R.id.imageview5);
		ProgressBar progressbar2 = (ProgressBar) findViewById(R.id.progressbar2);
		vodList = (ListView) findViewById(R.id.listview4);
		// Each request channel gets its own ApiRequester, so category, item and session requests
		// are issued and answered independently.
		categoryRequest = new ApiRequester(this);
		vodRequest = new ApiRequester(this);
		vibrator = (Vibrator) getSystemService(StringLookup.lookup(-73733063121106L));
		// Four preference stores, all private to the app: watched marks, connection settings,
		// history and cached settings data.
		watchedPrefs = getSharedPreferences(StringLookup.lookup(-73771717826770L), Activity.MODE_PRIVATE);
		configPrefs = getSharedPreferences(StringLookup.lookup(-73818962467026L), Activity.MODE_PRIVATE);
		historyPrefs = getSharedPreferences(StringLookup.lookup(-73840437303506L), Activity.MODE_PRIVATE);
		settingsPrefs = getSharedPreferences(StringLookup.lookup(-73861912139986L), Activity.MODE_PRIVATE);
		sessionRequest = new ApiRequester(this);
		getSharedPreferences(StringLookup.lookup(-73883386976466L), Activity.MODE_PRIVATE);
		
		// Focus listeners for the header controls and the two buttons; each receives the activity
		// so it can reach the fields above.
		favouritesButton.setOnFocusChangeListener(new VodFavouritesFocusListener(this));
		
		
		allButton.setOnFocusChangeListener(new VodAllFocusListener(this));
		
		
		searchIcon.setOnFocusChangeListener(new VodSearchFocusListener(this));
		
		
		settingsIcon.setOnFocusChangeListener(new VodSettingsFocusListener(this));
		
		
		updateIcon.setOnFocusChangeListener(new VodUpdateFocusListener(this));
		
		
		reverseIcon.setOnFocusChangeListener(new VodReverseFocusListener(this));
		
		
		backIcon.setOnClickListener(new VodCloseListener(this));
		
		
		searchInput.setOnClickListener(new VodNoOpClickListener(this));
		
		
		// SearchWatcher is told of each edit to the search field; the field itself starts hidden
		// at the end of initializeLogic.
		searchInput.addTextChangedListener(new SearchWatcher(this));
		
		searchIcon.setOnClickListener(new VodToggleClickListener(this));
		
		
		updateIcon.setOnClickListener(new VodLoginClickListener(this));
		
		
		settingsIcon.setOnClickListener(new VodSettingsClickListener(this));
		
		
		allButton.setOnClickListener(new AllVodsClickListener(this));
		
		
		favouritesButton.setOnClickListener(new FavoriteVodsClickListener(this));
		
		
		categoryList.setOnItemClickListener(new VodCategoryClickListener(this));
		
		categoryList.setOnItemLongClickListener(new VodCategoryLongClickListener(this));
		
		categoryPanel.setOnClickListener(new VodNoOpClickListener(this));
		
		
		loadingPanel.setOnClickListener(new VodLoadingPanelClickListener(this));
		
		
		favouritesList.setOnItemClickListener(new VodFavouriteClickListener(this));
		
		favouritesList.setOnItemLongClickListener(new VodFavouriteLongClickListener(this));
		
		reverseIcon.setOnClickListener(new VodReverseClickListener(this));
		
		
		vodList.setOnItemClickListener(new VodListClickListener(this));
		
		vodList.setOnItemLongClickListener(new VodListLongClickListener(this));
		
		// The three callbacks are created last, and initializeLogic hands them to requests, so it
		// has to run after this method.
		categoryRequestListener = new VodCategoryListCallback(this);
		
		vodRequestListener = new VodListLoadCallback(this);
		
		sessionRequestListener = new SessionCheckCallback(this);
	}
	
	private void initializeLogic() {
		// Navigation and search stay disabled until item data is in place, which stops taps on
		// empty lists while a request is pending.
		allButton.setEnabled(false);
		favouritesButton.setEnabled(false);
		categoryList.setEnabled(false);
		searchIcon.setEnabled(false);
		// The session request address joins fixed pieces with three configPrefs values; each
		// getString falls back to its default when the key is missing.
		sessionRequest.request(StringLookup.lookup(-73956401420498L), StringLookup.lookup(-73973581289682L).concat(configPrefs.getString(StringLookup.lookup(-74257049131218L), StringLookup.lookup(-74304293771474L)).concat(StringLookup.lookup(-74308588738770L).concat(configPrefs.getString(StringLookup.lookup(-74355833379026L), StringLookup.lookup(-74394488084690L)).concat(StringLookup.lookup(-74398783051986L).concat(configPrefs.getString(StringLookup.lookup(-74446027692242L), StringLookup.lookup(-74484682397906L)).concat(StringLookup.lookup(-74488977365202L))))))), StringLookup.lookup(-74493272332498L), sessionRequestListener);
		// A stored flag picks the source: when it matches the compared value, categories come from
		// the server, otherwise from the JSON stored in settingsPrefs.
		if (settingsPrefs.getString(StringLookup.lookup(-74501862267090L), StringLookup.lookup(-74527632070866L)).equals(StringLookup.lookup(-74531927038162L))) {
			categoryRequest.request(StringLookup.lookup(-74536222005458L), configPrefs.getString(StringLookup.lookup(-74553401874642L), StringLookup.lookup(-74600646514898L)).concat(StringLookup.lookup(-74604941482194L).concat(configPrefs.getString(StringLookup.lookup(-74828279781586L), StringLookup.lookup(-74866934487250L)).concat(StringLookup.lookup(-74871229454546L).concat(StringLookup.lookup(-74879819389138L).concat(configPrefs.getString(StringLookup.lookup(-74922769062098L), StringLookup.lookup(-74961423767762L))))))), StringLookup.lookup(-74965718735058L), categoryRequestListener);
		}
		else {
			// The TypeToken supplies the generic list-of-maps type, so Gson builds HashMap entries
			// that the adapters can read by key.
			categories = new Gson().fromJson(settingsPrefs.getString(StringLookup.lookup(-74978603636946L), StringLookup.lookup(-75004373440722L)), new VodCategoriesTypeToken(this).getType());
			// Starts at the last index; an empty list gives -1 and a count of 0, so the loop below
			// does not run.
			currentIndex = categories.size() - 1;
			totalCount = categories.size();
			// Walks from the last index down so that a removal never shifts an entry still to be
			// visited. totalCount is read once before the loop, so it runs exactly size times: with 3
			// entries index goes 2, 1, 0 and ends at -1.
			for (int _repeat = 0; _repeat < (int)totalCount; _repeat++) {
				// The watched key is a value read from the entry plus a fixed suffix; an entry is
				// removed when watchedPrefs holds the marked value under that key.
				if (watchedPrefs.getString(MapStringReader.getDecodedString(-75008668408018L, categories.get((int)currentIndex)).concat(StringLookup.lookup(-75060208015570L)), StringLookup.lookup(-75073092917458L)).equals(StringLookup.lookup(-75077387884754L))) {
					categories.remove((int)(currentIndex));
				}
				currentIndex--;
			}
			// The adapter is built only after filtering, so the list never shows removed entries.
			categoryList.setAdapter(new CategoryAdapter(categories));
		}
		// When the history entry equals the compared value, a value is written back with commit,
		// which saves it before continuing; otherwise gridItems is parsed from it.
		if (historyPrefs.getString(StringLookup.lookup(-75107452655826L), StringLookup.lookup(-75120337557714L)).equals(StringLookup.lookup(-75124632525010L))) {
			historyPrefs.edit().putString(StringLookup.lookup(-75128927492306L), StringLookup.lookup(-75141812394194L)).commit();
		}
		else {
			gridItems = new Gson().fromJson(historyPrefs.getString(StringLookup.lookup(-75154697296082L), StringLookup.lookup(-75167582197970L)), new FavouriteVodsTypeToken(this).getType());
		}
		// Same choice as for categories: fetch items from the server, or restore and filter the
		// stored copy.
		if (settingsPrefs.getString(StringLookup.lookup(-75171877165266L), StringLookup.lookup(-75189057034450L)).equals(StringLookup.lookup(-75193352001746L))) {
			vodRequest.request(StringLookup.lookup(-75197646969042L), configPrefs.getString(StringLookup.lookup(-75214826838226L), StringLookup.lookup(-75262071478482L)).concat(StringLookup.lookup(-75266366445778L).concat(configPrefs.getString(StringLookup.lookup(-75476819843282L), StringLookup.lookup(-75515474548946L)).concat(StringLookup.lookup(-75519769516242L).concat(StringLookup.lookup(-75528359450834L).concat(configPrefs.getString(StringLookup.lookup(-75571309123794L), StringLookup.lookup(-75609963829458L))))))), StringLookup.lookup(-75614258796754L), vodRequestListener);
		}
		else {
			vods = new Gson().fromJson(settingsPrefs.getString(StringLookup.lookup(-75627143698642L), StringLookup.lookup(-75644323567826L)), new VodStreamsTypeToken(this).getType());
			// Same reverse pass as for categories: with 4 items the index runs 3, 2, 1, 0, so
			// earlier positions stay valid after each removal.
			currentIndex = vods.size() - 1;
			totalCount = vods.size();
			for (int _repeat = 0; _repeat < (int)totalCount; _repeat++) {
				if (watchedPrefs.getString(MapStringReader.getDecodedString(-75648618535122L, vods.get((int)currentIndex)).concat(StringLookup.lookup(-75700158142674L)), StringLookup.lookup(-75713043044562L)).equals(StringLookup.lookup(-75717338011858L))) {
					vods.remove((int)(currentIndex));
				}
				currentIndex--;
			}
			// This list and the grid built below both get a PosterAdapter over vods.
			vodList.setAdapter(new PosterAdapter(vods));
			// In the cached branch gridItems is parsed again here, replacing any value set
			// above.
			gridItems = new Gson().fromJson(historyPrefs.getString(StringLookup.lookup(-75747402782930L), StringLookup.lookup(-75760287684818L)), new FavouriteVodsTypeToken(this).getType());
			//grid
			LinearLayout gridHolder = (LinearLayout) findViewById(R.id.linear10);
			// Clears the holder so the grid created here is its only child.
			gridHolder.removeAllViews();
			final GridView grid = new GridView(this);
			// Five times the default scroll friction makes flings stop sooner.
			grid.setFriction(ViewConfiguration.getScrollFriction() * 5);
			grid.setFastScrollEnabled(false);
			grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			// Five columns with STRETCH_COLUMN_WIDTH share the holder's width between the columns.
			grid.setNumColumns(5);
			grid.setColumnWidth(-1);
			grid.setVerticalSpacing(5);
			grid.setHorizontalSpacing(1);
			grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			// If setting the adapter or adding the grid throws, the exception is caught and the
			// screen carries on with an empty holder.
			try {
				// The grid and vodList hold the same vods, so a change to that list shows in
				// both once each adapter is notified.
				grid.setAdapter(new PosterAdapter(vods));
				gridHolder.addView(grid);
				
			} catch (Exception e) {
				
			}
			
			
			grid.setOnItemClickListener(new VodGridClickListener(this));
			
			
			grid.setOnItemLongClickListener(new VodGridLongClickListener(this));
			
			
			// In the restore path the data is already present, so the loading panel is hidden at
			// once.
			loadingPanel.setVisibility(View.GONE);
			// The count reflects vods after the watched entries were removed.
			titleText.setText(getString(R.string.all_vods).concat(StringLookup.lookup(-75764582652114L).concat(String.valueOf(vods.size()).concat(StringLookup.lookup(-75777467554002L)))));
			// Turns back on the controls disabled at the start of this method.
			allButton.setEnabled(true);
			favouritesButton.setEnabled(true);
			categoryList.setEnabled(true);
			searchIcon.setEnabled(true);
		}
		// Runs on both paths: the item list is shown, while the search field and the favourites
		// list start hidden.
		vodList.setVisibility(View.VISIBLE);
		// Formats the Calendar taken in the constructor, so the text shows the moment the activity
		// was created, not the current time.
		dateText.setText(new SimpleDateFormat(StringLookup.lookup(-75786057488594L)).format(calendar.getTime()));
		searchInput.setVisibility(View.GONE);
		favouritesList.setVisibility(View.GONE);
		// Set last, so only exceptions thrown after onCreate on any thread of the process go to
		// CrashRedirectHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(VodActivity.this));
	}
	
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Applied on each resume, so the screen returns to full-screen with hidden navigation
		// after another activity has been shown; IMMERSIVE_STICKY lets swiped-in bars hide again
		// on their own.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
	/**
	 * Turns each item map into a poster row with a title, a status mark and an image loaded in the
	 * background.
	 */
	public class PosterAdapter extends BaseAdapter {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public PosterAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public Object getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(StringLookup.lookup(-72998623713490L));
			// _v is never reused; every call inflates a fresh row, so the image callback below
			// always targets the view it was made for.
			View _view = _inflater.inflate(R.layout.poster_, null);
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout poster = (LinearLayout) _view.findViewById(R.id.poster);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final LinearLayout linear11 = (LinearLayout) _view.findViewById(R.id.linear11);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// Rows are read from vods rather than _data, so this adapter shows the right rows
			// only while it was built with vods.
			textview1.setText(vods.get(_position).get(StringLookup.lookup(-73067343190226L)).toString());
			// The fallback image shows until Glide delivers the bitmap.
			poster.setBackgroundResource(R.drawable.no_im);
			// The mark is shown when the history string contains a key built from an intent extra,
			// a config value, a separator and the entry's field; this is a substring test, not an
			// exact match.
			if (historyPrefs.getString(StringLookup.lookup(-73088818026706L), StringLookup.lookup(-73101702928594L)).contains(getIntent().getStringExtra(StringLookup.lookup(-73105997895890L)).concat(configPrefs.getString(StringLookup.lookup(-73144652601554L), StringLookup.lookup(-73191897241810L)).concat(StringLookup.lookup(-73196192209106L).concat(vods.get(_position).get(StringLookup.lookup(-73243436849362L)).toString()))))) {
				imageview2.setVisibility(View.VISIBLE);
			}
			else {
				// INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or
				// not it shows.
				imageview2.setVisibility(View.INVISIBLE);
			}
			vods.get(_position).get(StringLookup.lookup(-73264911685842L)).toString();
			{
				// Loaded as a Bitmap with disk caching off, so each new row fetches again; the
				// fallback image is also used as the error image.
				Glide.with(getApplicationContext()).load(vods.get(_position).get(StringLookup.lookup(-73316451293394L)).toString()).asBitmap().error(R.drawable.no_im).placeholder(R.drawable.no_im).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
						poster.setBackground(new BitmapDrawable(bitmap));
						
					}
				});
			}
			
			// Sizes come from linear9's current width with integer division: a width of 1200 gives
			// 200 by 300, and before layout the width is 0, giving 0 by 0.
			int width = ((LinearLayout) findViewById(R.id.linear9)).getWidth();
			poster.setLayoutParams(new LinearLayout.LayoutParams((int)Math.ceil(width/6), (int)Math.ceil(width/4)));
			return _view;
		}
	}
	
	/**
	 * Builds poster rows from gridItems, using the same row layout and sizing as PosterAdapter.
	 */
	public class GridPosterAdapter extends BaseAdapter {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public GridPosterAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public Object getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(StringLookup.lookup(-73367990900946L));
			View _view = _inflater.inflate(R.layout.poster_, null);
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout poster = (LinearLayout) _view.findViewById(R.id.poster);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final LinearLayout linear11 = (LinearLayout) _view.findViewById(R.id.linear11);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// The position indexes gridItems, while the count comes from _data.
			final int valueLength = gridItems.get(_position).get(StringLookup.lookup(-73436710377682L)).toString().length();
			{
				poster.setBackgroundResource(R.drawable.no_im);
			}
			
			// A value shorter than four characters leads to a fixed image address; longer values
			// are loaded as the entry's own image address.
			if (valueLength<4) {
				String model = StringLookup.lookup(-73488249985234L);
				Glide.with(getApplicationContext()).load(model).asBitmap().placeholder(R.drawable.no_im).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
						// Asks favouritesList to defer its next data-set notification before the
						// bitmap is applied.
						favouritesList.deferNotifyDataSetChanged();
						poster.setBackground(null);
						poster.setBackground(new BitmapDrawable(bitmap));
						
					}
				});
			}
			else {
				Glide.with(getApplicationContext()).load(gridItems.get(_position).get(StringLookup.lookup(-73587034233042L)).toString()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
						// The background is cleared and then set, so only the loaded bitmap shows
						// over the fallback.
						poster.setBackground(null);
						poster.setBackground(new BitmapDrawable(bitmap));
						
					}
				});
			}
			
			textview1.setText(gridItems.get(_position).get(StringLookup.lookup(-73638573840594L)).toString());
			gridItems.get(_position).get(StringLookup.lookup(-73660048677074L)).toString();
			int width = ((LinearLayout) findViewById(R.id.linear9)).getWidth();
			// Same sizing as PosterAdapter: one sixth of linear9's width wide and one quarter
			// high.
			poster.setLayoutParams(new LinearLayout.LayoutParams((int)Math.ceil(width/6), (int)Math.ceil(width/4)));
			return _view;
		}
	}
	
	/**
	 * Renders each category's name as a single text row.
	 */
	public class CategoryAdapter extends BaseAdapter {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public CategoryAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public Object getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(StringLookup.lookup(-72869774694610L));
			View _view = _inflater.inflate(R.layout.live_categories, null);
			
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// A marquee scrolls only while the TextView is selected, so setSelected(true) keeps
			// long names moving without focus.
			textview1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			textview1.setMaxLines(2);
			textview1.setSelected(true);
			// Reads categories directly, so it matches _data only when the adapter was built
			// with that list.
			textview1.setText(categories.get(_position).get(StringLookup.lookup(-72938494171346L)).toString());
			return _view;
		}
	}
}
