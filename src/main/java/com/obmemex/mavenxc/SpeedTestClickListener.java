/*
 * Runs a download speed test. The click starts a DownloadTask on fileUrl and schedules two
 * TimerTasks on activity.timer. pingTask adds one to pingMillis every millisecond. updateTask,
 * every 250 ms, turns the counters and progressBar into ping and speed readings once the start
 * button text contains downloaded. After the progress reaches 100 and five readings exist, it
 * shows their average and resets the shared counters. A cancel listener installed on each run can
 * stop everything early.
 */
package com.obmemex.mavenxc;

import android.view.View;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.TimerTask;

public class SpeedTestClickListener implements View.OnClickListener {
        public final SpeedTestActivity activity;

        public SpeedTestClickListener(SpeedTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // While a run is active, only the cancel button is visible.
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.startButton.setVisibility(View.GONE);
            activity.fileUrl = "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_1280_10MG.mp4";
            // A new DownloadTask is made for every click and started with fileUrl.
            SpeedTestActivity.DownloadTask downloadTask = activity.new DownloadTask();
            activity.fileName = "speed_test.mp4";
            downloadTask.execute(activity.fileUrl);
            // Only elapsedMillis is zeroed at start; pingMillis, speed, elapsedSeconds and
            // speedHistory are reset only at the end of a finished run or by cancel.
            activity.elapsedMillis = 0.0;
            // New TimerTask objects are built on every click because a cancelled TimerTask cannot
            // be scheduled again. Each one posts its work through runOnUiThread, so counters and
            // views change only on the UI thread.
            activity.pingTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Millisecond counter, later used to estimate the ping
                            activity.pingMillis = activity.pingMillis + 1.0;
                            // Check if download has been finished
                            if (activity.startButton.getText().toString().contains("downloaded")) {
                                activity.pingTask.cancel();
                            }
                        }
                    });
                }
            };

            // With a 1 ms period, pingMillis grows by about one per tick until the button text
            // contains downloaded.
            activity.timer.scheduleAtFixedRate(activity.pingTask, 0, 1);
            activity.updateTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing here runs until the start button text contains downloaded.
                            // This listener only ever sets Cancel Test and Start Speed Test.
                            if (activity.startButton.getText().toString().contains("downloaded")) {
                                activity.pingTask.cancel();
                                // Above 301 counted ticks, 300 is subtracted; otherwise 100 is. A
                                // count of 450 shows 150, and 250 also shows 150.
                                if (activity.pingMillis - 300.0 > 1.0) {
                                    activity.pingText.setText("Ping : " + new DecimalFormat("0.01").format((activity.pingMillis - 300.0)) + " ms");
                                } else {
                                    activity.pingText.setText("Ping : " + new DecimalFormat("0.01").format((activity.pingMillis - 100.0)) + " ms");
                                }
                                // Calculate download speed
                                activity.elapsedMillis = activity.elapsedMillis + 250.0;
                                // elapsedMillis grows 250 per tick, counted only from ticks after
                                // downloaded appears. With progress 100 the numerator is 10, so
                                // after four ticks elapsedSeconds is 1.0, speed is 10, and 80 is
                                // shown after the factor 8.
                                activity.elapsedSeconds = 0.001 * activity.elapsedMillis;
                                activity.speed = (0.010 * activity.progressBar.getProgress()) * 10.0 / activity.elapsedSeconds;
                                // Show resulting speed
                                activity.speedText.setText((new DecimalFormat("0.01").format(activity.speed * 8.0)) + " MB/s");

                                // Create result map
                                activity.resultMap = new HashMap<>();
                                // The stored value already includes the factor 8, so the average
                                // below is displayed without multiplying again.
                                activity.resultMap.put("speed", String.valueOf(activity.speed * 8.0));
                                activity.speedHistory.add(activity.resultMap);
                                // Stop once the download is completed and five speed results exist
                                if ((0.010 * activity.progressBar.getProgress()) * 10.0 == 10.0 && activity.speedHistory.size() >= 5) {
                                    activity.updateTask.cancel();
                                    // Speed readings are kept as strings in maps, so each is
                                    // parsed back to double for the five-value average.
                                    activity.lastResultIndex = activity.speedHistory.size() - 1;
                                    // Average of the last 5 speed results
                                    double lastResult = Double.parseDouble(activity.speedHistory.get((int) activity.lastResultIndex).get("speed").toString());
                                    double secondLastResult = Double.parseDouble(activity.speedHistory.get((int) activity.lastResultIndex - 1).get("speed").toString());
                                    double thirdLastResult = Double.parseDouble(activity.speedHistory.get((int) activity.lastResultIndex - 2).get("speed").toString());
                                    double fourthLastResult = Double.parseDouble(activity.speedHistory.get((int) activity.lastResultIndex - 3).get("speed").toString());
                                    activity.speed = Double.parseDouble(activity.speedHistory.get((int) activity.lastResultIndex - 4).get("speed").toString())
                                            + fourthLastResult + thirdLastResult + secondLastResult + lastResult;
                                    activity.speed = activity.speed / 5.0;

                                    // Show resulting speed
                                    activity.speedText.setText((new DecimalFormat("0.01").format(activity.speed)) + " MB/s");
                                    activity.cancelButton.setVisibility(View.GONE);
                                    activity.startButton.setVisibility(View.VISIBLE);

                                    // Reset values
                                    activity.speed = 0.0;
                                    activity.elapsedMillis = 0.0;
                                    activity.pingMillis = 0.0;
                                    activity.elapsedSeconds = 0.0;
                                    activity.speedHistory.clear();
                                }
                            }
                        }
                    });
                }
            };

            // The 250 ms period matches the 250 added to elapsedMillis per tick.
            activity.timer.scheduleAtFixedRate(activity.updateTask, 0, 250);
            activity.startButton.setText("Cancel Test");
            // The cancel listener is replaced on each start so that it refers to this run's
            // downloadTask.
            activity.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the download, then both timer tasks, then applies the same resets as a
                    // finished run and restores the idle buttons.
                    downloadTask.cancel(true);
                    activity.startButton.setVisibility(View.VISIBLE);
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.updateTask.cancel();
                    activity.pingTask.cancel();
                    activity.speed = 0.0;
                    activity.elapsedMillis = 0.0;
                    activity.pingMillis = 0.0;
                    activity.elapsedSeconds = 0.0;
                    activity.speedHistory.clear();
                    activity.startButton.setText("Start Speed Test");
                }
            });
        }
    }
