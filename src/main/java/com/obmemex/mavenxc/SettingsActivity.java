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
import app.ui.SettingsDialogClickListener;
import app.ui.SettingsDialogListener;
import app.ui.SettingsEmptyClickListener;
import app.ui.SettingsFocusColorListener;
import app.ui.SettingsFocusListener;
import app.ui.SettingsFocusListener2;
import app.ui.SettingsIconFocusListener;
import app.ui.SettingsImageFocusListener;
import app.ui.SettingsLanguagesClickListener;
import app.ui.SettingsLayoutAFocusListener;
import app.ui.SettingsLayoutBFocusListener;
import app.ui.SettingsLayoutCFocusListener;
import app.ui.SettingsLayoutDFocusListener;
import app.ui.SettingsLayoutFocusListener;
import app.ui.SettingsLayoutFocusListener2;
import app.ui.SettingsLoginListener;
import app.ui.SettingsLogoutListener;
import app.ui.SettingsLogoutListener2;
import app.ui.SettingsNoOpClickListener;
import app.ui.SettingsPanelFocusListener;
import app.ui.SettingsParentalDialogListener;
import app.ui.SettingsPlaceholderClickListener;
import app.ui.SettingsPlayersClickListener;
import app.ui.SettingsRestartListener;
import app.ui.SettingsSpeedTestListener;

/**
 * Settings menu. The parental PIN is kept in "parental_c", the file ParentalControlActivity
 * changes it in. The app link and update rows act once the update-check reply has arrived.
 */
public class SettingsActivity extends AppCompatActivity {

	public Intent forwardIntent = new Intent();
	public SharedPreferences appPrefs;
	public SharedPreferences userPrefs;
	public String settingsKey = "";
	public HashMap<String, Object> settingsMap = new HashMap<>();
	public AlertDialog.Builder dialogBuilder;
	public AlertDialog.Builder dialogBuilderA;
	public AlertDialog.Builder dialogBuilderB;
	public AlertDialog.Builder dialogBuilderC;
	public LinearLayout firstOptionLayout;
	public LinearLayout secondOptionLayout;
	public LinearLayout thirdOptionLayout;
	public LinearLayout optionLayoutA;
	public LinearLayout optionLayoutB;
	public LinearLayout optionLayoutC;
	public LinearLayout optionLayoutD;
	public LinearLayout optionLayoutE;
	public LinearLayout optionLayoutF;
	public LinearLayout openLinkLayout;
	public LinearLayout dialogLayout;
	public ImageView secondIcon;
	public ImageView thirdIcon;
	public ImageView fourthIcon;
	public ApiRequester requestHelper;
	public ApiRequester.ResponseCallback responseCallback;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);

		LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
		ImageView imageview1 = (ImageView) findViewById(R.id.imageview1);
		secondIcon = (ImageView) findViewById(R.id.imageview2);
		thirdIcon = (ImageView) findViewById(R.id.imageview3);
		fourthIcon = (ImageView) findViewById(R.id.imageview4);
		firstOptionLayout = (LinearLayout) findViewById(R.id.linear3);
		secondOptionLayout = (LinearLayout) findViewById(R.id.linear4);
		thirdOptionLayout = (LinearLayout) findViewById(R.id.linear5);
		optionLayoutA = (LinearLayout) findViewById(R.id.linear6);
		optionLayoutB = (LinearLayout) findViewById(R.id.linear7);
		optionLayoutC = (LinearLayout) findViewById(R.id.linear8);
		optionLayoutD = (LinearLayout) findViewById(R.id.linear9);
		optionLayoutE = (LinearLayout) findViewById(R.id.linear10);
		optionLayoutF = (LinearLayout) findViewById(R.id.linear11);
		openLinkLayout = optionLayoutE;
		dialogLayout = optionLayoutF;

		appPrefs = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences("parental_c", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilderA = new AlertDialog.Builder(this);
		dialogBuilderB = new AlertDialog.Builder(this);
		dialogBuilderC = new AlertDialog.Builder(this);
		requestHelper = new ApiRequester(this);

		firstOptionLayout.setOnFocusChangeListener(new SettingsFocusColorListener(this));
		secondOptionLayout.setOnFocusChangeListener(new SettingsFocusListener(this));
		thirdOptionLayout.setOnFocusChangeListener(new SettingsLayoutFocusListener(this));
		optionLayoutA.setOnFocusChangeListener(new SettingsLayoutAFocusListener(this));
		optionLayoutB.setOnFocusChangeListener(new SettingsLayoutBFocusListener(this));
		optionLayoutC.setOnFocusChangeListener(new SettingsLayoutCFocusListener(this));
		optionLayoutD.setOnFocusChangeListener(new SettingsLayoutDFocusListener(this));
		optionLayoutE.setOnFocusChangeListener(new SettingsLayoutFocusListener2(this));
		optionLayoutF.setOnFocusChangeListener(new SettingsPanelFocusListener(this));
		secondIcon.setOnFocusChangeListener(new SettingsFocusListener2(this));
		thirdIcon.setOnFocusChangeListener(new SettingsIconFocusListener(this));
		fourthIcon.setOnFocusChangeListener(new SettingsImageFocusListener(this));

		imageview1.setOnClickListener(new SettingsCloseListener(this));
		secondIcon.setOnClickListener(new SettingsLoginListener(this));
		thirdIcon.setOnClickListener(new SettingsLogoutListener(this));
		fourthIcon.setOnClickListener(new SettingsRestartListener(this));
		firstOptionLayout.setOnClickListener(new SettingsParentalDialogListener(this));
		secondOptionLayout.setOnClickListener(new SettingsDialogListener(this));
		thirdOptionLayout.setOnClickListener(new SettingsDialogClickListener(this));
		optionLayoutA.setOnClickListener(new SettingsPlayersClickListener(this));
		optionLayoutB.setOnClickListener(new SettingsLanguagesClickListener(this));
		optionLayoutC.setOnClickListener(new SettingsSpeedTestListener(this));
		optionLayoutD.setOnClickListener(new SettingsLogoutListener2(this));
		// Placeholders until the update-check reply sets the real actions.
		openLinkLayout.setOnClickListener(new SettingsNoOpClickListener(this));
		dialogLayout.setOnClickListener(new SettingsPlaceholderClickListener(this));
		linear2.setOnClickListener(new SettingsEmptyClickListener(this));

		responseCallback = new SettingsResponseCallback(this);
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
