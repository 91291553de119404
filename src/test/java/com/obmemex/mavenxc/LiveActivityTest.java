/*
 * Robolectric tests of LiveActivity against a local HttpServer that answers with categories,
 * channels or a 3000-byte body for /rec. The fixtures build maps under keys made by k, so they
 * match the text the activity looks up. setUp stores the login, the player choice and the
 * favourites, opens the main menu and then LiveActivity, and waits until both lists fill and a
 * channel plays. tearDown cancels the activity timer and stops the server.
 */
package com.obmemex.mavenxc;

import static com.obmemex.mavenxc.EpgActivityTest.rows;
import static com.obmemex.mavenxc.EpgActivityTest.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.FileUtils;
import app.ui.TrackSelectionDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    // Channel fields under the hidden ids the Live listeners read them (ids, names, category, logos).
    static final long[] ID = {-3385793779922L, -3892599920850L, -4017153972434L, -4734413510866L, -5473147885778L,
            -5584817035474L, -8561229371602L, -5670716381394L, -5743730825426L, -5812450302162L, -5881169778898L,
            -5975659059410L, -1130935949522L};
    static final long[] NAME = {-3510347831506L, -3617722013906L, -624129808594L, -5627766708434L};
    static final long[] ICON = {-3531822667986L, -3639196850386L};
    final Gson gson = new Gson();
    HttpServer server;
    String channels;
    LiveActivity live;

    /**
     * Every fixture key goes through here, so test keys are the same text the activity resolves.
     */
    static String k(long id) {
        return v5.a_2.a(id);
    }

    static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textview2)).getText().toString();
    }

    /**
     * The same id goes under every id key and the same name under every name key, so whichever key
     * a listener reads finds the value. name and stream_icon are also set under their plain keys.
     */
    static Map<String, Object> channel(String id, String name, String category) {
        Map<String, Object> map = new HashMap<>();
        for (long key : ID) map.put(k(key), id);
        for (long key : NAME) map.put(k(key), name);
        for (long key : ICON) map.put(k(key), "");
        map.put(k(-1182475557074L), category);
        map.put("name", name);
        map.put("stream_icon", "");
        return map;
    }

    static Map<String, Object> category(String id, String name) {
        return Map.of("category_name", name, k(-7457422776530L), id, k(-1234015164626L), id, k(-1285554772178L), name);
    }

    static Map<String, Object> favourite(String owner, String name) {
        // Whether a favourite shows for this user is decided by the owner value.
        return Map.of(k(-791633533138L), "1", k(-980612094162L), owner, "name", name, "stream_icon", "");
    }

    @Before
    public void setUp() throws Exception {
        String categories = gson.toJson(List.of(category("1", "News"), category("2", "Sports")));
        channels = gson.toJson(List.of(channel("101", "News One", "1"), channel("102", "World News", "1"),
                channel("201", "Sport Live", "2")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            // The /rec path gets 3000 zero bytes, the stream the recording test saves. Other
            // requests are answered by the action in the query, and anything else gets an empty
            // JSON object.
            byte[] body = exchange.getRequestURI().getPath().equals("/rec") ? new byte[3000]
                    : (query.contains("get_live_categories") ? categories : query.contains("get_live_streams") ? channels : "{}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        // Login in "info"; the stream base the recording reads; the in-app player chosen.
        context.getSharedPreferences("info", 0).edit().putString("server_url", url).putString("username", "demo")
                .putString("password", "demo123").putString(k(-3707916327122L), url + "/rec").commit();
        context.getSharedPreferences("player_type", 0).edit().putString(k(-4060103645394L), k(-4103053318354L)).commit();
        // Stored favourites: one of this user (owner = username extra + stored value), one of another.
        context.getSharedPreferences("favourite", 0).edit().putString(k(-6138867816658L), gson.toJson(List.of(
                favourite("demo" + k(-976317126866L), "Kids TV"), favourite("other", "Other TV")))).commit();
        // Opened from the main menu, which shows its spinner first.
        Robolectric.buildActivity(MainMenuActivity.class, MainMenuTest.launch(true, url)).setup().get().liveButton.performClick();
        // The username is passed under two keys, each read by a different part of the activity.
        Intent intent = new Intent(context, LiveActivity.class).putExtra(k(-6048673503442L), "demo").putExtra(k(-890417780946L), "demo");
        live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // Removes any default uncaught-exception handler, so exceptions on other threads fall back
        // to the JVM's own reporting.
        Thread.setDefaultUncaughtExceptionHandler(null);
        until(() -> rows(live.categoryList) == 2 && rows(live.channelList) == 3 && live.player.getMediaSource() != null);
    }

    @After
    public void tearDown() {
        // The timer is cancelled so its thread does not keep running into the next test.
        live.timer.cancel();
        server.stop(0);
    }

    String playing() {
        return live.player.getMediaSource().getUri().toString();
    }

    @Test
    public void listsFillAndFilterAndAChannelPlaysAndASwipeZaps() {
        // The load stores the list under one hidden id; category, all and search read it under others.
        live.channelPrefs.edit().putString(k(-1113756080338L), channels).putString(k(-752978827474L), channels)
                .putString(k(-606949939410L), channels).commit();
        // The first channel is played on load, its stream address built from the stored login.
        assertEquals(live.streamUrl, playing());
        assertTrue(playing().contains("101"));
        // Once the channel plays, the main menu's spinner is hidden.
        assertFalse(MainMenuActivity.progressDialog.isShowing());
        assertEquals("News One", live.scrollingTitle.getText().toString());

        // Category position 1 is Sports, which holds one channel; channelsButton brings back all
        // three.
        live.categoryList.performItemClick(null, 1, 1);
        assertEquals(1, rows(live.channelList));
        assertEquals("Sport Live", row(live.channelList, 0));
        live.channelsButton.performClick();
        assertEquals(3, rows(live.channelList));

        live.searchIcon.performClick();
        // The search covers all channels and ignores case, so NEWS leaves News One and World News.
        live.searchBox.setText("NEWS");
        assertEquals(2, rows(live.channelList));
        assertEquals("World News", row(live.channelList, 1));

        // The channel number's format is a hidden text; it is written as that format would give it.
        swipe(live.playerView, "001", 100, 400);
        // A left-to-right swipe with 001 showing moves to the next channel in the shown list,
        // World News with id 102.
        assertTrue(playing().contains("102"));
        assertEquals("World News", live.scrollingTitle.getText().toString());

        // There is no channel before the first nor after the last: the swipe leaves the list as it is.
        for (View view : new View[] {live.playerView, live.videoContainer}) {
            swipe(view, "001", 400, 100);
            swipe(view, "002", 100, 400);
            // After each swipe at either end, the checked row is still 1.
            assertEquals(1, live.channelList.getCheckedItemPosition());
        }

        // A channel whose number field is missing still opens.
        live.channels.get(0).remove(k(-4017153972434L));
        live.channels.get(0).remove(k(-5584817035474L));
        live.channelList.performItemClick(null, 0, 0);
        assertEquals("News One", live.scrollingTitle.getText().toString());
    }

    /** A horizontal swipe on view from x to toX while the now-playing label reads number. */
    void swipe(View view, String number, int x, int toX) {
        // The label is set before each swipe, since the zap starts from the number it shows.
        live.channelNumberText.setText(number);
        long t = SystemClock.uptimeMillis();
        // DOWN, a MOVE halfway and UP, 20 ms apart and all at y 100, so the gesture is purely
        // horizontal.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void favouritesAreListedRemovedAndAdded() {
        // Only the favourite whose owner matches this user is shown.
        live.favoritesButton.performClick();
        assertEquals(1, rows(live.favoritesList));
        assertEquals("Kids TV", row(live.favoritesList, 0));
        live.favoritesList.getOnItemLongClickListener().onItemLongClick(live.favoritesList, null, 0, 0);
        assertEquals(0, rows(live.favoritesList));
        // The stored list is rewritten as an empty JSON array.
        assertEquals("[]", live.favoritePrefs.getString(k(-3093736003794L), ""));

        // Position 2 is Sport Live; it is added to favorites and saved, and a toast is shown.
        live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 2, 2);
        assertEquals(1, live.favorites.size());
        assertEquals("Sport Live added to favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(live.favoritePrefs.getString(k(-6138867816658L), "").contains("201"));
    }

    @Test
    public void recordWritesTheStreamAndItsEntryAndTheTrackDialogOpens() throws Exception {
        // Record asks for confirmation first; the positive button starts the recording.
        live.recordButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        while (live.fileName.isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(live.fileName.endsWith("rec"));
        File file = new File(FileUtils.getExternalStorageRoot() + "/SampleMedia/" + live.fileName);
        // The looper is not run meanwhile: the counters' ticks step texts that are hidden.
        for (int i = 0; i < 500 && file.length() < 3000; i++) Thread.sleep(10);
        // All 3000 bytes served for /rec reach the file.
        assertEquals(3000, file.length());
        assertTrue(live.recordingPrefs.getString(k(-7010746177746L), "").contains(live.fileName));
        // Held so its state can be checked once stop has run.
        TimerTask minutes = live.minutesTask;
        live.stopButton.performClick();
        assertTrue(!live.stopButton.isEnabled());
        // The minute counter is already cancelled, so a recording started next is not counted twice.
        assertFalse(minutes.cancel());

        // A stream with two video tracks and one audio track.
        TrackGroupArray[] groups = {new TrackGroupArray(2), new TrackGroupArray(1)};
        // Set directly, so the dialog builds its tabs from these two groups.
        live.trackSelector.currentMappedTrackInfo = new MappedTrackInfo(new int[] {2, 1}, groups);
        live.tracksButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionDialogFragment tracks = (TrackSelectionDialogFragment) live.getFragmentManager().getFragments().get(0);
        ViewGroup pager = tracks.getView().findViewById(R.id.track_selection_dialog_view_pager);
        // Rows: off, then one per track group. The second video track, then audio off, then OK.
        ((ViewGroup) pager.findViewById(R.id.exo_track_selection_view)).getChildAt(2).performClick();
        ((ViewGroup) tracks.getView().findViewById(R.id.track_selection_dialog_tab_layout)).getChildAt(1).performClick();
        ((ViewGroup) pager.findViewById(R.id.exo_track_selection_view)).getChildAt(0).performClick();
        tracks.getView().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        Parameters chosen = live.trackSelector.parametersReference.get();
        // The row picked in the video tab becomes override group 1, track 0 for renderer 0, which
        // stays enabled. Choosing off in the audio tab disables renderer 1.
        assertEquals(new SelectionOverride(1, 0), chosen.getSelectionOverride(0, groups[0]));
        assertFalse(chosen.getRendererDisabled(0));
        assertTrue(chosen.getRendererDisabled(1));
    }
}
