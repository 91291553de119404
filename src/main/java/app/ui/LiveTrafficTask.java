package app.ui;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;

import com.obmemex.mavenxc.LiveActivity;

import java.text.DecimalFormat;
import java.util.TimerTask;

import strings.StringLookup;

/**
 * Each tick overwrites the smaller of selectedCategory and selectedChannel with a fresh
 * received-byte total, then shows the difference in millions of bytes.
 */
public class LiveTrafficTask extends TimerTask {
    public final LiveActivity activity;

    public LiveTrafficTask(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Views may only be changed on the UI thread, not on the timer thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.selectedCategory > activity.selectedChannel) {
                    try {
                        // The int cast keeps the low 32 bits, and a negative result is negated, so
                        // 3,000,000,000 becomes 1,294,967,296. An exception keeps the old value.
                        activity.selectedChannel = (int) TrafficStats.getTotalRxBytes();

                        if (activity.selectedChannel < 0) {
                            activity.selectedChannel = (int) TrafficStats.getTotalRxBytes() * -1;
                        }
                    } catch (Exception ignored) {
                    }

                    int trafficDiff = activity.selectedChannel - activity.selectedCategory;

                    // The text changes only when the difference is at least 10,000 bytes in either
                    // direction, so 25,000 shows as 0.025.
                    if (!(trafficDiff * 0.000001 < 0.01) || !(trafficDiff * -1 * 0.000001 < 0.01)) {
                        activity.bandwidthText.setText(new DecimalFormat(StringLookup.decode(-3106620905682L)).format((activity.selectedChannel - activity.selectedCategory) * 0.000001).concat(StringLookup.decode(-3128095742162L)));
                    }
                } else {
                    try {
                        activity.selectedCategory = (int) TrafficStats.getTotalRxBytes();

                        if (activity.selectedCategory < 0) {
                            activity.selectedCategory = (int) TrafficStats.getTotalRxBytes() * -1;
                        }
                    } catch (Exception ignored) {
                    }

                    int trafficDiff = activity.selectedCategory - activity.selectedChannel;

                    // Here only a positive difference of at least 10,000 bytes qualifies, and only
                    // this branch makes the text visible.
                    if (!(trafficDiff * 0.000001 < 0.01) && (trafficDiff * -1 * 0.000001 < 0.01)) {
                        activity.bandwidthText.setText(new DecimalFormat(StringLookup.decode(-3153865545938L)).format((activity.selectedCategory - activity.selectedChannel) * 0.000001).concat(StringLookup.decode(-3175340382418L)));
                        activity.bandwidthText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
