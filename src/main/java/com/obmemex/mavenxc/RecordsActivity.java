/*
 * Lists saved recordings and lets the user play or delete each. Recordings are a JSON list of maps
 * with name and date, stored under "records" in the "recording" preferences; each file lives under
 * the SampleMedia folder of external storage, named by its name field. onCreate asks for storage
 * permissions first when either is denied, and loadRecords runs either at once or from the
 * permission callback. Delete goes through RecordDeleteListener and ConfirmDeleteListener, which
 * edit records and reset the adapter through this activity's fields.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import app.ui.FileUtils;
import app.ui.RecordsItemClickListener;
import app.ui.RecordsNoopLongClickListener;
import app.ui.ToastHelper;

public class RecordsActivity extends AppCompatActivity {
    
    public ListView recordList;
    public SharedPreferences recordPrefs;
    public SharedPreferences playerPrefs;
    public ArrayList<HashMap<String, Object>> records = new ArrayList<>();
    /**
     * Full path of the recording last tapped for playback.
     */
    public String selectedPath = "";
    /**
     * Both intents are reused across taps; exoIntent opens the in-app player and playIntent an
     * external one.
     */
    public Intent exoIntent = new Intent();
    public Intent playIntent = new Intent();
    /**
     * Shared builder that RecordDeleteListener reconfigures for each delete confirmation.
     */
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.records);
        
        LinearLayout mainContainer = findViewById(R.id.linear1);
        LinearLayout contentArea = findViewById(R.id.linear7);
        TextView titleText = findViewById(R.id.textview1);
        recordList = findViewById(R.id.listview1);
        
        dialogBuilder = new AlertDialog.Builder(this);
        recordPrefs = getSharedPreferences("recording", Activity.MODE_PRIVATE);
        playerPrefs = getSharedPreferences("player_type", Activity.MODE_PRIVATE);
        
        recordList.setOnItemClickListener(new RecordsItemClickListener(this));
        recordList.setOnItemLongClickListener(new RecordsNoopLongClickListener(this));
        
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == 
                PackageManager.PERMISSION_DENIED || 
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 
                PackageManager.PERMISSION_DENIED) {
            // Request code 1000 is matched in onRequestPermissionsResult, which then loads the
            // records.
            ActivityCompat.requestPermissions(this, 
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, 
                             android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
                1000);
        } else {
            loadRecords();
        }
    }

    /**
     * Parses the stored list with Gson and attaches a new adapter. A stored string without "[" is
     * taken as no list, so records and the adapter are left unchanged; a parse failure or other
     * exception only shows a toast.
     */
    public final void loadRecords() {
        try {
            String recordsData = recordPrefs.getString("records", "");
            if (recordsData.contains("[")) {
                records = new Gson().fromJson(
                    recordPrefs.getString("records", ""), 
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                recordList.setAdapter(new RecordAdapter(records));
            }
        } catch (Exception e) {
            ToastHelper.showToast(getApplicationContext(), "there are no records");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Records are loaded whatever the grant results hold; only the request code is checked.
        if (requestCode == 1000) {
            loadRecords();
        }
    }

    public class RecordAdapter extends BaseAdapter {
        public ArrayList<HashMap<String, Object>> items;
        // Owning activity, used by the delete listeners
        final RecordsActivity activity = RecordsActivity.this;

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = convertView;
            
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.record_map, null);
            }
            
            LinearLayout mainContainer = itemView.findViewById(R.id.linear1);
            LinearLayout infoSection = itemView.findViewById(R.id.linear5);
            LinearLayout buttonSection = itemView.findViewById(R.id.linear3);
            LinearLayout rightContent = itemView.findViewById(R.id.linear2);
            
            TextView recordName = itemView.findViewById(R.id.textview1);
            ImageView playButton = itemView.findViewById(R.id.imageview3);
            ImageView deleteButton = itemView.findViewById(R.id.imageview2);
            
            TextView recordDate = itemView.findViewById(R.id.textview2);
            TextView recordSize = itemView.findViewById(R.id.textview3);
            
            // Row content reads the activity's records field by position, not items.
            recordName.setText(records.get(position).get("name").toString());
            recordDate.setText(records.get(position).get("date").toString());
            
            // Size is the file length in bytes times 9.537E-7, shown to two decimals: a file of
            // 5,242,880 bytes gives about 5.0001, shown as 5.00 MB. pathExists guards the length
            // lookup, so a file that does not exist is shown with size zero.
            DecimalFormat sizeFormat = new DecimalFormat(".01");
            String fullPath = FileUtils.getExternalStorageRoot()
                .concat("/SampleMedia/")
                .concat(records.get(position).get("name").toString());
            
            double fileSize = 0d;
            if (FileUtils.pathExists(fullPath)) {
                fileSize = new File(fullPath).length();
            }
            
            recordSize.setText("Size :   "
                .concat(sizeFormat.format(fileSize * 9.537E-7d))
                .concat(" MB"));
            
            // The delete listener keeps this adapter and the position, from which the confirmation
            // step reaches the activity's records and list.
            deleteButton.setOnClickListener(new RecordDeleteListener(this, position));
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPath = FileUtils.getExternalStorageRoot()
                        .concat("/SampleMedia/")
                        .concat(records.get(position).get("name").toString());
                    
                    if (!playerPrefs.getString("player_r", "").equals("") && 
                        !playerPrefs.getString("player_r", "").equals("nativeplayer")) {
                        try {
                            playIntent.setAction("android.intent.action.VIEW");
                            Uri videoUri = Uri.parse(selectedPath);
                            playIntent.setDataAndType(videoUri, "video/*");
                            playIntent.setPackage(playerPrefs.getString("player_r", ""));
                            startActivity(playIntent);
                        } catch (Exception e) {
                            ToastHelper.showToast(getApplicationContext(), 
                                "invalid operation or external player not installed");
                        }
                    } else {
                        // Otherwise the in-app ExoPlayerActivity gets the path, an offline flag of
                        // "true" and the recording's name as title.
                        exoIntent.putExtra("video_url", selectedPath);
                        exoIntent.putExtra("offline", "true");
                        exoIntent.putExtra("title", records.get(position).get("name").toString());
                        exoIntent.setClass(getApplicationContext(), ExoPlayerActivity.class);
                        startActivity(exoIntent);
                    }
                }
            });
            
            return itemView;
        }

        public RecordAdapter(ArrayList<HashMap<String, Object>> data) {
            items = data;
        }
    }
}
