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
            activity.downloadButton.setVisibility(View.VISIBLE);
            activity.startButton.setVisibility(View.GONE);
            activity.lastUrl = "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_1280_10MG.mp4";
            SpeedTestActivity.DownloadTask downloadTask = activity.new DownloadTask();
            activity.fileName = "speed_test.mp4";
            downloadTask.execute(activity.lastUrl);
            activity.averageSpeed = 0.0;
            activity.timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Millisecond counter, later used to estimate the ping
                            activity.maxSpeed = activity.maxSpeed + 1.0;
                            // Check if download has been finished
                            if (activity.startButton.getText().toString().contains("downloaded")) {
                                activity.timeoutTask.cancel();
                            }
                        }
                    });
                }
            };

            activity.timer.scheduleAtFixedRate(activity.timeoutTask, 0, 1);
            activity.updateTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.startButton.getText().toString().contains("downloaded")) {
                                activity.timeoutTask.cancel();
                                if (activity.maxSpeed - 300.0 > 1.0) {
                                    activity.pingText.setText("Ping : " + new DecimalFormat("0.01").format((activity.maxSpeed - 300.0)) + " ms");
                                } else {
                                    activity.pingText.setText("Ping : " + new DecimalFormat("0.01").format((activity.maxSpeed - 100.0)) + " ms");
                                }
                                // Calculate download speed
                                activity.averageSpeed = activity.averageSpeed + 250.0;
                                activity.lastSpeed = 0.001 * activity.averageSpeed;
                                activity.elapsedTime = (0.010 * activity.progressBar.getProgress()) * 10.0 / activity.lastSpeed;
                                // Show resulting speed
                                activity.speedText.setText((new DecimalFormat("0.01").format(activity.elapsedTime * 8.0)) + " MB/s");

                                // Create result map
                                activity.resultMap = new HashMap<>();
                                activity.resultMap.put("speed", String.valueOf(activity.elapsedTime * 8.0));
                                activity.speedHistory.add(activity.resultMap);
                                // Stop once the download is completed and five speed results exist
                                if ((0.010 * activity.progressBar.getProgress()) * 10.0 == 10.0 && activity.speedHistory.size() >= 5) {
                                    activity.updateTask.cancel();
                                    activity.startTime = activity.speedHistory.size() - 1;
                                    // Average of the last 5 speed results
                                    double lastResult = Double.parseDouble(activity.speedHistory.get((int) activity.startTime).get("speed").toString());
                                    double secondLastResult = Double.parseDouble(activity.speedHistory.get((int) activity.startTime - 1).get("speed").toString());
                                    double thirdLastResult = Double.parseDouble(activity.speedHistory.get((int) activity.startTime - 2).get("speed").toString());
                                    double fourthLastResult = Double.parseDouble(activity.speedHistory.get((int) activity.startTime - 3).get("speed").toString());
                                    activity.elapsedTime = Double.parseDouble(activity.speedHistory.get((int) activity.startTime - 4).get("speed").toString())
                                            + fourthLastResult + thirdLastResult + secondLastResult + lastResult;
                                    activity.elapsedTime = activity.elapsedTime / 5.0;

                                    // Show resulting speed
                                    activity.speedText.setText((new DecimalFormat("0.01").format(activity.elapsedTime)) + " MB/s");
                                    activity.downloadButton.setVisibility(View.GONE);
                                    activity.startButton.setVisibility(View.VISIBLE);

                                    // Reset values
                                    activity.elapsedTime = 0.0;
                                    activity.averageSpeed = 0.0;
                                    activity.maxSpeed = 0.0;
                                    activity.lastSpeed = 0.0;
                                    activity.speedHistory.clear();
                                }
                            }
                        }
                    });
                }
            };

            activity.timer.scheduleAtFixedRate(activity.updateTask, 0, 250);
            activity.startButton.setText("Cancel Test");
            activity.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadTask.cancel(true);
                    activity.startButton.setVisibility(View.VISIBLE);
                    activity.downloadButton.setVisibility(View.GONE);
                    activity.updateTask.cancel();
                    activity.timeoutTask.cancel();
                    activity.elapsedTime = 0.0;
                    activity.averageSpeed = 0.0;
                    activity.maxSpeed = 0.0;
                    activity.lastSpeed = 0.0;
                    activity.speedHistory.clear();
                    activity.startButton.setText("Start Speed Test");
                }
            });
        }
    }
