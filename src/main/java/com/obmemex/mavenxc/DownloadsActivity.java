/*
 * Lists saved download records and lets the user play or delete each one. onCreate checks the
 * storage permissions, then loadRecords parses the JSON list kept in the "ep_vod" preferences into
 * records and hands it to RecordAdapter. Each row finds its file under the external storage root
 * plus "/FemtoPlayer-IPTV/" plus the record's "path", shows the file's size, and wires a play
 * button and a delete button. Deleting removes the file and the record, rebuilds the adapter and
 * writes the shorter list back to the same preference key, so the stored list and the shown rows
 * stay in step.
 */
package com.obmemex.mavenxc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.DownloadItemClickListener;
import app.ui.DownloadsLongClickListener;
import app.ui.FileUtils;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

public class DownloadsActivity extends AppCompatActivity {

	/**
	 * Full path of the last file chosen for playback; it is set just before each launch.
	 */
	public String currentPath = "";
	/**
	 * Each record is a map read by the keys "name", "date" and "path"; a missing key makes the
	 * row's toString call throw.
	 */
	public ArrayList<HashMap<String,Object>> records = new ArrayList<>(); 

	/**
	 * Both intents are kept as fields and reused on every click rather than built afresh.
	 */
	public Intent viewIntent = new Intent();
	public Intent playerIntent = new Intent();
	public ListView listView;
	public AlertDialog.Builder dialogBuilder;
	public SharedPreferences playerTypePrefs;
	public SharedPreferences epVodPrefs;
	
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.downloads);
		LinearLayout linear1 = findViewById(R.id.linear1);
		LinearLayout linear6 = findViewById(R.id.linear6);
		TextView textview2 = findViewById(R.id.textview2);
		listView = findViewById(R.id.listview1);
		dialogBuilder = new AlertDialog.Builder(this);
		epVodPrefs = getSharedPreferences("ep_vod", Activity.MODE_PRIVATE);
		playerTypePrefs = getSharedPreferences("player_type", Activity.MODE_PRIVATE);

		// Row taps and long presses go to listener classes that receive this activity.
		listView.setOnItemClickListener(new DownloadItemClickListener(DownloadsActivity.this));
		listView.setOnItemLongClickListener(new DownloadsLongClickListener(DownloadsActivity.this));

		// If either is denied, both storage permissions are requested under code 1000, and
		// loading waits for onRequestPermissionsResult. Otherwise records load at once.
		if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED
				|| ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(DownloadsActivity.this, new String[]{
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			}, 1000);
		}else {loadRecords();
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Records load for request code 1000 whatever the grant results are.
		if(requestCode == 1000){
			loadRecords();
		}
	}

	/**
	 * Records are replaced only when the stored text contains "["; with no saved value, the empty
	 * default skips parsing and the list gets no adapter. A parse failure or any other exception
	 * shows a toast instead.
	 */
	public final void loadRecords() {
		try {
			if (epVodPrefs.getString("ep_vod", "").contains("[")) {
				records = new Gson().fromJson(epVodPrefs.getString("ep_vod", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {
				}.getType());
				// The adapter holds this same records list, so later changes to records are seen
				// through it.
				listView.setAdapter(new DownloadsActivity.RecordAdapter(records));
			}
		}catch (Exception e){
			ToastHelper.showToast(getApplicationContext(),"there are no records");
		}
	}




	/**
	 * Built only with the activity's records list, so items and records refer to the same list;
	 * getCount uses items while getView reads records.
	 */
	public class RecordAdapter extends BaseAdapter {

		public ArrayList<HashMap<String,Object>> items;
		public RecordAdapter(ArrayList<HashMap<String,Object>> data){
			items = data;
		}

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
			// The position doubles as the id, so ids shift when an earlier record is removed.
			return _index;
		}

		@Override
		public View getView(final int _position, View _view, ViewGroup _viewGroup) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _view;
			// A row is inflated only when there is no recycled view; a recycled view keeps its
			// children, which are refilled below.
			if (_v == null) {
				_v = _inflater.inflate(R.layout.record_map, null);
			}

			final LinearLayout linear1 = _v.findViewById(R.id.linear1);
			final LinearLayout linear5 = _v.findViewById(R.id.linear5);
			final LinearLayout linear3 = _v.findViewById(R.id.linear3);
			final LinearLayout linear2 = _v.findViewById(R.id.linear2);
			final TextView textview1 = _v.findViewById(R.id.textview1);
			final ImageView imageview3 = _v.findViewById(R.id.imageview3);
			final ImageView imageview2 = _v.findViewById(R.id.imageview2);
			TextView textview2 = _v.findViewById(R.id.textview2);
			TextView textview3 = _v.findViewById(R.id.textview3);

			textview1.setText(records.get(_position).get("name").toString());
			textview2.setText(records.get(_position).get("date").toString());
			// Sizes are rounded to two decimals; for example 1048576 bytes times 9.537E-7 gives
			// about 1.00.
			final DecimalFormat df = new DecimalFormat(".01");
			long fileSize = 0;
			// Path is the external storage root, then "/FemtoPlayer-IPTV/", then the record's
			// "path"; the play and delete handlers build the same path.
			final String filepath =  FileUtils.getExternalStorageRoot().concat("/FemtoPlayer-IPTV/").concat(records.get(_position).get("path").toString());
			// When the file is not found, the size stays 0.
			if (FileUtils.pathExists(filepath)) {
				fileSize = new File(filepath).length();
			}

			// bytes to megabytes
			textview3.setText("Size :   ".concat(df.format(fileSize * 9.537E-7d)).concat(" MB"));

			// Listeners are set anew on every bind, so a recycled row never keeps a handler for an
			// older position.
			imageview2.setOnClickListener(new DeleteConfirmListener(_position));
			
			imageview3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					currentPath = FileUtils.getExternalStorageRoot().concat("/FemtoPlayer-IPTV/").concat(records.get(_position).get("path").toString());

					// An unset preference or "nativeplayer" plays the file in-app through
					// ExoPlayerActivity, passing the path, an "offline" flag and the record name
					// as the title.
					if (playerTypePrefs.getString("player_r", "").equals("") || playerTypePrefs.getString("player_r", "").equals("nativeplayer")) {
						playerIntent.putExtra("video_url", currentPath);
						playerIntent.putExtra("offline", "true");
						playerIntent.putExtra("title", records.get(_position).get("name").toString());
						playerIntent.setClass(getApplicationContext(), ExoPlayerActivity.class);
						startActivity(playerIntent);
					} else {
						try {
							viewIntent.setAction(Intent.ACTION_VIEW);
							Uri path2 = Uri.parse(currentPath);
							viewIntent.setDataAndType(path2, "video/*");
							// Any other stored value is taken as the package of an external
							// player, and the file path is sent to it as a video URI.
							viewIntent.setPackage(playerTypePrefs.getString("player_r", ""));
							startActivity(viewIntent);
						} catch (Exception e) {
							// startActivity throws when no activity in that package handles the
							// intent, and this toast covers that case.
							ToastHelper.showToast(getApplicationContext(), "invalid operation or external player not installed");
						}
					}
				}
			});
			




			return _v;
		}


		/**
		 * Captures the row's position at bind time, so the dialog acts on the record that was
		 * shown.
		 */
		public class DeleteConfirmListener implements View.OnClickListener {

			private final int position;

			public DeleteConfirmListener(int position){
				this.position = position;
			}
			@Override
			public void onClick(View v) {
				// The shared builder gets its title and both buttons reset on each click, so a
				// dialog never keeps text from an earlier record.
				dialogBuilder.setTitle("Do you want to delete ".concat(records.get(position).get("name").toString().concat(" ?")));
				dialogBuilder.setPositiveButton("Delete", new ConfirmDeleteListener());
				// Empty handler; the button only closes the dialog and leaves the file and the
				// record untouched.
				dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				dialogBuilder.create().show();
			}

			public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					String filepath =  FileUtils.getExternalStorageRoot().concat("/FemtoPlayer-IPTV/");
					// Deletes the file or folder first, while the record still holds its path.
					FileUtils.deleteRecursive(filepath.concat(records.get(position).get("path").toString()));
					// Removing by index shifts later records down by one, which is why the adapter
					// is rebuilt and every row rebinds with fresh positions.
					records.remove(position);
					listView.setAdapter(new RecordAdapter(records));
					SharedPreferences.Editor editor = epVodPrefs.edit();
					// Passes the shorter list on to be written back under "ep_vod", so the next
					// loadRecords no longer sees the deleted record.
					PreferenceListWriter.saveList(new Gson(),records,editor,"ep_vod");
				}
			}
		}
	}
}
