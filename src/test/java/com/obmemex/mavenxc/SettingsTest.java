/*
 * Robolectric tests for the settings, parental-control, player-choice and speed-test screens, each
 * driven against a local HTTP server on a free loopback port. A test starts either the PanelServer
 * through startPanel or a JDK HttpServer, then points the "stubs.server" system property at it.
 * After that it builds the activity, clicks its views and polls with EpgActivityTest.until while
 * background replies arrive. The panel and server fields hold whichever server a test started, and
 * tearDown stops only those and clears the property, so no test inherits another's address.
 */
package com.obmemex.mavenxc;

import static com.obmemex.mavenxc.EpgActivityTest.rows;
import static com.obmemex.mavenxc.EpgActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    PanelServer panel;
    HttpServer server;

    /**
     * Tests build expected keys and values through this call rather than as literals, so both
     * sides of each assertion come from the same conversion.
     */
    static String id(long id) {
        return v5.a_2.a(id);
    }

    @After
    public void tearDown() {
        // Cleared first so that a later test which starts no server of its own cannot reach a port
        // that has already been closed.
        System.clearProperty("stubs.server");
        if (panel != null) panel.stop();
        if (server != null) server.stop(0);
    }

    /**
     * Port 0 lets the panel take any free port, and url() reports the one it got. commit() writes
     * synchronously, so the saved account in "info" is already stored when the next activity is
     * built.
     */
    void startPanel() throws Exception {
        panel = PanelServer.start(0);
        System.setProperty("stubs.server", panel.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).edit()
                .putString("server_url", "http://iptv-provider.example").putString("username", "demo")
                .putString("password", "demo123").commit();
    }

    /** Settings with its update check answered by a local server (the panel has no such reply). */
    SettingsActivity openSettings() throws Exception {
        // Four-key JSON update reply; the first value is the store link and the last is the
        // download link, which the first test later expects the screen to open verbatim.
        byte[] reply = ("{\"" + id(-58146626803922L) + "\":\"market://details?id=app\",\"" + id(-58520288958674L)
                + "\":\"" + id(-58584713468114L) + "\",\"" + id(-58387144972498L) + "\":\"http://127.0.0.1/app.apk\"}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 picks a free port, and backlog 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/update.php", exchange -> {
            // The declared length equals the body length, so the client receives the whole reply
            // once the stream closes.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
        // Set before buildActivity, because setup() runs the activity through onCreate to onResume
        // and the address must already be in place by then.
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Opens the dialog that the view shows, and optionally presses one of its buttons.
     * DialogInterface button constants are non-zero, so 0 means open without pressing. Idling the
     * main looper runs whatever the button handler posted, and the dialog is returned so callers
     * can check its title.
     */
    static AlertDialog click(View view, int button) {
        view.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (button != 0) dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void optionDialogsStoreTheChoiceAndTheUpdateReplyOpensTheLinks() throws Exception {
        SettingsActivity settings = openSettings();
        click(settings.secondOptionLayout, DialogInterface.BUTTON_POSITIVE);
        assertEquals(id(-56750762432722L), settings.appPrefs.getString(id(-56690632890578L), ""));
        click(settings.thirdOptionLayout, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(id(-57334877984978L), settings.appPrefs.getString(id(-57279043410130L), ""));

        // The update reply arrives off the main thread, so the links can only be followed after
        // updateReply has filled in.
        until(() -> !settings.updateReply.isEmpty());
        settings.appLinkLayout.performClick();
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=app", link.getDataString());
        assertEquals(id(-58030662686930L), link.getAction());
        AlertDialog update = click(settings.updateLayout, DialogInterface.BUTTON_POSITIVE);
        assertEquals(id(-58610483271890L), shadowOf(update).getTitle().toString());
        assertEquals("http://127.0.0.1/app.apk", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void pinDialogOpensParentalControlOnlyWithTheStoredPin() throws Exception {
        // The stored PIN is "4321". The loop enters a wrong PIN first and then the right one, and
        // the two getNextStartedActivity checks show that exactly one ParentalControlActivity
        // start happened.
        SettingsActivity settings = openSettings();
        settings.parentalPrefs.edit().putString(id(-56265431128274L), "4321").commit();
        for (String pin : new String[] {"1111", "4321"}) {
            settings.firstOptionLayout.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText(pin);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(id(-56308380801234L), ShadowToast.getTextOfLatestToast());
        assertEquals(ParentalControlActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * The panel serves three live categories and two series categories. Locks are stored as
     * "locked" under "<category id>_<type letter>", and a second click removes the key rather than
     * blanking it. The PIN starts absent, which reads as "".
     */
    @Test
    public void lockedCategoriesAreStoredAndLeftOutAndThePinChangesOnlyWhenAllMatch() throws Exception {
        startPanel();
        ParentalControlActivity parental = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        SharedPreferences locks = parental.parentalPrefs;
        until(() -> rows(parental.categoryList) == 3);
        // getView builds a fresh row through the adapter, and clicking its linear1 locks the first
        // live category ("1_l").
        parental.categoryList.getAdapter().getView(0, null, parental.categoryList).findViewById(R.id.linear1).performClick();
        assertEquals("locked", locks.getString("1_l", ""));
        parental.secondLabel.performClick();
        until(() -> rows(parental.categoryList) == 2);
        View series = parental.categoryList.getAdapter().getView(0, null, parental.categoryList).findViewById(R.id.linear1);
        series.performClick();
        assertEquals("locked", locks.getString("21_s", ""));
        series.performClick();
        assertFalse(locks.contains("21_s"));

        // The guide caches the panel's lists on its first start and leaves the locked category out after.
        EpgActivityTest.open();
        EpgActivity epg = Robolectric.buildActivity(EpgActivity.class,
                new Intent().putExtra("username", "demo")).setup().get();
        assertEquals(2, rows(epg.categoryList));
        assertEquals(2, rows(epg.channelList));

        parental.fourthLabel.performClick();
        assertEquals(View.VISIBLE, parental.passwordPanel.getVisibility());
        // Each row holds old PIN, new PIN, confirmation, expected toast and expected stored PIN.
        // Mismatched new PINs and a wrong old PIN ("9" against the empty stored one) both leave it
        // "", and only the row where all match stores "5".
        String[][] tries = {{"", "1", "2", "two password aren't match !", ""},
                {"9", "5", "5", "old password isn't correct !", ""}, {"", "5", "5", "password has been changed successfully", "5"}};
        for (String[] t : tries) {
            parental.pinInput.setText(t[0]);
            parental.newPinInput.setText(t[1]);
            parental.confirmPinInput.setText(t[2]);
            parental.changePasswordButton.performClick();
            assertEquals(t[3], ShadowToast.getTextOfLatestToast());
            assertEquals(t[4], locks.getString("password", ""));
        }

        // The live tab asks the saved server.
        System.clearProperty("stubs.server");
        // With the property cleared, three rows appearing again shows that the live tab reached
        // the panel through the saved server_url.
        parental.infoPrefs.edit().putString("server_url", panel.url()).commit();
        parental.firstLabel.performClick();
        until(() -> rows(parental.categoryList) == 3);
    }

    @Test
    public void choosingAPlayerStoresItForItsContentType() {
        // Registers a minimal package with the Robolectric package manager, so the player list
        // shows it among its two rows.
        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        vlc.applicationInfo = new ApplicationInfo();
        vlc.applicationInfo.packageName = vlc.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vlc);
        PlayersActivity players = Robolectric.buildActivity(PlayersActivity.class).setup().get();
        assertEquals(2, rows(players.playerList));

        players.fourthLabel.performClick();
        // The fourth tab stores under "player_r". Position 1 is the installed package, and the
        // toast names the player chosen for records.
        players.playerList.performItemClick(null, 1, 1);
        assertEquals("org.videolan.vlc", players.playerPrefs.getString("player_r", null));
        assertEquals("VLC Media Player is now the deafult player for records", ShadowToast.getTextOfLatestToast());
        players.secondLabel.performClick();
        players.playerList.getAdapter().getView(0, null, players.playerList).findViewById(R.id.checkbox1).performClick();
        // Ticking row 0's checkbox on the second tab stores "" under "player_s" and leaves
        // "player_l" untouched, so each content type keeps its own key.
        assertEquals("", players.playerPrefs.getString("player_s", null));
        assertFalse(players.playerPrefs.contains("player_l"));
    }

    @Test
    public void speedTestReportsPingAndSpeedOfThePanelFileAndCancelStopsIt() throws Exception {
        startPanel();
        SpeedTestActivity test = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        test.startButton.performClick();
        assertEquals(View.VISIBLE, test.cancelButton.getVisibility());
        until(() -> test.startButton.getVisibility() == View.VISIBLE);
        assertEquals(100, test.progressBar.getProgress());
        // The first argument puts the actual speed text in any failure message. The ping pattern
        // also allows a minus sign.
        assertTrue(test.speedText.getText().toString(), test.speedText.getText().toString().matches("\\d+\\.\\d\\d MB/s"));
        assertTrue(test.pingText.getText().toString().matches("Ping : -?\\d+\\.\\d\\d ms"));
        File file = new File(test.getCacheDir(), "speed_test.mp4");
        // 10 << 20 = 10,485,760 bytes, the full file the panel serves.
        assertEquals(10 << 20, file.length());

        file.delete();
        test.startButton.performClick();
        until(() -> file.length() > 0);
        test.cancelButton.performClick();
        // Two samples 300 ms apart must agree and stay below the full size, which shows the
        // download stopped after cancel rather than finishing.
        Thread.sleep(300);
        long stopped = file.length();
        Thread.sleep(300);
        assertTrue(stopped < 10 << 20 && stopped == file.length());
        assertEquals("Start Speed Test", test.startButton.getText().toString());
        assertEquals(View.GONE, test.cancelButton.getVisibility());
    }

    @Test
    public void speedTestOfAQuickFileEndsAndCancelBeforeAnyDataStopsThePingCount() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // calls counts requests across server threads. A handler interrupted while sleeping
        // returns without sending a reply.
        server.createContext("/", exchange -> {
            // The first file comes at once; the second only after the test has cancelled.
            if (calls.getAndIncrement() > 0) {
                try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
            }
            // A fixed length of 64 KiB makes each download end quickly once it starts.
            exchange.sendResponseHeaders(200, 65536);
            try (OutputStream out = exchange.getResponseBody()) { out.write(new byte[65536]); }
        });
        server.start();
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        SpeedTestActivity test = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        test.startButton.performClick();
        until(() -> test.startButton.getVisibility() == View.VISIBLE);
        assertTrue(test.speedText.getText().toString().matches("\\d+\\.\\d\\d MB/s"));

        test.startButton.performClick();
        test.cancelButton.performClick();
        // The short sleep lets background threads post their updates before the looper is idled,
        // so the two samples of pingMillis reflect a settled state. Equal readings 100 ms apart
        // show that the ping count stopped.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        double count = test.pingMillis;
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, test.pingMillis, 0.0);
    }
}
