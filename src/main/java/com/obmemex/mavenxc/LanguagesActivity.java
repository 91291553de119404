/*
 * Builds a list of language entries from LanguageDialogHelper's parallel CODES and NAMES arrays
 * and shows them as single-choice rows. LanguagesAdapter checks the row whose code equals the
 * "lang" value in settingsPrefs. The list is filled before titleText.performClick() runs
 * LanguagesTabClickListener, so that listener starts with every entry in place.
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
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.LanguageDialogHelper;
import app.ui.LanguageItemClickListener;
import app.ui.ListAppendHelper;

/**
 * Lists the app's languages with the stored one checked. A tap stores and applies the language and
 * reopens the main menu (LanguageItemClickListener).
 */
public class LanguagesActivity extends AppCompatActivity {

    public TextView titleText;
    public ListView listView;
    public SharedPreferences settingsPrefs;
    public SharedPreferences infoPrefs;
    public Intent resultIntent = new Intent();
    public HashMap<String, Object> currentItem = new HashMap<>();
    public ArrayList<HashMap<String, Object>> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.languages);

        titleText = findViewById(R.id.textview1);
        listView = findViewById(R.id.listview1);
        // The main menu's settings store (MainMenuActivity.prefs).
        settingsPrefs = getSharedPreferences(v5.a_2.a(-26290854369490L), Activity.MODE_PRIVATE);
        infoPrefs = getSharedPreferences("info", Activity.MODE_PRIVATE);

        titleText.setOnClickListener(new LanguagesTabClickListener(this));
        listView.setOnItemClickListener(new LanguageItemClickListener(this));

        // CODES and NAMES are read at the same index, so NAMES must be at least as long as CODES.
        for (int i = 0; i < LanguageDialogHelper.CODES.length; i++) {
            currentItem.put("code", LanguageDialogHelper.CODES[i]);
            currentItem.put("name", LanguageDialogHelper.NAMES[i]);
            // currentItem is reassigned from appendMap's result each round, so the next pass
            // writes into whichever map that call returns.
            currentItem = ListAppendHelper.appendMap(languages, currentItem);
        }
        // A programmatic click runs LanguagesTabClickListener once at start-up, after the list is
        // complete.
        titleText.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class, so rows can reach the activity's fields. getCount and getItem use items, but
     * getView reads the activity's languages list, so both must hold the same entries in the same
     * order.
     */
    public class LanguagesAdapter extends BaseAdapter {
        public ArrayList<HashMap<String, Object>> items;

        public LanguagesAdapter(ArrayList<HashMap<String, Object>> data) {
            items = data;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = convertView;
            if (itemView == null) {
                // A recycled row is reused as it is. Text and checked state are set again on every
                // call, so no stale check carries over.
                itemView = inflater.inflate(android.R.layout.simple_list_item_single_choice, null);
            }
            CheckedTextView label = itemView.findViewById(android.R.id.text1);
            label.setText(languages.get(position).get("name").toString());
            // The check is recomputed from prefs on each bind, so a changed lang appears as soon
            // as the list redraws.
            label.setChecked(settingsPrefs.getString("lang", "").equals(languages.get(position).get("code").toString()));
            return itemView;
        }
    }
}
