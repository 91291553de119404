/*
 * Shows the account_into layout and nothing more; the result callback only forwards to the
 * superclass, so no result codes are handled here.
 */
package com.obmemex.mavenxc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AccountIntoActivity extends AppCompatActivity {
	
	
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_into);
	}
	
}
