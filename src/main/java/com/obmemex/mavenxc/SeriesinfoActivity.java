/*
 * Shows the details of one series and lets the user play or download its episodes. onCreate binds
 * the views, gives each click listener and the SeriesInfoLoader callback the activity itself, and
 * then calls loadSeriesInfo, either directly or after the permission request returns.
 * loadSeriesInfo sends the series request through ApiRequester and fills the detail texts from the
 * launching Intent's extras. SeasonAdapter and EpisodeAdapter draw rows from the shared
 * seasonItems and episodeItems lists. DownloadTask streams a URL to external storage, shows
 * progress in statusText, and then appends a record to the download list kept as JSON in
 * downloadsPrefs.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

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

import app.ui.FileUtils;
import app.ui.MapStringReader;
import app.ui.PreferenceListWriter;
import app.ui.SeriesinfoBackClickListener;
import app.ui.SeriesinfoCopyListener;
import app.ui.SeriesinfoHeaderClickListener;
import app.ui.SeriesinfoLoginClickListener;
import app.ui.SeriesinfoLogoutClickListener;
import app.ui.SeriesinfoCoverClickListener;
import app.ui.SeriesinfoStatusClickListener;
import app.ui.SeriesinfoPlayClickListener;
import app.ui.SeriesinfoSettingsClickListener;
import app.ui.SeriesEpisodeClickListener;
import app.ui.SeriesinfoDetailsClickListener;
import app.ui.SeriesSeasonLongClickListener;
import strings.StringLookup;

/**
 * Its state is held in public fields, and the listener and loader objects created in onCreate are
 * handed this instance.
 */
public class SeriesinfoActivity extends AppCompatActivity {
	
	/**
	 * This one Timer runs both the back-press check and the delayed cover resize. Its tasks run on
	 * the timer's own thread, so each posts its view work through runOnUiThread.
	 */
	public Timer timer = new Timer();
	
	public HashMap<String, Object> seasonEntry = new HashMap<>();
	public HashMap<String, Object> seasonData = new HashMap<>();
	
	public ApiRequester fetcher;
	public ApiRequester.ResponseCallback fetchCallback;
	public SharedPreferences settingsPrefs;
	public AlertDialog.Builder confirmDialog;
	public AlertDialog.Builder episodeDialog;
	public SharedPreferences historyPrefs;
	public SharedPreferences downloadsPrefs;
	public TimerTask exitCheckTask;
	public SharedPreferences playerPrefs;
	
	public double index = 0;
	public String episodeUrl = StringLookup.lookup(-53662680946898L);
	public String downloadUrl = StringLookup.lookup(-53666975914194L);
	public double count = 0;
	public HashMap<String, Object> historyEntry = new HashMap<>();
	public String historyLabel = StringLookup.lookup(-53671270881490L);
	/**
	 * Both values are doubles, so the percentage is computed in floating point. contentLength
	 * stays at or below zero when the server reports no length, and then no progress is published.
	 */
	public double bytesRead = 0;
	public double contentLength = 0;
	public String fileName;
	public String filePath;
	public String statusMessage;
	public HashMap<String, Object> downloadEntry;
	
	public String episodeTitle;
	public double downloadCount;
	public double downloadIndex;
	public String downloadLabel;
	
	public String dataBlock;
	public String episodesJson;
	
	public ArrayList<HashMap<String, Object>> seasonItems;
	public ArrayList<HashMap<String, Object>> episodeItems;
	public ArrayList<HashMap<String, Object>> historyItems;
	
	public ArrayList<HashMap<String, Object>> downloadItems;
	public ArrayList<String> sortKeys;
	
	public Calendar calendar;
	public Intent playIntent;
	public Intent navigationIntent;
	
	public LinearLayout headerLayout;
	public ImageView backImage;
	public TextView statusText;
	public ImageView logoutImage;
	public ImageView settingsImage;
	public ImageView loginImage;
	public TextView dateText;
	public LinearLayout detailsLayout;
	public ListView seasonsList;
	public TextView seasonText;
	public LinearLayout progressLayout;
	public TextView emptyText;
	public ListView episodesList;
	public ImageView coverImage;
	public LinearLayout loadingLayout;
	public TextView titleText;
	public TextView genreText;
	public TextView yearText;
	public TextView ratingText;
	public TextView runtimeText;
	public TextView trailerText;
	public TextView summaryText;
	
	public SeriesinfoActivity() {
		// The decoded value is not kept.
		StringLookup.lookup(-53675565848786L);
		fileName = StringLookup.lookup(-53679860816082L);
		filePath = StringLookup.lookup(-53684155783378L);
		statusMessage = StringLookup.lookup(-53688450750674L);
		downloadEntry = new HashMap<>();
		episodeTitle = StringLookup.lookup(-53692745717970L);
		downloadCount = 0;
		downloadIndex = 0;
		downloadLabel = StringLookup.lookup(-53697040685266L);
		new HashMap<>();
		dataBlock = StringLookup.lookup(-53701335652562L);
		episodesJson = StringLookup.lookup(-53705630619858L);
		seasonItems = new ArrayList<>();
		new ArrayList<>();
		episodeItems = new ArrayList<>();
		new ArrayList<>();
		sortKeys = new ArrayList<>();
		historyItems = new ArrayList<>();
		downloadItems = new ArrayList<>();
		new ArrayList<>();
		// The Calendar is captured once, here. dateText shows the moment the activity was
		// constructed, not the moment of the load; a download record takes the time of the download.
		calendar = Calendar.getInstance();
		playIntent = new Intent();
		navigationIntent = new Intent();
	}
	
	/**
	 * Order matters here: views must be bound before listeners are attached to them, and
	 * fetchCallback must be set before loadSeriesInfo can run, because the request takes it as its
	 * callback.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seriesinfo);
		
		LinearLayout linear15 = findViewById(R.id.linear15);
		LinearLayout linear27 = findViewById(R.id.linear27);
		headerLayout = findViewById(R.id.linear16);
		LinearLayout linear28 = findViewById(R.id.linear28);
		LinearLayout linear29 = findViewById(R.id.linear29);
		backImage = findViewById(R.id.imageview7);
		statusText = findViewById(R.id.textview17);
		logoutImage = findViewById(R.id.imageview5);
		settingsImage = findViewById(R.id.imageview8);
		loginImage = findViewById(R.id.imageview9);
		dateText = findViewById(R.id.textview19);
		LinearLayout linear17 = findViewById(R.id.linear17);
		LinearLayout linear19 = findViewById(R.id.linear19);
		detailsLayout = findViewById(R.id.linear20);
		TextView textview3 = findViewById(R.id.textview3);
		seasonsList = findViewById(R.id.listview3);
		seasonText = findViewById(R.id.textview6);
		progressLayout = findViewById(R.id.linear23);
		emptyText = findViewById(R.id.textview8);
		episodesList = findViewById(R.id.listview4);
		ProgressBar progressBar1 = findViewById(R.id.progressbar1);
		LinearLayout linear21 = findViewById(R.id.linear21);
		ScrollView vscroll1 = findViewById(R.id.vscroll1);
		coverImage = findViewById(R.id.imageview4);
		ScrollView vscroll2 = findViewById(R.id.vscroll2);
		loadingLayout = findViewById(R.id.linear22);
		titleText = findViewById(R.id.textview9);
		genreText = findViewById(R.id.textview10);
		yearText = findViewById(R.id.textview11);
		ratingText = findViewById(R.id.textview12);
		runtimeText = findViewById(R.id.textview13);
		trailerText = findViewById(R.id.textview18);
		summaryText = findViewById(R.id.textview14);
		fetcher = new ApiRequester(this);
		// The four preference files are opened in private mode. settingsPrefs supplies the
		// request's parts, and downloadsPrefs holds the saved download list.
		settingsPrefs = getSharedPreferences(StringLookup.lookup(-54422890158290L), Activity.MODE_PRIVATE);
		confirmDialog = new AlertDialog.Builder(this);
		episodeDialog = new AlertDialog.Builder(this);
		historyPrefs = getSharedPreferences(StringLookup.lookup(-54444364994770L), Activity.MODE_PRIVATE);
		downloadsPrefs = getSharedPreferences(StringLookup.lookup(-54465839831250L), Activity.MODE_PRIVATE);
		playerPrefs = getSharedPreferences(StringLookup.lookup(-54495904602322L), Activity.MODE_PRIVATE);
		
		// Each listener is built with this activity, so it acts on the activity's views and fields
		// rather than on its own copies.
		headerLayout.setOnClickListener(new SeriesinfoHeaderClickListener(this));
		backImage.setOnClickListener(new SeriesinfoBackClickListener(this));
		statusText.setOnClickListener(new SeriesinfoStatusClickListener(this));
		logoutImage.setOnClickListener(new SeriesinfoLogoutClickListener(this));
		settingsImage.setOnClickListener(new SeriesinfoSettingsClickListener(this));
		loginImage.setOnClickListener(new SeriesinfoLoginClickListener(this));
		detailsLayout.setOnClickListener(new SeriesinfoDetailsClickListener(this));
		seasonsList.setOnItemClickListener(new SeriesSeasonClickListener(this));
		seasonsList.setOnItemLongClickListener(new SeriesSeasonLongClickListener(this));
		seasonText.setOnClickListener(new SeriesinfoCopyListener(this));
		episodesList.setOnItemClickListener(new SeriesEpisodeClickListener(this));
		episodesList.setOnItemLongClickListener(new SeriesEpisodeLongClickListener(this));
		coverImage.setOnClickListener(new SeriesinfoCoverClickListener(this));
		trailerText.setOnClickListener(new SeriesinfoPlayClickListener(this));
		
		// The loader is created once and reused for every request made through fetcher.
		fetchCallback = new SeriesInfoLoader(this);
		// loadSeriesInfo runs directly only when neither call returns PERMISSION_DENIED. Otherwise the
		// request goes out with code 1000, which must stay equal to the value checked in
		// onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, StringLookup.lookup(-53709925587154L)) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, StringLookup.lookup(-53886019246290L)) != PackageManager.PERMISSION_DENIED) {
			loadSeriesInfo();
		} else {
			ActivityCompat.requestPermissions(SeriesinfoActivity.this, new String[]{StringLookup.lookup(-54066407872722L), StringLookup.lookup(-54242501531858L)}, 1000);
		}
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Each back press builds a new task and overwrites this field; each task cancels itself.
		exitCheckTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// If statusText does not contain the marker, the activity finishes.
						// Otherwise a confirmation dialog appears. Either way the task cancels
						// itself (cancel() is this TimerTask's), so neither repeats every 100 ms.
						if (!statusText.getText().toString().contains(StringLookup.lookup(-51768600369362L))) {
							finish();
							cancel();
						} else {
							confirmDialog.setTitle(StringLookup.lookup(-51798665140434L));
							confirmDialog.setPositiveButton(StringLookup.lookup(-51979053766866L), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									// Clicking statusText first runs whatever its
									// SeriesinfoStatusClickListener does, and only then does the
									// activity close.
									statusText.performClick();
									finish();
								}
							});
							confirmDialog.setNegativeButton(StringLookup.lookup(-52000528603346L), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
								}
							});
							confirmDialog.create().show();
							cancel();
						}
					}
				});
			}
		};
		// A delay of 0 makes the first check run at once, and a period of 100 ms applies until the
		// task cancels itself.
		timer.scheduleAtFixedRate(exitCheckTask, 0, 100);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// grantResults is not read, so the load goes ahead for request code 1000 whatever the user
		// chose.
		if (requestCode == 1000) {
			loadSeriesInfo();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * Sends the request and fills the screen from Intent extras in the same call, without waiting
	 * for the response, which arrives later at fetchCallback. Every extra read here must be
	 * present, because getStringExtra returns null for a missing one and the following concat or
	 * replace then throws NullPointerException.
	 */
	public final void loadSeriesInfo() {
		// The second argument is built from three settingsPrefs values and the launching extra,
		// joined by looked-up separators. Nested concat calls keep the pieces in source order, and
		// a stored value falls back to its looked-up default when its key is absent.
		fetcher.request(StringLookup.lookup(-54547444209874L), settingsPrefs.getString(StringLookup.lookup(-54564624079058L), StringLookup.lookup(-54611868719314L)).concat(StringLookup.lookup(-54616163686610L)).concat(settingsPrefs.getString(StringLookup.lookup(-54826617084114L), StringLookup.lookup(-54865271789778L)).concat(StringLookup.lookup(-54869566757074L)).concat(StringLookup.lookup(-54878156691666L).concat(settingsPrefs.getString(StringLookup.lookup(-54921106364626L), StringLookup.lookup(-54959761070290L)).concat(StringLookup.lookup(-54964056037586L).concat(getIntent().getStringExtra(StringLookup.lookup(-55015595645138L)).concat(StringLookup.lookup(-55058545318098L).concat(StringLookup.lookup(-55088610089170L)))))))), StringLookup.lookup(-55092905056466L), fetchCallback);
		episodesList.setVisibility(View.VISIBLE);
		
		dateText.setText(new SimpleDateFormat(StringLookup.lookup(-55105789958354L)).format(calendar.getTime()));
		emptyText.setVisibility(View.GONE);
		// Glide is given the application context, so this load is tied to the application's
		// lifecycle rather than to the activity's.
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra(StringLookup.lookup(-55174509435090L)).replace(StringLookup.lookup(-55230344009938L), StringLookup.lookup(-55251818846418L)))).into(coverImage);
		titleText.setText(getIntent().getStringExtra(StringLookup.lookup(-55256113813714L)).replace(StringLookup.lookup(-55277588650194L), StringLookup.lookup(-55299063486674L)));
		// The label is concatenated before replace runs, so the replacement applies to the label
		// as well as to the extra. The year, rating and runtime lines below follow the same
		// pattern.
		genreText.setText(StringLookup.lookup(-55303358453970L).concat(getIntent().getStringExtra(StringLookup.lookup(-55363487996114L))).replace(StringLookup.lookup(-55402142701778L), StringLookup.lookup(-55423617538258L)));
		yearText.setText(StringLookup.lookup(-55427912505554L).concat(getIntent().getStringExtra(StringLookup.lookup(-55470862178514L))).replace(StringLookup.lookup(-55492337014994L), StringLookup.lookup(-55513811851474L)));
		ratingText.setText(StringLookup.lookup(-55518106818770L).concat(getIntent().getStringExtra(StringLookup.lookup(-55565351459026L))).replace(StringLookup.lookup(-55591121262802L), StringLookup.lookup(-55612596099282L)));
		runtimeText.setText(StringLookup.lookup(-55616891066578L).concat(getIntent().getStringExtra(StringLookup.lookup(-55711380347090L))).replace(StringLookup.lookup(-55737150150866L), StringLookup.lookup(-55758624987346L)));
		summaryText.setText(getIntent().getStringExtra(StringLookup.lookup(-55762919954642L)).replace(StringLookup.lookup(-55784394791122L), StringLookup.lookup(-55805869627602L)));
		// Each call appends these two keys again, so the list grows by two every time
		// loadSeriesInfo runs.
		sortKeys.add(StringLookup.lookup(-55810164594898L));
		sortKeys.add(StringLookup.lookup(-55883179038930L));
		statusText.setVisibility(View.GONE);
		// The resize waits 100 ms so that linear20 has been laid out. Before layout getWidth
		// returns 0, which would size the cover to 0 by 0.
		TimerTask layoutUpdate = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						int width = findViewById(R.id.linear20).getWidth();
						// The cover's width is width/2.5 and its height width/1.667, both rounded
						// up. For example, a width of 1000 gives 400 by ceil(599.88) = 600.
						coverImage.setLayoutParams(new LinearLayout.LayoutParams(((int) Math.ceil(width / 2.5d)), ((int) Math.ceil(width / 1.667d))));
					}
				});
			}
		};
		timer.schedule(layoutUpdate, 100);
	}
	
	/**
	 * getCount and getItem read items, but getView reads seasonItems directly, so the rows line up
	 * only when the adapter is built over seasonItems itself.
	 */
	public class SeasonAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;
		
		@Override
		public int getCount() {
			return items.size();
		}
		
		@Override
		public Object getItem(int _index) {
			return items.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(StringLookup.lookup(-53400687941842L));
			View _view = _v;
			// A recycled row view is reused as it is, and inflation happens only when the list has
			// none to offer.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.seasons, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			
			// A season whose decoded value matches the marker is removed from seasonItems while
			// its row is being built, and the adapter is told, so the list's count follows. Later
			// positions shift down by one, and this row keeps whatever text the recycled view
			// already had.
			if (MapStringReader.getDecodedString(-53469407418578L, seasonItems.get(_position)).equals(StringLookup.lookup(-53490882255058L))) {
				seasonItems.remove(_position);
				notifyDataSetChanged();
			} else {
				// The row shows the toString of the map value under the looked-up key. An entry
				// without that key throws NullPointerException here.
				textview3.setText(seasonItems.get(_position).get(StringLookup.lookup(-53529536960722L)).toString());
			}
			
			return _view;
		}
		
		public SeasonAdapter(ArrayList<HashMap<String, Object>> _arr) {
			items = _arr;
		}
	}
	
	/**
	 * Like SeasonAdapter, the count comes from items while getView reads episodeItems, so both
	 * must be the same list.
	 */
	public class EpisodeAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> items;
		
		@Override
		public int getCount() {
			return items.size();
		}
		
		@Override
		public Object getItem(int _index) {
			return items.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(StringLookup.lookup(-53551011797202L));
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.episodes, null);
			}
			
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// Each row's text is the entry's decoded string, with one looked-up substring replaced
			// by another.
			textview1.setText(MapStringReader.getDecodedString(-53619731273938L, episodeItems.get(_position)).replace(StringLookup.lookup(-53645501077714L), StringLookup.lookup(-53654091012306L)));
			int width = findViewById(R.id.linear20).getWidth();
			
			return _view;
		}
		
		public EpisodeAdapter(ArrayList<HashMap<String, Object>> _arr) {
			items = _arr;
		}
	}
	
	/**
	 * Run with the download URL as its first parameter. doInBackground runs on a worker thread and
	 * writes the activity's fileName, filePath, statusMessage, bytesRead and contentLength fields,
	 * while the pre, progress and post steps run on the UI thread.
	 */
	public class DownloadTask extends AsyncTask {
		
		@Override
		public void onPreExecute() {
			loadingLayout.setVisibility(View.VISIBLE);
		}
		
		@Override
		public Object doInBackground(Object[] _param) {
			// Only paths[0] is used. Every parameter must be a String, or copyOf throws
			// ArrayStoreException, and this happens before the try below.
			String[] paths = java.util.Arrays.copyOf(_param, _param.length, String[].class);
			try {
				// The name is guessed from the URL alone, since no Content-Disposition header or
				// MIME type is passed.
				fileName = URLUtil.guessFileName(paths[0], null, null);
				URL url = new URL(paths[0]);
				URLConnection connection = url.openConnection();
				
				InputStream inputStream = null;
				if (connection instanceof HttpURLConnection) {
					HttpURLConnection http = (HttpURLConnection) connection;
					http.setAllowUserInteraction(false);
					http.setInstanceFollowRedirects(true);
					http.setRequestMethod(StringLookup.lookup(-52790802585810L));
					http.connect();
					// Only a 200 response is read. Any other code, 206 included, leaves
					// inputStream null, and the looked-up failure message is returned.
					if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {
						inputStream = http.getInputStream();
						// getContentLength returns -1 when the length is unknown or larger than an
						// int, and that value turns off progress reporting below.
						contentLength = http.getContentLength();
					} else {
						statusMessage = StringLookup.lookup(-52807982454994L);
					}
				} else {
					// A connection that is not HTTP is rejected. The IOException is caught below,
					// and its message becomes the result.
					throw new IOException(StringLookup.lookup(-52692018338002L));
				}
				// The request failed; report its message instead of reading a missing stream.
				if (inputStream == null) {
					return statusMessage;
				}
				// An existing file at this path is overwritten by FileOutputStream. If the
				// directory is missing, the resulting FileNotFoundException is caught as an
				// IOException, and its message is returned.
				filePath = FileUtils.getExternalStorageRoot().concat(StringLookup.lookup(-52889586833618L).concat(fileName));
				
				File file = new File(filePath);
				OutputStream outputStream = new FileOutputStream(file);
				try {
					int total = 0;
					bytesRead = 0;
					byte[] bytes = new byte[1024];
					while ((total = inputStream.read(bytes)) != -1) {
						outputStream.write(bytes, 0, total);
						bytesRead = (bytesRead + total);
						if (contentLength > 0) {
							// Progress is published after each read, however many bytes that read
							// returned. For example, 1024 bytes read of a 4096-byte file gives
							// round(1024*100/4096) = 25.
							publishProgress(new Integer[]{(int) Math.round(bytesRead * 100 / contentLength)});
						}
					}
				} finally {
					// The output file and the input stream are closed even when reading or writing
					// fails partway through.
					outputStream.close();
					inputStream.close();
				}
				// This success message is returned only after both streams have closed without
				// error.
				statusMessage = fileName + StringLookup.lookup(-52945421408466L);
			} catch (MalformedURLException e) {
				statusMessage = e.getMessage();
			} catch (IOException e) {
				statusMessage = e.getMessage();
			} catch (Exception e) {
				// toString is used here rather than getMessage, so the exception's class name is
				// included and the message is never null.
				statusMessage = e.toString();
			}
			return statusMessage;
		}
		
		@Override
		public void onProgressUpdate(Object[] _param) {
			Integer[] value = (Integer[])_param;
			// Only the last published value is shown, followed by a looked-up suffix.
			statusText.setText(value[(value.length - 1)] + StringLookup.lookup(-53065680492754L));
			statusText.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void onPostExecute(Object _result) {
			// The result is always toasted, whether it is the success message or an error message.
			String message = (String)_result;
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			try {
				// The stored list is read back only when the stored string contains the marker. If
				// it does not, or if parsing throws, downloadItems keeps its in-memory contents and
				// the new entry is added to those.
				if (downloadsPrefs.getString(StringLookup.lookup(-53104335198418L), StringLookup.lookup(-53134399969490L)).contains(StringLookup.lookup(-53138694936786L))) {
					// HashMapListTypeToken supplies the generic list type that Gson needs to
					// rebuild a list of HashMap entries.
					downloadItems = new Gson().fromJson(downloadsPrefs.getString(StringLookup.lookup(-53147284871378L), StringLookup.lookup(-53177349642450L)), new HashMapListTypeToken(this).getType());
				}
			} catch(Exception _e) {}
			// A new map is made for each record, so the records already in downloadItems are left
			// unchanged.
			downloadEntry = new HashMap<>();
			downloadEntry.put(StringLookup.lookup(-53181644609746L), episodeTitle);
			// Only the last path segment of fileName is stored.
			downloadEntry.put(StringLookup.lookup(-53203119446226L), Uri.parse(fileName).getLastPathSegment());
			// The timestamp is taken when the download finishes, not from the calendar captured in
			// the constructor.
			downloadEntry.put(StringLookup.lookup(-53224594282706L), new SimpleDateFormat(StringLookup.lookup(-53246069119186L)).format(Calendar.getInstance().getTime()));
			downloadEntry.put(StringLookup.lookup(-53331968465106L), ratingText.getText().toString());
			downloadItems.add(downloadEntry);
			episodesList.setEnabled(true);
			SharedPreferences.Editor editor = downloadsPrefs.edit();
			// The whole list, earlier entries plus the new one, is serialized with Gson and handed
			// to PreferenceListWriter together with the editor, under a looked-up key.
			PreferenceListWriter.saveList(new Gson(), downloadItems, editor, StringLookup.lookup(-53370623170770L));
		}
		
		@Override
		public void onCancelled() {
		}
	}
	
}
