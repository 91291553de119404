/*
 * Checks the recordings and downloads screens along one shared path. store writes a 2 MB file
 * under external storage and lists it in the screen's prefs as a one-entry JSON array.
 * playAndDelete then checks the row's text, plays the file through the built-in player and through
 * an external app, and deletes it. Both screens use the same row ids and the same player_type
 * prefs, so one helper serves both tests.
 */
package com.obmemex.mavenxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsDownloadsTest {

    @Before
    public void setUp() {
        // Both screens list and delete files under external storage, so read and write permission
        // are granted before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 2 MB file in the folder the screen reads, listed under its prefs as the jobs store it. */
    static File store(String folder, String name, String prefs, String key, String entry) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // 2 << 20 is 2,097,152 bytes; setLength gives the file that size without writing content,
        // and the size column reads that length.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) { out.setLength(2 << 20); }
        // The entry is wrapped in brackets so the key holds a JSON array of one item, matching
        // what the screen parses.
        RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).edit()
                .putString(key, "[" + entry + "]").commit();
        // An empty player_r makes the first tap open the built-in player.
        RuntimeEnvironment.getApplication().getSharedPreferences("player_type", 0).edit()
                .putString("player_r", "").commit();
        return file;
    }

    /** Checks the row, plays it from a tap and from its play icon, then deletes it. */
    static void playAndDelete(Activity screen, ListView list, File file, String prefs, String key) {
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Film", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
        assertEquals("2026-12-16", ((TextView) row.findViewById(R.id.textview2)).getText().toString());
        // The pattern accepts any hundredths digit after "2.0", so it does not pin down the
        // divisor or rounding the screen uses.
        assertTrue(((TextView) row.findViewById(R.id.textview3)).getText().toString().matches("Size :   2\\.0\\d MB"));

        list.performItemClick(row, 0, 0);
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // play-icon click.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), play.getStringExtra("video_url"));
        assertEquals("true", play.getStringExtra("offline"));
        // Once player_r names a package, the play icon sends ACTION_VIEW with that package and the
        // file path as data.
        RuntimeEnvironment.getApplication().getSharedPreferences("player_type", 0).edit()
                .putString("player_r", "org.videolan.vlc").commit();
        row.findViewById(R.id.imageview3).performClick();
        Intent external = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(file.getAbsolutePath(), external.getDataString());

        // imageview2 asks for confirmation; the positive button deletes the file, and idling the
        // main looper runs the posted work before the checks.
        row.findViewById(R.id.imageview2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getCount());
        // The prefs key is left holding an empty array rather than being removed.
        assertEquals("[]", screen.getSharedPreferences(prefs, 0).getString(key, ""));
    }

    @Test
    public void recordingRowShowsPlaysAndIsDeleted() throws Exception {
        File file = store("SampleMedia", "Film", "recording", "records", "{\"name\":\"Film\",\"date\":\"2026-12-16\"}");
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        playAndDelete(records, records.recordList, file, "recording", "records");
    }

    @Test
    public void downloadRowShowsPlaysAndIsDeleted() throws Exception {
        File file = store("FemtoPlayer-IPTV", "film.mp4", "ep_vod", "ep_vod",
                "{\"name\":\"Film\",\"date\":\"2026-12-16\",\"path\":\"film.mp4\"}");
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        playAndDelete(downloads, downloads.listView, file, "ep_vod", "ep_vod");
    }
}
