/*
 * Shows account details that arrive as string extras on the launching intent: username, connection
 * limit, expiry, status and trial flag. onCreate sets the layout, then initialize binds the five
 * value views, then initializeLogic fills them, so the views must be bound before any text is set.
 * Each line is a resource label, then " :   ", then the raw extra.
 */
package com.obmemex.mavenxc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AcountInfoActivity extends AppCompatActivity {


    public TextView usernameView;
    public TextView maxConnectionsView;
    public TextView expireDateView;
    public TextView statusView;
    public TextView trialView;
    /**
     * Reused to turn the expiry seconds into a Date for formatting.
     */
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acount_info);
        initialize(savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle savedInstanceState) {
        LinearLayout linear1 = findViewById(R.id.linear1);
        LinearLayout linear4 = findViewById(R.id.linear4);
        LinearLayout linear2 = findViewById(R.id.linear2);
        LinearLayout linear5 = findViewById(R.id.linear5);
        LinearLayout linear6 = findViewById(R.id.linear6);
        TextView textview1 = findViewById(R.id.textview1);
        usernameView = findViewById(R.id.textview2);
        maxConnectionsView = findViewById(R.id.textview3);
        expireDateView = findViewById(R.id.textview4);
        statusView = findViewById(R.id.textview5);
        trialView = findViewById(R.id.textview6);
    }

    private void initializeLogic() {
        // The literal text "null" means no expiry, and the infinity label is shown instead of a
        // date.
        if (getIntent().getStringExtra("exp_date").equals("null")) {
            expireDateView.setText(getString(R.string.expire_date).concat(" :   ").concat(getString(R.string.infinity)));
        } else {
            // exp_date is given in seconds
            calendar.setTimeInMillis((long) (Double.parseDouble(getIntent().getStringExtra("exp_date")) * 1000));
            // The value is parsed as a double, so decimals are accepted; for example "1.5" becomes
            // 1500 ms after the cast to long. The date uses a 12-hour clock with an AM/PM marker.
            expireDateView.setText(getString(R.string.expire_date).concat(" :   ").concat(new SimpleDateFormat("dd-MM-yyy  hh:mm a ").format(calendar.getTime())));
        }
        // The four remaining extras are shown as received, with no parsing or checks.
        usernameView.setText(getString(R.string.username).concat(" :   ").concat(getIntent().getStringExtra("username")));
        maxConnectionsView.setText(getString(R.string.max_connections).concat(" :   ").concat(getIntent().getStringExtra("max_connections")));
        statusView.setText(getString(R.string.status).concat(" :   ").concat(getIntent().getStringExtra("status")));
        trialView.setText(getString(R.string.is_trial).concat(" :   ").concat(getIntent().getStringExtra("is_trial")));
    }

}
