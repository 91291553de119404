package com.obmemex.mavenxc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AccountIntoActivity extends AppCompatActivity {
	
	
    @Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only the account_into layout is shown; this class binds no views and runs no logic.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.account_into);
	}
	
}
