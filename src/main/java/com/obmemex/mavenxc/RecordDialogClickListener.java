/*
 * Handles a tap on LiveActivity's record control. It builds a name-entry dialog on the activity's
 * shared dialogBuilder. On confirmation it starts a DownloadTask for recordUrl, a pulsing
 * animation on stopButton, and two timer tasks that count seconds and minutes on screen. The
 * chosen name is stored with a formatted time in a new map, which is appended to the recordings
 * list and saved back through recordingPrefs. The stop listener installed here captures the same
 * DownloadTask instance, so stop cancels the task this dialog started.
 */
package com.obmemex.mavenxc;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.TimerTask;

import app.ui.FileUtils;
import app.ui.PreferenceListWriter;

public class RecordDialogClickListener implements View.OnClickListener {

	/**
	 * The activity whose views, timer, preferences and recording fields every step here reads and
	 * writes; the listener keeps no state of its own beyond this reference.
	 */
	public final LiveActivity activity;

	@Override
	public void onClick(View _view) {
		// A new task is made on every tap, and both the positive button and the stop listener
		// below capture this instance.
		final LiveActivity.DownloadTask downloadTask = activity.new DownloadTask();
		final TextView name_show = new TextView(activity);
		final LinearLayout.LayoutParams linear_name = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		name_show.setPadding(20, 10, 60, 20);
		name_show.setText(v5.a_2.a(-7148185131218L));
		name_show.setLayoutParams(linear_name);
		
		final EditText name_edit = new EditText(activity);
		final LinearLayout.LayoutParams linear_name2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		name_edit.setPadding(20, 10, 60, 20);
		// The default name is a random number from 0 to 9000 inclusive, since nextInt(9001),
		// followed by the last path segment of recordUrl. For example, 42 and "live.ts" give
		// "42live.ts". recordUrl must have a path segment, because concat throws on null.
		name_edit.setText(String.valueOf((long)(new Random().nextInt((9000 - 0) + 1) + 0)).concat(Uri.parse(activity.recordUrl).getLastPathSegment()));
		name_edit.setLayoutParams(linear_name2);
		LinearLayout linear_root = new LinearLayout(activity);
		linear_root.setPadding(60, 10, 60, 20); linear_root.setOrientation(LinearLayout.VERTICAL);
		linear_root.addView(name_show);
		linear_root.addView(name_edit);
		// dialogBuilder belongs to the activity, so its view, title and both buttons are set again
		// on each tap before create() is called at the end.
		activity.dialogBuilder.setView(linear_root);
		// The directory is checked and created on each tap, before the dialog is shown and so
		// before any recording can start.
		if (!(FileUtils.isExistingDirectory(FileUtils.getExternalStorageRoot().concat(v5.a_2.a(-7208314673362L))))) {
			FileUtils.createDirectories(FileUtils.getExternalStorageRoot().concat(v5.a_2.a(-7285624084690L)));
		}
		activity.dialogBuilder.setTitle(activity.getString(R.string.recording).concat(activity.scrollingTitle.getText().toString()));
		activity.dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
						
				}
			}); activity.dialogBuilder.setPositiveButton(activity.getString(R.string.start_recording), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
						// commit() writes synchronously, so this value is stored before the
						// animation and counters start.
						activity.recordingPrefs.edit().putString(v5.a_2.a(-6624199121106L), v5.a_2.a(-6667148794066L)).commit();
							activity.pulseAnimator.setTarget(activity.stopButton);
							activity.pulseAnimator.setPropertyName(v5.a_2.a(-6688623630546L));
							// Animates the named property of stopButton from 0 to 1 and back. Each
							// run lasts 500 ms and the animation repeats 500 times, so it runs 501
							// times, about 250.5 seconds, and then stops.
							activity.pulseAnimator.setFloatValues(0.0f, 1.0f);
						activity.pulseAnimator.setDuration(500);
						activity.pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
						activity.pulseAnimator.setRepeatCount(500);
							activity.pulseAnimator.start();
						// Both counters restart from fixed text on each recording; the tick
						// handlers parse these strings with parseDouble, so they must hold numeric
						// text.
						activity.recordSeconds = v5.a_2.a(-6714393434322L);
						activity.recordMinutes = v5.a_2.a(-6727278336210L);
						v5.a_2.a(-6740163238098L);
						activity.recordSecondsText.setText(activity.recordSeconds);
						activity.recordMinutesText.setText(activity.recordMinutes);
						activity.recordSecondsText.setVisibility(View.VISIBLE);
							activity.recordSeparatorText.setVisibility(View.VISIBLE);
						activity.recordMinutesText.setVisibility(View.VISIBLE);
							activity.secondsTask = new TimerTask() {
								@Override
								public void run() {
									activity.runOnUiThread(new Runnable() {
											public void run() {
													// Stop cancels both timer tasks; a tick already
													// under way when it does finds stopButton
													// disabled and changes nothing.
													if (!(activity.stopButton.isEnabled())) {
														activity.secondsTask.cancel();
													}
													else {
														// Adds one to the parsed seconds. Below 9 the new
														// number gets a fixed prefix; from 9 on it is the
														// plain number. For example, 3 becomes the prefix
														// followed by 4, and 9 becomes 10.
														activity.recordSeconds = Double.parseDouble(activity.recordSeconds) < 9 ? v5.a_2.a(-6589839382738L).concat(String.valueOf((long)(Double.parseDouble(activity.recordSeconds) + 1))) : String.valueOf((long)(Double.parseDouble(activity.recordSeconds) + 1));
														// When the new text matches one fixed value it is
														// swapped for another; the minute count does not
														// rely on this, because minutesTask keeps its own
														// schedule.
														if (activity.recordSeconds.equals(v5.a_2.a(-6598429317330L))) {
															activity.recordSeconds = v5.a_2.a(-6611314219218L);
														}
														activity.recordSecondsText.setText(activity.recordSeconds);
													}
												}
										});
								}
							};
						// The first tick comes after one second, then one every second; each tick
						// moves to the UI thread because it touches views.
						activity.timer.scheduleAtFixedRate(activity.secondsTask, 1000, 1000);
							activity.minutesTask = new TimerTask() {
								@Override
								public void run() {
									activity.runOnUiThread(new Runnable() {
											public void run() {
													if (!(activity.stopButton.isEnabled())) {
														activity.minutesTask.cancel();
													}
													else {
														// Minutes advance by one per tick of their own task,
														// not from the seconds value.
														activity.recordMinutes = String.valueOf((long)(Double.parseDouble(activity.recordMinutes) + 1));
														activity.recordMinutesText.setText(activity.recordMinutes);
													}
												}
										});
								}
							};
						// The first minute tick comes 60 s after start, then every 60 s on the
						// same timer as the seconds task.
						activity.timer.scheduleAtFixedRate(activity.minutesTask, 60000, 60000);
						// Record is swapped for stop, and stop is enabled; the tick handlers keep
						// counting only while stopButton stays enabled.
						activity.recordButton.setVisibility(View.GONE);
						activity.stopButton.setVisibility(View.VISIBLE);
							activity.stopButton.setEnabled(true);
						activity.recordUrl = activity.recordUrl;
							// The name is read from the field when the user confirms, so any edits
							// to the suggested name are kept.
							activity.fileName = name_edit.getText().toString();
						// recordUrl is the task's single argument.
						downloadTask.execute(activity.recordUrl);
						try {
								// The stored list replaces recordings only when the stored text
								// contains the marker. A parse failure is swallowed and the
								// previous in-memory list is kept.
								if (activity.recordingPrefs.getString(v5.a_2.a(-6753048139986L), v5.a_2.a(-6787407878354L)).contains(v5.a_2.a(-6791702845650L))) {
									// The TypeToken lets Gson build a list of string-keyed maps
									// instead of raw types.
									activity.recordings = new Gson().fromJson(activity.recordingPrefs.getString(v5.a_2.a(-6800292780242L), v5.a_2.a(-6834652518610L)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
								}
							
						} catch (Exception e) {
						}
						// A fresh map per recording keeps the entries already in recordings
						// unchanged.
						activity.recording = new HashMap<>();
						activity.recording.put(v5.a_2.a(-6838947485906L), activity.fileName);
						// Stores the time held in activity.calendar, formatted with a fixed
						// pattern.
						activity.recording.put(v5.a_2.a(-6860422322386L), new SimpleDateFormat(v5.a_2.a(-6881897158866L)).format(activity.calendar.getTime()));
						activity.recording.put(v5.a_2.a(-6967796504786L), v5.a_2.a(-7006451210450L));
						// Each confirmed recording adds one entry at the end, so the list keeps
						// the order in which recordings started.
						activity.recordings.add(activity.recording);
						// The whole list is written back, not just the new entry.
						PreferenceListWriter.saveList(new Gson(), activity.recordings, activity.recordingPrefs.edit(), v5.a_2.a(-7010746177746L));
					}
			});
		// The stop listener is replaced on every tap, so it always refers to the downloadTask made
		// in this call.
		activity.dialogBuilder.create().show();
		activity.stopButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// Passing true asks the task to stop even while it is running.
						downloadTask.cancel(true);
						activity.recordButton.setVisibility(View.VISIBLE);
						activity.stopButton.setVisibility(View.GONE);
							activity.recordSeparatorText.setVisibility(View.GONE);
						// Counter views and fields go back to fixed text, so the next recording
						// starts from the same state.
						activity.recordSecondsText.setText(v5.a_2.a(-7045105916114L));
						activity.recordMinutesText.setText(v5.a_2.a(-7049400883410L));
						activity.recordMinutesText.setVisibility(View.GONE);
						activity.recordSecondsText.setVisibility(View.GONE);
						activity.recordSeconds = v5.a_2.a(-7053695850706L);
						activity.recordMinutes = v5.a_2.a(-7066580752594L);
						// Stop also writes to recordingPrefs with commit(), so the stored value
						// changes at once.
						activity.recordingPrefs.edit().putString(v5.a_2.a(-7079465654482L), v5.a_2.a(-7122415327442L)).commit();
							// The counters of this recording stop here, so a recording started
							// next is counted by its own tasks alone.
							activity.secondsTask.cancel();
							activity.minutesTask.cancel();
							// Stop stays disabled until the next confirmation enables it again.
							activity.stopButton.setEnabled(false);
					}
			});
	}

	/**
	 * Every handler dereferences the activity, so it must not be null.
	 */
	public RecordDialogClickListener(LiveActivity activity) {
		this.activity = activity;
	}
}
