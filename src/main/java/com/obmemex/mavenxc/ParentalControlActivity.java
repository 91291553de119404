/*
 * Shows the content categories fetched from the configured server so each can be locked or
 * unlocked, with a separate panel for changing the parental PIN. onCreate wires the four tab
 * labels, the list and the change-password button to listener classes, then issues a GET for the
 * live categories and hands the response to ParentalControlCallback. Each row's lock state lives
 * in the "parental_c" preferences under the category id plus keySuffix, so the same id can be
 * locked separately per suffix. CategoryAdapter reads and writes those keys directly as rows are
 * drawn and tapped.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.ParentalPasswordTabListener;
import app.ui.ParentalItemClickListener;
import app.ui.ParentalItemLongClickListener;
import app.ui.PasswordChangeListener;

public class ParentalControlActivity extends AppCompatActivity {

    /**
     * Appended to every category id to form its lock key; empty until onCreate sets it to "_l" for
     * the live list.
     */
    public String keySuffix = "";
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fourthLabel;
    public ListView categoryList;
    public LinearLayout passwordPanel;
    public EditText pinInput;
    public EditText newPinInput;
    public EditText confirmPinInput;
    public Button changePasswordButton;
    public SharedPreferences parentalPrefs;
    public SharedPreferences infoPrefs;
    public ApiRequester httpRequester;
    public ApiRequester.ResponseCallback responseCallback;
    /**
     * Rows shown by CategoryAdapter, looked up by position in getView and in the toggle handler.
     */
    public ArrayList<HashMap<String, Object>> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.parental_control);
        
        LinearLayout headerRow = (LinearLayout) findViewById(R.id.linear1);
        LinearLayout sidePanel = (LinearLayout) findViewById(R.id.linear4);
        LinearLayout tabRow = (LinearLayout) findViewById(R.id.linear2);
        LinearLayout bottomBar = (LinearLayout) findViewById(R.id.linear5);
        LinearLayout tabStrip = (LinearLayout) findViewById(R.id.linear7);
        
        firstLabel = (TextView) findViewById(R.id.textview1);
        secondLabel = (TextView) findViewById(R.id.textview2);
        thirdLabel = (TextView) findViewById(R.id.textview3);
        fourthLabel = (TextView) findViewById(R.id.textview4);
        LinearLayout mainContent = (LinearLayout) findViewById(R.id.linear6);
        categoryList = (ListView) findViewById(R.id.listview1);
        passwordPanel = (LinearLayout) findViewById(R.id.linear8);
        pinInput = (EditText) findViewById(R.id.edittext1);
        newPinInput = (EditText) findViewById(R.id.edittext2);
        confirmPinInput = (EditText) findViewById(R.id.edittext3);
        changePasswordButton = (Button) findViewById(R.id.button1);
        
        httpRequester = new ApiRequester(this);
        // parental_c holds the lock flags; info supplies the server address and credentials used
        // in the request below.
        parentalPrefs = getSharedPreferences("parental_c", Activity.MODE_PRIVATE);
        infoPrefs = getSharedPreferences("info", Activity.MODE_PRIVATE);

        firstLabel.setOnClickListener(new ParentalLiveClickListener(this));
        secondLabel.setOnClickListener(new ParentalSeriesClickListener(this));
        thirdLabel.setOnClickListener(new ParentalVodClickListener(this));
        fourthLabel.setOnClickListener(new ParentalPasswordTabListener(this));

        // Category list setup
        categoryList.setOnItemClickListener(new ParentalItemClickListener(this));
        categoryList.setOnItemLongClickListener(new ParentalItemLongClickListener(this));
        
        changePasswordButton.setOnClickListener(new PasswordChangeListener(this));
        
        // Initialize API callback
        responseCallback = new ParentalControlCallback(this);
        
        // Set before the request so lock keys for the live list end in "_l", e.g. category id 12
        // uses key 12_l.
        keySuffix = "_l";
        // The URL is server_url followed by /player_api.php with action get_live_categories and
        // the stored username and password as query parameters; any missing preference contributes
        // an empty string.
        httpRequester.request("GET", 
            infoPrefs.getString("server_url", "").concat(
                "/player_api.php?action=get_live_categories&username=".concat(
                    infoPrefs.getString("username", "").concat("&").concat(
                        "password=".concat(infoPrefs.getString("password", ""))))), 
            "b\n", responseCallback);
        // The PIN panel starts hidden.
        passwordPanel.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class CategoryAdapter extends BaseAdapter {
        public ArrayList<HashMap<String, Object>> items;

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
            // Reuses a recycled row when the list passes one, inflating the categories layout only
            // for new rows.
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.categories, null);
            }
            
            LinearLayout toggleArea = (LinearLayout) itemView.findViewById(R.id.linear1);
            LinearLayout leftSection = (LinearLayout) itemView.findViewById(R.id.linear3);
            LinearLayout rightSection = (LinearLayout) itemView.findViewById(R.id.linear4);
            TextView categoryName = (TextView) itemView.findViewById(R.id.textview1);
            ImageView lockIcon = (ImageView) itemView.findViewById(R.id.imageview1);
            
            // Row text comes from the activity's categories field by position, while getCount uses
            // items, so the two line up only when the adapter wraps that same list.
            categoryName.setText(categories.get(position).get("category_name").toString());
            
            String existingValue = parentalPrefs.getString(
                categories.get(position).get("category_id").toString().concat(keySuffix), "");
            // Only the exact value "locked" counts as locked; a missing key or any other value
            // shows the open icon.
            if (existingValue.equals("locked")) {
                lockIcon.setImageResource(R.drawable.lockjp);
                // The icon's enabled state doubles as the lock flag for the click handler:
                // disabled means locked, enabled means unlocked.
                lockIcon.setEnabled(false);
            } else {
                lockIcon.setImageResource(R.drawable.unlocked);
                lockIcon.setEnabled(true);
            }
            
            toggleArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the state: locking stores "locked" under the key, unlocking removes
                    // the key, so an unlocked category leaves no entry behind; commit writes
                    // synchronously before returning.
                    if (lockIcon.isEnabled()) {
                        lockIcon.setEnabled(false);
                        lockIcon.setImageResource(R.drawable.lockjp);
                        parentalPrefs.edit().putString(
                            categories.get(position).get("category_id").toString().concat(keySuffix), 
                            "locked").commit();
                    } else {
                        lockIcon.setEnabled(true);
                        lockIcon.setImageResource(R.drawable.unlocked);
                        parentalPrefs.edit().remove(
                            categories.get(position).get("category_id").toString().concat(keySuffix)).commit();
                    }
                }
            });
            
            return itemView;
        }

        public CategoryAdapter(ArrayList<HashMap<String, Object>> data) {
            items = data;
        }
    }
}
