/*
 * Shows a list of notifications requested from the server. onCreate wires the item click and
 * long-click listeners, builds NotificationsResponseCallback, and sends a GET request whose
 * address carries the Android release string; the response goes to that callback.
 * NotificationAdapter draws each row with a shortened message and a button that opens the full
 * text in a dialog. It reads its entries from the activity's notifications list.
 */
package com.obmemex.mavenxc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.NotificationsItemClickListener;
import app.ui.NotificationsLongClickListener;

public class NotificationsActivity extends AppCompatActivity {
	
	/**
	 * Each entry must hold a "notification" key, because getView and the detail dialog call
	 * toString on that value and would throw if it were missing.
	 */
	public ArrayList<HashMap<String, Object>> notifications = new ArrayList<>();
	
	public ListView notificationList;
	
	public  ApiRequester requestHelper;
	public  ApiRequester.ResponseCallback responseCallback;
	/**
	 * One builder is shared by all rows; each button click overwrites its title, message and
	 * button before a new dialog is created from it.
	 */
	public  AlertDialog.Builder dialogBuilder;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notifications);
		
		LinearLayout linear1 = findViewById(R.id.linear1);
		LinearLayout linear7 = findViewById(R.id.linear7);
		TextView textview1 = findViewById(R.id.textview1);
		notificationList = findViewById(R.id.listview1);
		requestHelper = new ApiRequester(this);
		dialogBuilder = new AlertDialog.Builder(this);
		
		notificationList.setOnItemClickListener(new NotificationsItemClickListener(this));
		notificationList.setOnItemLongClickListener(new NotificationsLongClickListener(this));
		responseCallback = new NotificationsResponseCallback(this);
		
		// Build.VERSION.RELEASE is the user-visible Android version, such as "13", and it is
		// appended as the version parameter.
		requestHelper.request("GET",
							  "https://api.example/api/notifications.php?id=APP_ID&version=".concat(Build.VERSION.RELEASE),
							  "",
							  responseCallback);
	}

	public class NotificationAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> notifications;
		public NotificationAdapter(ArrayList<HashMap<String, Object>> data) {
			notifications = data;
		}
		@Override
		public int getCount() {
			// getCount sizes the list given to the constructor while getView indexes the
			// activity's list, so the activity's list must hold at least as many entries.
			return notifications.size();
		}
		@Override
		public Object getItem(int position) {
			return notifications.get(position);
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
				// A recycled convertView is reused, and a row is inflated only when none is passed
				// in; inflating with a null parent skips the layout params a parent would supply.
				itemView = inflater.inflate(R.layout.not, null);
			}
			LinearLayout outer = itemView.findViewById(R.id.linear1);
			LinearLayout middle = itemView.findViewById(R.id.linear3);
			LinearLayout inner = itemView.findViewById(R.id.linear4);
			LinearLayout container = itemView.findViewById(R.id.linear7);
			TextView label = itemView.findViewById(R.id.textview2);
			Button actionBtn = itemView.findViewById(R.id.button2);
			// Rows read from the activity's list, not from the adapter's own list
			String message = NotificationsActivity.this.notifications.get(position).get("notification").toString();
			// A 75-character message becomes its first 60 characters plus "...", 63 in all. A
			// message of exactly 60 characters also gets "..." because the test is >=, while a
			// 59-character message is shown unchanged.
			String display = message.length() >= 60 ? message.substring(0, 60).concat("...") : message;
			label.setText(display);
			// The listener is set again on every bind, because a recycled row would otherwise keep
			// the old handler and so the position of the row it showed before.
			actionBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					dialogBuilder.setTitle("Notificatins details : ");
					dialogBuilder.setMessage(NotificationsActivity.this.notifications.get(position).get("notification").toString());
					dialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialogBuilder.create().show();
				}
			});
			return itemView;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
}
