/*
 * Builds a series browsing screen with a category list, a five-column poster grid, a favorites
 * list and a header holding the date, search, login, settings and sort controls. onCreate wires
 * every view to a listener object that receives the activity and works on its public fields.
 * initializeLogic then either hands loading to two ApiRequester instances with their callbacks, or
 * parses cached JSON from preferences and builds the views at once. Parsed lists are filtered
 * against parentalPrefs before adapters are attached. The adapters read the activity's list fields
 * by position, so those lists are state shared by the adapters, listeners and callbacks.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

import app.ui.SeriesAllFocusListener;
import app.ui.SeriesSearchFocusListener;
import app.ui.SeriesSettingsFocusListener;
import app.ui.SeriesLoginFocusListener;
import app.ui.SeriesSortFocusListener;
import app.ui.SeriesCloseClickListener;
import app.ui.VisibilityToggleListener;
import app.ui.SeriesLoginClickListener;
import app.ui.SeriesSettingsClickListener;
import app.ui.SeriesNoOpClickListener;
import app.ui.SeriesCategoryLongClickListener;
import app.ui.SeriesFavoritesItemClickListener;
import app.ui.SeriesFavoritesLongClickListener;
import app.ui.SeriesFavoritesFocusListener;
import app.ui.SeriesListItemClickListener;
import app.ui.SeriesListLongClickListener;
import app.ui.SeriesCategoriesTypeToken;
import app.ui.SeriesFavoritesTypeToken;
import app.ui.SeriesListTypeToken;
import app.ui.SeriesPosterClickListener;
import app.ui.SeriesPosterLongClickListener;
import app.ui.CrashRedirectHandler;
import app.ui.MapStringReader;

/**
 * Most fields are public so that the listener and callback objects built in initialize can read
 * and replace them through the activity reference they are given.
 */
public class SeriesActivity extends AppCompatActivity {
	
	public HashMap<String, Object> favoriteEntry = new HashMap<>();
	
	/**
	 * Shared cursor for the backward filter loops and decrementListIndex. It is a double and is
	 * cast to int at each use, and each filter loop resets it before the walk starts.
	 */
	public double listIndex = 0;
	public String itemCategory = strings.StringLookup.get(-45240250079442L);
	public double itemCount = 0;
	/**
	 * Holds the list size taken before filtering, so the loop count stays fixed while entries are
	 * removed.
	 */
	public double listSize = 0;
	public String itemName = strings.StringLookup.get(-45244545046738L);
	
	public HashMap<String, Object> currentItem = new HashMap<>();
	/**
	 * The three lists hold Gson-parsed maps. The adapters index these fields directly rather than
	 * their own _data, so replacing a field changes what the next getView shows.
	 */
	public ArrayList<HashMap<String, Object>> categoryItems = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> seriesItems = new ArrayList<>();
	public ArrayList<HashMap<String, Object>> favoriteItems = new ArrayList<>();
	
	/**
	 * Created with the activity, so the header date shows the time the instance was built, not the
	 * time it was last resumed.
	 */
	public Calendar calendar = Calendar.getInstance();
	public Intent infoIntent = new Intent();
	public Intent navigationIntent = new Intent();
	
	public ImageView homeImage;
	public EditText searchField;
	public ImageView searchImage;
	public ImageView loginImage;
	public ImageView settingsImage;
	public TextView dateText;
	public LinearLayout posterContainer;
	public Button allButton;
	public Button favoritesButton;
	public ListView categoryList;
	public LinearLayout loadingLayout;
	public ListView favoritesList;
	public TextView countText;
	public ImageView sortImage;
	public ListView seriesList;
	public Vibrator vibrator;
	/**
	 * Category and series loads each have their own requester, so each response goes to its own
	 * callback.
	 */
	public ApiRequester categoryRequester;
	public ApiRequester seriesRequester;
	public ApiRequester.ResponseCallback categoryCallback;
	public ApiRequester.ResponseCallback seriesCallback;
	public SharedPreferences settingsPrefs;
	public SharedPreferences parentalPrefs;
	public SharedPreferences accountPrefs;
	public SharedPreferences loginPrefs;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.series);
		initialize(_savedInstanceState);
		initializeLogic();
		// The handler is installed only after both setup methods return. An exception thrown
		// during initialize or initializeLogic still goes to the previous default handler, and the
		// new one covers every thread of the process.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(SeriesActivity.this));
	}
	
	/**
	 * Must run before initializeLogic, which dereferences every view, requester, preference file
	 * and callback assigned here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		LinearLayout linear1 = findViewById(R.id.linear1);
		LinearLayout linear2 = findViewById(R.id.linear2);
		LinearLayout linear7 = findViewById(R.id.linear7);
		LinearLayout linear11 = findViewById(R.id.linear11);
		LinearLayout linear13 = findViewById(R.id.linear13);
		homeImage = findViewById(R.id.imageview5);
		searchField = findViewById(R.id.edittext1);
		searchImage = findViewById(R.id.imageview3);
		loginImage = findViewById(R.id.imageview14);
		settingsImage = findViewById(R.id.settings);
		dateText = findViewById(R.id.textview2);
		LinearLayout linear8 = findViewById(R.id.linear8);
		posterContainer = findViewById(R.id.linear9);
		allButton = findViewById(R.id.button1);
		favoritesButton = findViewById(R.id.button2);
		categoryList = findViewById(R.id.listview3);
		LinearLayout linear16 = findViewById(R.id.linear16);
		loadingLayout = findViewById(R.id.linear15);
		favoritesList = findViewById(R.id.listview5);
		LinearLayout linear10 = findViewById(R.id.linear10);
		countText = findViewById(R.id.textview3);
		sortImage = findViewById(R.id.imageview4);
		ProgressBar progressbar1 = findViewById(R.id.progressbar1);
		seriesList = findViewById(R.id.listview4);
		categoryRequester = new ApiRequester(this);
		seriesRequester = new ApiRequester(this);
		vibrator = (Vibrator) getSystemService(strings.StringLookup.get(-45248840014034L));
		settingsPrefs = getSharedPreferences(strings.StringLookup.get(-45287494719698L), Activity.MODE_PRIVATE);
		parentalPrefs = getSharedPreferences(strings.StringLookup.get(-45308969556178L), Activity.MODE_PRIVATE);
		accountPrefs = getSharedPreferences(strings.StringLookup.get(-45356214196434L), Activity.MODE_PRIVATE);
		loginPrefs = getSharedPreferences(strings.StringLookup.get(-45377689032914L), Activity.MODE_PRIVATE);
		
		favoritesButton.setOnFocusChangeListener(new SeriesFavoritesFocusListener(SeriesActivity.this));
		allButton.setOnFocusChangeListener(new SeriesAllFocusListener(SeriesActivity.this));
		searchImage.setOnFocusChangeListener(new SeriesSearchFocusListener(SeriesActivity.this));
		settingsImage.setOnFocusChangeListener(new SeriesSettingsFocusListener(SeriesActivity.this));
		loginImage.setOnFocusChangeListener(new SeriesLoginFocusListener(SeriesActivity.this));
		sortImage.setOnFocusChangeListener(new SeriesSortFocusListener(SeriesActivity.this));
		
		homeImage.setOnClickListener(new SeriesCloseClickListener(SeriesActivity.this));
		searchField.addTextChangedListener(new SeriesSearchWatcher(SeriesActivity.this));
		searchImage.setOnClickListener(new VisibilityToggleListener(SeriesActivity.this));
		loginImage.setOnClickListener(new SeriesLoginClickListener(SeriesActivity.this));
		settingsImage.setOnClickListener(new SeriesSettingsClickListener(SeriesActivity.this));
		posterContainer.setOnClickListener(new SeriesNoOpClickListener(SeriesActivity.this));
		allButton.setOnClickListener(new SeriesGridClickListener(SeriesActivity.this));
		favoritesButton.setOnClickListener(new SeriesFavoriteClickListener(SeriesActivity.this));
		categoryList.setOnItemClickListener(new SeriesCategoryClickListener(SeriesActivity.this));
		categoryList.setOnItemLongClickListener(new SeriesCategoryLongClickListener(SeriesActivity.this));
		favoritesList.setOnItemClickListener(new SeriesFavoritesItemClickListener(SeriesActivity.this));
		favoritesList.setOnItemLongClickListener(new SeriesFavoritesLongClickListener(SeriesActivity.this));
		sortImage.setOnClickListener(new SeriesSortClickListener(SeriesActivity.this));
		seriesList.setOnItemClickListener(new SeriesListItemClickListener(SeriesActivity.this));
		seriesList.setOnItemLongClickListener(new SeriesListLongClickListener(SeriesActivity.this));
		
		// The callbacks are created last, but before initializeLogic passes them to request.
		categoryCallback = new SeriesCategoryLoadCallback(SeriesActivity.this);
		seriesCallback = new SeriesLoadListener(SeriesActivity.this);
	}
	
	/**
	 * The controls are disabled first. The cached branch re-enables them at its end, while the
	 * request branch leaves them disabled when this method returns.
	 */
	private void initializeLogic() {
		allButton.setEnabled(false);
		favoritesButton.setEnabled(false);
		categoryList.setEnabled(false);
		searchImage.setEnabled(false);
		// A matching login value triggers a network request through categoryRequester with
		// categoryCallback. Otherwise the category list is parsed from the stored preference and
		// shown at once.
		if (loginPrefs.getString(strings.StringLookup.get(-45399163869394L), strings.StringLookup.get(-45424933673170L)).equals(strings.StringLookup.get(-45429228640466L))) {
			categoryRequester.request(strings.StringLookup.get(-45433523607762L), accountPrefs.getString(strings.StringLookup.get(-45450703476946L), strings.StringLookup.get(-45497948117202L)).concat(strings.StringLookup.get(-45502243084498L)).concat(accountPrefs.getString(strings.StringLookup.get(-45738466285778L), strings.StringLookup.get(-45777120991442L)).concat(strings.StringLookup.get(-45781415958738L)).concat(strings.StringLookup.get(-45790005893330L).concat(accountPrefs.getString(strings.StringLookup.get(-45832955566290L), strings.StringLookup.get(-45871610271954L))))), strings.StringLookup.get(-45875905239250L), categoryCallback);
		}
		else {
			// The stored JSON becomes a list of maps, using the generic type supplied by
			// SeriesCategoriesTypeToken.
			categoryItems = new Gson().fromJson(loginPrefs.getString(strings.StringLookup.get(-45888790141138L), strings.StringLookup.get(-45914559944914L)), new SeriesCategoriesTypeToken(SeriesActivity.this)
			.getType());
			// Example with [A, B, C] where B is blocked: listIndex starts at 2 and C is kept.
			// Index 1 removes B, leaving [A, C]. Index 0 keeps A. The result is [A, C] and
			// listIndex ends at -1.
			listIndex = categoryItems.size() - 1;
			listSize = categoryItems.size();
			// Walk backwards so removals don't shift entries not yet checked.
			for(int i = 0; i < (int)(listSize); i++) {
				// The preference key is a value that MapStringReader reads out of the current
				// item, plus a fixed suffix. The item is removed only when that stored value
				// equals the fixed comparison string.
				if (parentalPrefs.getString(MapStringReader.getDecodedString(-45918854912210L, categoryItems.get((int)listIndex)).concat(strings.StringLookup.get(-45970394519762L)), strings.StringLookup.get(-45983279421650L)).equals(strings.StringLookup.get(-45987574388946L))) {
					categoryItems.remove((int)(listIndex));
				}
				listIndex = listIndex - 1;
			}
			// The adapter is given categoryItems itself, which keeps _data and the field
			// CategoryAdapter reads pointing at the same list.
			categoryList.setAdapter(new CategoryAdapter(categoryItems));
		}
		// When the stored favorites value equals the comparison string, a replacement value is
		// written back synchronously with commit. favoriteItems then stays the empty list from its
		// field initializer.
		if (settingsPrefs.getString(strings.StringLookup.get(-46017639160018L), strings.StringLookup.get(-46030524061906L)).equals(strings.StringLookup.get(-46034819029202L))) {
			settingsPrefs.edit().putString(strings.StringLookup.get(-46039113996498L), strings.StringLookup.get(-46051998898386L)).commit();
		}
		else {
			favoriteItems = new Gson().fromJson(settingsPrefs.getString(strings.StringLookup.get(-46064883800274L), strings.StringLookup.get(-46077768702162L)), new SeriesFavoritesTypeToken(SeriesActivity.this)
			.getType());
		}
		// The same switch as the category list: either request through seriesRequester, or parse the
		// cached series list and build the grid straight away.
		if (loginPrefs.getString(strings.StringLookup.get(-46082063669458L), strings.StringLookup.get(-46112128440530L)).equals(strings.StringLookup.get(-46116423407826L))) {
			seriesRequester.request(strings.StringLookup.get(-46120718375122L), accountPrefs.getString(strings.StringLookup.get(-46137898244306L), strings.StringLookup.get(-46185142884562L)).concat(strings.StringLookup.get(-46189437851858L)).concat(accountPrefs.getString(strings.StringLookup.get(-46378416412882L), strings.StringLookup.get(-46417071118546L)).concat(strings.StringLookup.get(-46421366085842L)).concat(strings.StringLookup.get(-46429956020434L).concat(accountPrefs.getString(strings.StringLookup.get(-46472905693394L), strings.StringLookup.get(-46511560399058L))))), strings.StringLookup.get(-46515855366354L), seriesCallback);
		}
		else {
			// Three replace calls rewrite the cached text before parsing. They run in order, so
			// each one sees the output of the one before it.
			seriesItems = new Gson().fromJson(loginPrefs.getString(strings.StringLookup.get(-46528740268242L), strings.StringLookup.get(-46558805039314L)).replace(strings.StringLookup.get(-46563100006610L), strings.StringLookup.get(-46644704385234L)).replace(strings.StringLookup.get(-46722013796562L), strings.StringLookup.get(-46756373534930L)).replace(strings.StringLookup.get(-46799323207890L), strings.StringLookup.get(-46842272880850L)), new SeriesListTypeToken(SeriesActivity.this)
			.getType());
			listIndex = seriesItems.size() - 1;
			listSize = seriesItems.size();
			// Walk backwards so removals don't shift entries not yet checked.
			for(int i = 0; i < (int)(listSize); i++) {
				// As with the category list, the loop count is fixed from the original size, and
				// listIndex steps from size - 1 down to -1.
				if (parentalPrefs.getString(MapStringReader.getDecodedString(-46889517521106L, seriesItems.get((int)listIndex)).concat(strings.StringLookup.get(-46941057128658L)), strings.StringLookup.get(-46953942030546L)).equals(strings.StringLookup.get(-46958236997842L))) {
					seriesItems.remove((int)(listIndex));
				}
				listIndex = listIndex - 1;
			}
			// On the cached path, favorites are parsed again here and overwrite whatever the block
			// above assigned.
			favoriteItems = new Gson().fromJson(settingsPrefs.getString(strings.StringLookup.get(-46988301768914L), strings.StringLookup.get(-47001186670802L)), new SeriesFavoritesTypeToken(SeriesActivity.this)
			.getType());
			// seriesList and the grid each get their own PosterAdapter over the same seriesItems
			// list.
			seriesList.setAdapter(new PosterAdapter(seriesItems));
			LinearLayout linear10 = findViewById(R.id.linear10);
			// The container is cleared before the grid is added, so the new grid is its only
			// child.
			linear10.removeAllViews();
			GridView seriesGrid = new GridView(this);
			seriesGrid.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Five columns with 5-pixel spacing. STRETCH_COLUMN_WIDTH hands the leftover width to
			// the columns so they fill the row.
			seriesGrid.setNumColumns(5);
			seriesGrid.setColumnWidth(-1);
			seriesGrid.setVerticalSpacing(5);
			seriesGrid.setHorizontalSpacing(5);
			seriesGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			seriesGrid.setAdapter(new PosterAdapter(seriesItems));
			linear10.addView(seriesGrid);
			seriesGrid.setOnItemClickListener(new SeriesPosterClickListener(SeriesActivity.this));
			seriesGrid.setOnItemLongClickListener(new SeriesPosterLongClickListener(SeriesActivity.this));
			loadingLayout.setVisibility(View.GONE);
			// The count is the size after parental filtering. For example, 40 cached entries with
			// 3 removed show 37 between the fixed text pieces.
			countText.setText(getString(R.string.all_series).concat(strings.StringLookup.get(-47005481638098L).concat(String.valueOf(seriesItems.size()).concat(strings.StringLookup.get(-47018366539986L)))));
			// The controls are re-enabled only here, on the cached path.
			allButton.setEnabled(true);
			favoritesButton.setEnabled(true);
			categoryList.setEnabled(true);
			searchImage.setEnabled(true);
		}
		// These steps run after either branch. The series list is made visible, the search field
		// is hidden and disabled, and the favorites list starts hidden.
		seriesList.setVisibility(View.VISIBLE);
		// The date pattern comes from the lookup, and the time is the one captured in calendar.
		dateText.setText(new SimpleDateFormat(strings.StringLookup.get(-47026956474578L)).format(calendar.getTime()));
		searchField.setVisibility(View.GONE);
		favoritesList.setVisibility(View.GONE);
		searchField.setEnabled(false);
	}
	
	// Returns the current list index, then decrements it.
	public static double decrementListIndex(SeriesActivity activity) {
		double index = activity.listIndex;
		activity.listIndex = index - 1;
		return index;
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN|(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}
	
	/**
	 * Inflates live_categories only when no recycled view is passed in, so rows are reused while
	 * scrolling.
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
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(strings.StringLookup.get(-44703379167442L));
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.live_categories, null);
			}
			
			final TextView textview1 = _view.findViewById(R.id.textview1);
			// A marquee only scrolls while the TextView is selected, which is why
			// setSelected(true) follows. Long names then scroll instead of being cut off at two
			// lines.
			textview1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			textview1.setMaxLines(2);
			textview1.setSelected(true);
			// This reads categoryItems, not _data. The adapter is only consistent while both refer
			// to the same list.
			textview1.setText(categoryItems.get(_position).get(strings.StringLookup.get(-44772098644178L)).toString());
			
			return _view;
		}
	}
	
	/**
	 * Unlike CategoryAdapter, it inflates a fresh poster_ layout on every call and ignores the
	 * recycled view. A late image load can therefore only reach the view it was started for.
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
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(strings.StringLookup.get(-44832228186322L));
			View _view = _inflater.inflate(R.layout.poster_, null);
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout poster = _view.findViewById(R.id.poster);
			final LinearLayout linear10 = _view.findViewById(R.id.linear10);
			final LinearLayout linear11 = _view.findViewById(R.id.linear11);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			// The image is decoded to a Bitmap with the disk cache turned off, so each display
			// without an in-memory hit fetches the image again. When it arrives, the poster
			// layout's background is cleared and replaced with the bitmap.
			Glide.with(getApplicationContext()).load(seriesItems.get(_position).get(strings.StringLookup.get(-44900947663058L)).toString()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
					poster.setBackground(null);
					Drawable d = new BitmapDrawable(loadedImage);
					poster.setBackground(d);
				}
			});
			
			// The title is set first, so it stays even if the check below throws. The marker is
			// shown when a settings string contains a key built from an intent extra, an account
			// value, a separator and the item's value. getStringExtra returns null for a missing
			// extra, and concat on it throws. That exception, like any other here, is swallowed,
			// and the marker keeps its inflated visibility.
			try {
				textview1.setText(seriesItems.get(_position).get(strings.StringLookup.get(-44926717466834L)).toString());
				if (settingsPrefs.getString(strings.StringLookup.get(-44948192303314L), strings.StringLookup.get(-44961077205202L)).contains(getIntent().getStringExtra(strings.StringLookup.get(-44965372172498L)).concat(accountPrefs.getString(strings.StringLookup.get(-45004026878162L), strings.StringLookup.get(-45051271518418L))).concat(strings.StringLookup.get(-45055566485714L)).concat(seriesItems.get(_position).get(strings.StringLookup.get(-45102811125970L)).toString()))) {
					imageview2.setVisibility(View.VISIBLE);
				}
				else {
					imageview2.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {}
			// Poster size follows the width of the posterContainer layout (linear9). A width of
			// 600 gives 100 by 150 pixels, a 2:3 poster.
			int width = findViewById(R.id.linear9).getWidth();
			poster.setLayoutParams(new LinearLayout.LayoutParams(width / 6, width / 4));
			return _view;
		}
	}
	
	/**
	 * Same layout and sizing as PosterAdapter, but it reads favoriteItems and has no marker check.
	 * With no try block, an error reading the title is not caught.
	 */
	public class FavoritePosterAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> _data;
		
		public FavoritePosterAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(strings.StringLookup.get(-45124285962450L));
			View _view = _inflater.inflate(R.layout.poster_, null);
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout poster = _view.findViewById(R.id.poster);
			final LinearLayout linear10 = _view.findViewById(R.id.linear10);
			final LinearLayout linear11 = _view.findViewById(R.id.linear11);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			Glide.with(getApplicationContext()).load(favoriteItems.get(_position).get(strings.StringLookup.get(-45193005439186L)).toString()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
					poster.setBackground(null);
					Drawable d = new BitmapDrawable(loadedImage);
					poster.setBackground(d);
				}
			});
			
			// The title is read from favoriteItems by position, so it depends on _data and
			// favoriteItems being the same list.
			textview1.setText(favoriteItems.get(_position).get(strings.StringLookup.get(-45218775242962L)).toString());
			int width = findViewById(R.id.linear9).getWidth();
			poster.setLayoutParams(new LinearLayout.LayoutParams(width / 6, width / 4));
			return _view;
		}
	}
	
}
