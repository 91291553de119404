/*
 * Builds the settings menu. It binds the option rows and icons, opens two preference files and
 * prepares four dialog builders. It then gives each view its own focus and click listener, each
 * constructed with this activity. Those listeners reach shared state such as appPrefs,
 * parentalPrefs, enteredPin and updateReply through the activity's public fields. As the last step
 * of onCreate, a GET to the update endpoint goes out through ApiRequester, and
 * SettingsResponseCallback receives the reply.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import app.ui.SettingsCloseListener;
import app.ui.SettingsThirdOptionClickListener;
import app.ui.SettingsSecondOptionClickListener;
import app.ui.SettingsHeaderClickListener;
import app.ui.SettingsFirstOptionFocusListener;
import app.ui.SettingsSecondOptionFocusListener;
import app.ui.SettingsLoginIconFocusListener;
import app.ui.SettingsLogoutIconFocusListener;
import app.ui.SettingsRestartIconFocusListener;
import app.ui.SettingsLanguagesClickListener;
import app.ui.SettingsPlayersFocusListener;
import app.ui.SettingsLanguagesFocusListener;
import app.ui.SettingsSpeedTestFocusListener;
import app.ui.SettingsLogoutFocusListener;
import app.ui.SettingsThirdOptionFocusListener;
import app.ui.SettingsAppLinkFocusListener;
import app.ui.SettingsLoginListener;
import app.ui.SettingsLogoutIconListener;
import app.ui.SettingsLogoutClickListener;
import app.ui.SettingsAppLinkPlaceholderListener;
import app.ui.SettingsUpdateFocusListener;
import app.ui.SettingsParentalDialogListener;
import app.ui.SettingsUpdatePlaceholderListener;
import app.ui.SettingsPlayersClickListener;
import app.ui.SettingsRestartListener;
import app.ui.SettingsSpeedTestListener;

/**
 * Settings menu. The parental PIN is kept in "parental_c", the file ParentalControlActivity
 * changes it in. The app link and update rows act once the update-check reply has arrived.
 */
public class SettingsActivity extends AppCompatActivity {

	/**
	 * Created empty; nothing in this class sets its target class or extras.
	 */
	public Intent forwardIntent = new Intent();
	public SharedPreferences appPrefs;
	public SharedPreferences parentalPrefs;
	/**
	 * Starts empty and onCreate never writes it, so any value here comes from code holding this
	 * activity.
	 */
	public String enteredPin = "";
	/**
	 * Starts as an empty map rather than null, so readers that run before the update reply arrives
	 * find no keys instead of failing on null.
	 */
	public HashMap<String, Object> updateReply = new HashMap<>();
	/**
	 * Each builder is created once in onCreate, so a dialog built from one keeps whatever title,
	 * message and buttons were last set on that builder.
	 */
	public AlertDialog.Builder updateDialogBuilder;
	public AlertDialog.Builder secondOptionDialogBuilder;
	public AlertDialog.Builder parentalDialogBuilder;
	public AlertDialog.Builder thirdOptionDialogBuilder;
	public LinearLayout firstOptionLayout;
	public LinearLayout secondOptionLayout;
	public LinearLayout thirdOptionLayout;
	public LinearLayout playersLayout;
	public LinearLayout languagesLayout;
	public LinearLayout speedTestLayout;
	public LinearLayout logoutLayout;
	public LinearLayout appLinkLayout;
	public LinearLayout updateLayout;
	public ImageView loginIcon;
	public ImageView logoutIcon;
	public ImageView restartIcon;
	/**
	 * Bound to this activity in onCreate, before the update request is sent through it.
	 */
	public ApiRequester requestHelper;
	/**
	 * Assigned just before the request so the callback object exists when ApiRequester receives
	 * it.
	 */
	public ApiRequester.ResponseCallback responseCallback;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout has to be set before any findViewById call, or every lookup below returns
		// null.
		setContentView(R.layout.settings);

		// linear2 and imageview1 stay local because, after wiring, only their click listeners use
		// them.
		LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
		ImageView imageview1 = (ImageView) findViewById(R.id.imageview1);
		// The icons and rows are kept as public fields so the listeners, which only get this
		// activity, can reach them.
		loginIcon = (ImageView) findViewById(R.id.imageview2);
		logoutIcon = (ImageView) findViewById(R.id.imageview3);
		restartIcon = (ImageView) findViewById(R.id.imageview4);
		firstOptionLayout = (LinearLayout) findViewById(R.id.linear3);
		secondOptionLayout = (LinearLayout) findViewById(R.id.linear4);
		thirdOptionLayout = (LinearLayout) findViewById(R.id.linear5);
		playersLayout = (LinearLayout) findViewById(R.id.linear6);
		languagesLayout = (LinearLayout) findViewById(R.id.linear7);
		speedTestLayout = (LinearLayout) findViewById(R.id.linear8);
		logoutLayout = (LinearLayout) findViewById(R.id.linear9);
		appLinkLayout = (LinearLayout) findViewById(R.id.linear10);
		updateLayout = (LinearLayout) findViewById(R.id.linear11);

		// Opening a preferences file by name creates it empty on first use, so reads on a fresh
		// install fall back to their default values.
		appPrefs = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		parentalPrefs = getSharedPreferences("parental_c", Activity.MODE_PRIVATE);
		// The builders are bound to this activity, so dialogs created from them need the activity
		// alive when shown.
		updateDialogBuilder = new AlertDialog.Builder(this);
		secondOptionDialogBuilder = new AlertDialog.Builder(this);
		parentalDialogBuilder = new AlertDialog.Builder(this);
		thirdOptionDialogBuilder = new AlertDialog.Builder(this);
		requestHelper = new ApiRequester(this);

		// Each view gets its own focus listener class; changing how one row reacts to focus means
		// replacing only its line here.
		firstOptionLayout.setOnFocusChangeListener(new SettingsFirstOptionFocusListener(this));
		secondOptionLayout.setOnFocusChangeListener(new SettingsSecondOptionFocusListener(this));
		thirdOptionLayout.setOnFocusChangeListener(new SettingsThirdOptionFocusListener(this));
		playersLayout.setOnFocusChangeListener(new SettingsPlayersFocusListener(this));
		languagesLayout.setOnFocusChangeListener(new SettingsLanguagesFocusListener(this));
		speedTestLayout.setOnFocusChangeListener(new SettingsSpeedTestFocusListener(this));
		logoutLayout.setOnFocusChangeListener(new SettingsLogoutFocusListener(this));
		appLinkLayout.setOnFocusChangeListener(new SettingsAppLinkFocusListener(this));
		updateLayout.setOnFocusChangeListener(new SettingsUpdateFocusListener(this));
		loginIcon.setOnFocusChangeListener(new SettingsLoginIconFocusListener(this));
		logoutIcon.setOnFocusChangeListener(new SettingsLogoutIconFocusListener(this));
		restartIcon.setOnFocusChangeListener(new SettingsRestartIconFocusListener(this));

		// imageview1 gets only a click listener; unlike the other three icons it has no focus
		// listener.
		imageview1.setOnClickListener(new SettingsCloseListener(this));
		loginIcon.setOnClickListener(new SettingsLoginListener(this));
		logoutIcon.setOnClickListener(new SettingsLogoutIconListener(this));
		restartIcon.setOnClickListener(new SettingsRestartListener(this));
		// The first option row's click opens the parental dialog, while its focus handling is the
		// separate class attached above.
		firstOptionLayout.setOnClickListener(new SettingsParentalDialogListener(this));
		secondOptionLayout.setOnClickListener(new SettingsSecondOptionClickListener(this));
		thirdOptionLayout.setOnClickListener(new SettingsThirdOptionClickListener(this));
		playersLayout.setOnClickListener(new SettingsPlayersClickListener(this));
		languagesLayout.setOnClickListener(new SettingsLanguagesClickListener(this));
		speedTestLayout.setOnClickListener(new SettingsSpeedTestListener(this));
		logoutLayout.setOnClickListener(new SettingsLogoutClickListener(this));
		// Placeholders until the update-check reply sets the real actions.
		appLinkLayout.setOnClickListener(new SettingsAppLinkPlaceholderListener(this));
		updateLayout.setOnClickListener(new SettingsUpdatePlaceholderListener(this));
		// linear2 is the only container with a click listener and no focus listener.
		linear2.setOnClickListener(new SettingsHeaderClickListener(this));

		// The request is sent only after every listener is attached, so the reply always finds the
		// app link and update rows already holding their placeholders.
		responseCallback = new SettingsResponseCallback(this);
		// The address and its id parameter are fixed in this literal, so changing the update
		// source means editing it here.
		requestHelper.request("GET",
							  "https://api.example/api/update.php?id=APP_ID",
							  "",
							  responseCallback);
	}

	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
}
