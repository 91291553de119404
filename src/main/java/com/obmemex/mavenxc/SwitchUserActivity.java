/*
 * Lists the saved accounts for switching. onCreate reads a JSON list from accountPrefs into
 * accounts, but only when the stored text contains a '[' character. It then fires a click on
 * titleText, so SwitchUserClickListener runs at once with that list loaded. AccountAdapter draws
 * each row as a two-line item, reading both texts by position from the activity's accounts list.
 * Long clicks on rows and clicks on the add button go to separate listeners that are given this
 * activity.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AccountListTypeToken;
import app.ui.SwitchUserFocusListener;
import app.ui.SwitchUserLoginClickListener;
import app.ui.SwitchUserLongClickListener;

/**
 * Lists the accounts the main menu saved after each login (MainMenuLoginCallback); "add" opens the
 * login screen.
 */
public class SwitchUserActivity extends AppCompatActivity {

    public TextView titleText;
    public ListView accountListView;
    public Button addButton;
    public SharedPreferences accountPrefs;
    public Intent loginIntent = new Intent();
    /**
     * Starts empty and is replaced only when the stored text contains '[', so an absent value
     * leaves the list with no rows.
     */
    public ArrayList<HashMap<String, Object>> accounts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_user);

        titleText = findViewById(R.id.textview1);
        accountListView = findViewById(R.id.listview1);
        addButton = findViewById(R.id.button1);
        // The main menu's account store (MainMenuActivity.accountPrefs).
        accountPrefs = getSharedPreferences(v5.a_2.a(-26363868813522L), Activity.MODE_PRIVATE);

        addButton.setOnFocusChangeListener(new SwitchUserFocusListener(this));
        addButton.setOnClickListener(new SwitchUserLoginClickListener(this));
        accountListView.setOnItemLongClickListener(new SwitchUserLongClickListener(this));
        titleText.setOnClickListener(new SwitchUserClickListener(this));

        // The '[' check is the only test before parsing; text that contains it but is not a valid
        // JSON list makes fromJson throw out of onCreate.
        if (accountPrefs.getString(v5.a_2.a(-25118328297682L), "").contains("[")) {
            accounts = new Gson().fromJson(accountPrefs.getString(v5.a_2.a(-25118328297682L), ""), new AccountListTypeToken(this).getType());
        }
        // performClick runs the title's click listener synchronously, so it always sees accounts
        // after loading.
        titleText.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the list passed to its constructor; getCount and getItem use that list, and getView
     * reads the activity's accounts field.
     */
    public class AccountAdapter extends BaseAdapter {
        public ArrayList<HashMap<String, Object>> items;

        public AccountAdapter(ArrayList<HashMap<String, Object>> data) {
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
            // The row position serves as the id, since rows carry no stable key.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = convertView;
            if (itemView == null) {
                // A view passed back for reuse skips inflation, so both texts are set on every
                // call, not only when a view is first created.
                itemView = inflater.inflate(android.R.layout.simple_list_item_2, null);
            }
            // The same fields MainMenuLoginCallback compares to tell saved accounts apart.
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(String.valueOf(accounts.get(position).get(v5.a_2.a(-24946529605842L))));
            ((TextView) itemView.findViewById(android.R.id.text2)).setText(String.valueOf(accounts.get(position).get(v5.a_2.a(-25023839017170L))));
            return itemView;
        }
    }
}
