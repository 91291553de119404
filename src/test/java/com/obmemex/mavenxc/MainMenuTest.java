/*
 * Drives the main menu, account info, languages and notifications screens under Robolectric. Each
 * screen is fed an intent or prefs keyed through h, and local HTTP servers answer the account and
 * panel requests. launch and serve are the shared fixtures: launch fills every extra the menu
 * reads, and serve records each request path. Tests that use the network give the screens a server
 * address through the stubs.server system property. They then poll with StartTest.await until the
 * background work has landed. tearDown must run after every test because the menu replaces the
 * JVM-wide uncaught exception handler and tests set the property.
 */
package com.obmemex.mavenxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import panel.PanelServer;

/** Main menu, its sections, account info, languages, notifications. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Resolves a numeric id to the string the app's code looks up, through v5.a_2.a. Every key and
     * flag value in these tests passes through it, so they match what the screens read.
     */
    static String h(long id) {
        return v5.a_2.a(id);
    }

    /** The launching intent with every extra the menu reads; server is where the account check goes. */
    static Intent launch(boolean loggedIn, String server) {
        Intent intent = new Intent();
        // These six extras get the filler "x" so that each lookup the menu makes finds a value.
        // Their contents are never asserted.
        for (long id : new long[] {-27948711745746L, -28043201026258L, -28129100372178L, -29473425135826L, -29559324481746L, -29640928860370L}) {
            intent.putExtra(h(id), "x");
        }
        intent.putExtra(h(-28665971284178L), "alice");
        intent.putExtra(h(-29314511345874L), server);
        // When true, the flag takes the string from h(-28635906513106L); otherwise it takes the
        // literal "false". The account-request test depends on the false branch.
        intent.putExtra(h(-28614431676626L), loggedIn ? h(-28635906513106L) : "false");
        return intent;
    }

    @After
    public void tearDown() {
        // The menu installs CrashRedirectHandler, which would end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The property is JVM-wide, so clearing it keeps one test's server address from reaching
        // the next test.
        System.clearProperty("stubs.server");
    }

    /**
     * Clicks one button and returns the class name of the activity that click started.
     * getNextStartedActivity consumes the recorded intent, so consecutive calls each see only
     * their own click.
     */
    String opened(MainMenuActivity menu, View button) {
        button.performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInMenuShowsStatusAndOpensEachSection() {
        // setup() runs create, start and resume, so the status text and buttons are filled before
        // the asserts run.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch(true, "http://s")).setup().get();
        // The expected status is assembled from the same string resources and h pieces the menu
        // joins, so the check holds under any locale.
        assertEquals(menu.getString(R.string.logged_in) + h(-28657381349586L) + "alice" + h(-28704625989842L) + menu.getString(R.string.active),
                menu.statusText.getText().toString());
        assertTrue(menu.liveButton.isEnabled());
        assertEquals(LiveActivity.class.getName(), opened(menu, menu.liveButton));
        assertEquals(VodActivity.class.getName(), opened(menu, menu.moviesButton));
        assertEquals(SeriesActivity.class.getName(), opened(menu, menu.seriesButton));
        assertEquals(EpgActivity.class.getName(), opened(menu, menu.guideButton));
        assertEquals(NotificationsActivity.class.getName(), opened(menu, menu.notificationsButton));
        assertEquals(SettingsActivity.class.getName(), opened(menu, menu.settingsButton));
        assertEquals(LoginActivity.class.getName(), opened(menu, menu.loginButton));
        assertEquals(SwitchUserActivity.class.getName(), opened(menu, menu.switchUserButton));
        assertEquals(AcountInfoActivity.class.getName(), opened(menu, menu.accountButton));
        assertEquals(RecordsActivity.class.getName(), opened(menu, menu.recordsButton));
        assertEquals(DownloadsActivity.class.getName(), opened(menu, menu.downloadsButton));
    }

    /** A local server that records each request's path and answers every one with answer. */
    static HttpServer serve(String answer, List<String> requests) throws Exception {
        // Port 0 lets the OS choose a free port, and callers read the chosen port back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // This handler runs on the server's thread while the test thread reads the list, which
            // is why the account-request test passes a synchronized list.
            requests.add(exchange.getRequestURI().getPath());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count, so
            // a non-ASCII answer is still framed correctly.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        return server;
    }

    @Test
    public void menuWithoutLoggedInFlagSendsTheAccountRequest() throws Exception {
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = serve("{}", requests);
        try {
            MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class,
                    launch(false, "http://127.0.0.1:" + server.getAddress().getPort())).setup().get();
            // Without the logged-in flag, the live button stays disabled while the account check
            // is outstanding.
            assertFalse(menu.liveButton.isEnabled());
            // The request is sent from a background thread, so the test polls until the server has
            // recorded at least one path.
            StartTest.await(() -> !requests.isEmpty());
            assertEquals("/", requests.get(0));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void serverHidesSectionsAndCanCloseTheApp() throws Exception {
        HashMap<String, Object> answer = new HashMap<>();
        // The JSON answer is keyed through h so its field names match the ones the menu parses.
        // From this answer the menu is expected to hide live, keep movies visible, store a value
        // in prefs and finish.
        answer.put(h(-25702443849938L), h(-25736803588306L));
        answer.put(h(-25745393522898L), h(-25766868359378L));
        for (long id : new long[] {-25852767705298L, -25947256985810L, -26080400971986L}) answer.put(h(id), "0");
        HttpServer server = serve(new Gson().toJson(answer), new ArrayList<>());
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch(true, "http://s")).setup().get();
            // Finishing marks that the answer has been processed, so visibility and prefs are
            // checked only after it.
            StartTest.await(menu::isFinishing);
            assertEquals(View.GONE, menu.liveButton.getVisibility());
            assertEquals(View.VISIBLE, menu.moviesButton.getVisibility());
            assertEquals(h(-25805523065042L), menu.prefs.getString(h(-25775458293970L), ""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void accountInfoShowsItsExtras() {
        // Every extra is a string, and the literal "null" for exp_date makes the screen show the
        // infinity label instead of a date.
        Intent intent = new Intent().putExtra("exp_date", "null").putExtra("username", "alice")
                .putExtra("max_connections", "2").putExtra("status", "Active").putExtra("is_trial", "0");
        AcountInfoActivity info = Robolectric.buildActivity(AcountInfoActivity.class, intent).setup().get();
        assertEquals(info.getString(R.string.expire_date) + " :   " + info.getString(R.string.infinity), info.expireDateView.getText().toString());
        assertEquals(info.getString(R.string.username) + " :   alice", info.usernameView.getText().toString());
        assertEquals(info.getString(R.string.max_connections) + " :   2", info.maxConnectionsView.getText().toString());

        // Here 86400 is read as seconds since the epoch: one day after it, so the formatted date
        // falls in the epoch's first year.
        info = Robolectric.buildActivity(AcountInfoActivity.class, intent.putExtra("exp_date", "86400")).setup().get();
        assertTrue(info.expireDateView.getText().toString().contains("1970"));
    }

    @Test
    public void languageChoiceIsStoredAppliedAndRestartsTheMenu() {
        // LanguagesActivity reads the username from the "info" prefs and hands it to the restarted
        // menu, which is checked below.
        StartTest.prefs("info").edit().putString("username", "alice").commit();
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        ListView list = languages.listView;
        // Position 1 is the French entry; getView builds a real row so performItemClick has a view
        // to pass.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("fr", languages.settingsPrefs.getString("lang", ""));
        // Both the stored preference and the live resource configuration must change, and the next
        // assert checks that a resource string is already translated.
        assertEquals("fr", languages.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Langue", languages.getString(R.string.lbl_language));
        Intent menu = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("alice", menu.getStringExtra("username"));
        assertEquals("true", menu.getStringExtra("back"));
        // Restores the default locale so later tests in the same JVM do not run in French.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void notificationsListThePanelsMessagesAndOpenDetails() throws Exception {
        // PanelServer on port 0 serves the panel's messages, and its address is passed to the
        // screen through stubs.server.
        PanelServer panel = PanelServer.start(0);
        System.setProperty("stubs.server", panel.url());
        try {
            NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
            ListView list = notifications.notificationList;
            // The adapter is set only once the background fetch has finished, so the test waits
            // for it.
            StartTest.await(() -> list.getAdapter() != null);
            assertEquals(2, list.getAdapter().getCount());
            View row = list.getAdapter().getView(1, null, list);
            // The row shows the message cut short and ending in "...", not its full text.
            assertEquals("Maintenance on Sunday night: streams may pause for a few min...",
                    ((TextView) row.findViewById(R.id.textview2)).getText().toString());
            // Tapping a row opens an alert whose message holds the full text of the first message.
            list.performItemClick(row, 0, 0);
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Welcome!"));
        } finally {
            panel.stop();
        }
    }
}
