/*
 * Periodic timer job that measures how many bytes the device received between two ticks and writes
 * that figure into LiveActivity.bandwidthText. The work is posted through runOnUiThread because a
 * timer thread must not touch views. The two counters are fields on the activity, so they survive
 * from one run to the next.
 */
package app.ui;

import android.net.TrafficStats;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

import java.text.DecimalFormat;
import java.util.TimerTask;

import strings.StringLookup;

/**
 * Each tick overwrites the smaller of receivedBytesA and receivedBytesB with a fresh
 * received-byte total, then shows the difference in millions of bytes.
 */
public class LiveTrafficTask extends TimerTask {
    public final LiveActivity activity;

    public LiveTrafficTask(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the counters are equal the else branch runs, so receivedBytesA is
                // refreshed.
                if (activity.receivedBytesA > activity.receivedBytesB) {
                    try {
                        // The long total is narrowed to int; if the result is negative it is read
                        // again and its sign flipped. A thrown exception leaves the old value in
                        // place.
                        activity.receivedBytesB = (int) TrafficStats.getTotalRxBytes();

                        if (activity.receivedBytesB < 0) {
                            activity.receivedBytesB = (int) TrafficStats.getTotalRxBytes() * -1;
                        }
                    } catch (Exception ignored) {
                    }

                    int trafficDiff = activity.receivedBytesB - activity.receivedBytesA;

                    // Shows the text unless the difference is under 10,000 bytes either way: a
                    // difference of 25,000 gives 0.025 and is shown, while 4,000 gives 0.004 and
                    // is skipped.
                    if (!(trafficDiff * 0.000001 < 0.01) || !(trafficDiff * -1 * 0.000001 < 0.01)) {
                        activity.bandwidthText.setText(new DecimalFormat(StringLookup.decode(-3106620905682L)).format((activity.receivedBytesB - activity.receivedBytesA) * 0.000001).concat(StringLookup.decode(-3128095742162L)));
                    }
                } else {
                    try {
                        activity.receivedBytesA = (int) TrafficStats.getTotalRxBytes();

                        if (activity.receivedBytesA < 0) {
                            activity.receivedBytesA = (int) TrafficStats.getTotalRxBytes() * -1;
                        }
                    } catch (Exception ignored) {
                    }

                    int trafficDiff = activity.receivedBytesA - activity.receivedBytesB;

                    // This branch updates the text only for a non-negative difference of at least
                    // 10,000 bytes, and it also makes the view visible.
                    if (!(trafficDiff * 0.000001 < 0.01) && (trafficDiff * -1 * 0.000001 < 0.01)) {
                        activity.bandwidthText.setText(new DecimalFormat(StringLookup.decode(-3153865545938L)).format((activity.receivedBytesA - activity.receivedBytesB) * 0.000001).concat(StringLookup.decode(-3175340382418L)));
                        activity.bandwidthText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
