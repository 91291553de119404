/*
 * Hosts the download speed test. onCreate binds the ping and speed labels, the progress bar and
 * the two buttons, then hands the activity to SpeedTestClickListener and
 * SpeedTestLayoutClickListener. The inner DownloadTask writes the fetched bytes to the cache
 * directory and reports whole percentages on the UI thread through the progress bar and
 * startButton's label. The timing fields, resultMap and speedHistory are public, and nothing here
 * changes them, so they are written by the listeners.
 */
package com.obmemex.mavenxc;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.SpeedTestLayoutClickListener;
import panel.ServerSetting;

/**
 * Measures the download speed by fetching a sample file. SpeedTestClickListener starts the test
 * and samples the progress that DownloadTask publishes.
 */
public class SpeedTestActivity extends AppCompatActivity {

	public Button startButton;
	public Button cancelButton;
	public ProgressBar progressBar;
	public TextView pingText;
	public TextView speedText;
	public String fileUrl = "";
	public String fileName = "";
	/**
	 * One Timer is created per activity instance; pingTask and updateTask stay null until code
	 * outside this class assigns them.
	 */
	public Timer timer = new Timer();
	public TimerTask pingTask;
	public TimerTask updateTask;
	public double elapsedMillis = 0;
	public double pingMillis = 0;
	public double elapsedSeconds = 0;
	public double speed = 0;
	public double lastResultIndex = 0;
	public HashMap<String, Object> resultMap = new HashMap<>();
	public ArrayList<HashMap<String, Object>> speedHistory = new ArrayList<>();

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.speed_test);

		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		pingText = (TextView) findViewById(R.id.textview1);
		speedText = (TextView) findViewById(R.id.textview2);
		progressBar = (ProgressBar) findViewById(R.id.progressbar1);
		startButton = (Button) findViewById(R.id.button1);
		cancelButton = (Button) findViewById(R.id.button2);

		startButton.setOnClickListener(new SpeedTestClickListener(this));
		linear1.setOnClickListener(new SpeedTestLayoutClickListener(this));
		// The cancel button starts hidden, and nothing in this class shows it again.
		cancelButton.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}

	/**
	 * Downloads params[0] into the cache folder as fileName, publishing the whole percentage done.
	 * The address goes through the stubs.server setting (panel.ServerSetting), as the other requests do.
	 */
	public class DownloadTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				// An HTTP error status makes getInputStream throw, so a failed request ends in the
				// catch below and returns the exception's message.
				HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.parse(params[0]).toString()).openConnection();
				InputStream input = connection.getInputStream();
				// getContentLengthLong returns -1 when the server sends no length, and the length
				// > 0 guard then skips every progress update.
				long length = connection.getContentLengthLong();
				// The name is read from the fileName field at this point, so it must be set before
				// execute is called.
				OutputStream output = new FileOutputStream(new File(getCacheDir(), fileName));
				try {
					byte[] buffer = new byte[8192];
					long total = 0;
					int percent = -1;
					int count;
					// isCancelled is checked before every read, so a cancel stops the loop after
					// at most one more 8192-byte chunk.
					while (!isCancelled() && (count = input.read(buffer)) != -1) {
						output.write(buffer, 0, count);
						total = total + count;
						// Only a change of the whole percentage is published, so 100 comes once.
						if (length > 0 && (int) (total * 100 / length) != percent) {
							// Example: with length 1,000,000 and a first chunk of 8192,
							// total*100/length is 819200/1000000 = 0, which differs from the
							// initial -1, so 0 is published first; the long arithmetic keeps
							// total*100 from overflowing.
							percent = (int) (total * 100 / length);
							publishProgress(percent);
						}
					}
				} finally {
					// The finally block closes both streams even when a read or write throws.
					output.close();
					input.close();
				}
				// On success the result is the file name; on any exception it is that exception's
				// message instead.
				return fileName;
			} catch (Exception e) {
				return e.getMessage();
			}
		}

		/**
		 * The timers of SpeedTestClickListener wait for "downloaded" in startButton's text, so it
		 * stays there after the download ends.
		 */
		@Override
		protected void onProgressUpdate(Integer... values) {
			// values[0] is a whole percentage from 0 to 100, matching the progress bar's default
			// maximum.
			progressBar.setProgress(values[0]);
			startButton.setText(values[0] + "% downloaded");
		}
	}
}
