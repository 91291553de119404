/*
 * Robolectric tests for the splash, login, language, forced-update and switch-user flows against
 * one JDK HttpServer per test. setUp answers config.php with the current config map serialised by
 * Gson and every other path with loginAnswer, and it records every path in requests. Because of
 * that, a test can change config or loginAnswer before acting and then assert on the requests
 * made. await and awaitStart poll while idling the main looper, because replies land on background
 * threads and post back to it.
 */
package com.obmemex.mavenxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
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
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Splash, login screen (configuration, modes, forced update, login), switch user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    HttpServer server;
    String base;
    /** Paths the server was asked for. */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Serialised again on every request, so puts made in a test before openLogin take effect.
     */
    final HashMap<String, Object> config = new HashMap<>();
    /**
     * Volatile because the server thread reads it while the test thread changes it between logins.
     */
    volatile String loginAnswer = "";

    static String h(long id) {
        return v5.a_2.a(id);
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Up to 500 rounds of 20 ms, about 10 s. Each round idles the main looper before checking, so
     * callbacks posted from background threads get to run, and the loop fails the test with "timed
     * out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static Intent awaitStart(Activity activity) throws InterruptedException {
        // One-element array because the lambda cannot assign a local variable, yet the started
        // intent must outlive the poll.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // config.php gets the config map, and every other path, including the login URLs, gets
            // loginAnswer.
            byte[] body = (path.endsWith("config.php") ? new Gson().toJson(config) : loginAnswer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("stubs.server", base);
        // Default configuration: a version "v1", two login URLs on this same server (/dns1 and
        // /dns2), a flag of "0" and an update link. Tests overwrite single entries.
        config.put(h(-17413156968658L), "v1");
        config.put(h(-16721667234002L), base + "/dns1");
        config.put(h(-16867696122066L), base + "/dns2");
        config.put(h(-17490466379986L), "0");
        config.put(h(-17232768342226L), "http://update.example/app");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("stubs.server");
    }

    LoginActivity openLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The version key showing up in login.config marks the config reply as applied.
        await(() -> login.config.containsKey(h(-17413156968658L)));
        return login;
    }

    @Test
    public void splashOpensLoginOrTheMenuOfTheSavedAccount() throws Exception {
        Intent next = awaitStart(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Once a saved account exists, the splash skips login and opens the menu for user "u" with
        // back set to "false".
        prefs("info").edit().putString("server_url", "http://s").putString("username", "u").putString("password", "p").commit();
        next = awaitStart(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u", next.getStringExtra("username"));
        assertEquals("false", next.getStringExtra("back"));
    }

    @Test
    public void languageStoredInTheSettingsIsAppliedAtTheNextStart() throws Exception {
        prefs(h(-26290854369490L)).edit().putString("lang", "fr").commit();
        Intent next = awaitStart(Robolectric.buildActivity(MainActivity.class).setup().get());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("Connexion", login.loginButton.getText().toString());
        assertEquals("Nom d'utilisateur", login.usernameEdit.getHint().toString());
        // Restores the US default locale, so later tests in the same JVM start from it whatever
        // this start changed.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void configurationWiresTheModesAndReplaysTheSavedOne() throws Exception {
        // A saved mode makes the login screen replay mode 1 from the config, which hides the
        // username field and fills in the /dns2 URL. The dns1 button then switches to mode 0 and
        // the /dns1 URL.
        prefs("info").edit().putString(h(-17434631805138L), h(-17468991543506L)).commit();
        LoginActivity login = openLogin();
        assertEquals("/api/config.php", requests.get(0));
        assertEquals("v1", login.infoPrefs.getString(h(-17365912328402L), ""));
        assertEquals(1.0, login.loginMode, 0);
        assertEquals(View.GONE, login.usernameEdit.getVisibility());
        assertEquals(base + "/dns2", login.serverEdit.getText().toString());

        login.dns1Button.performClick();
        assertEquals(0.0, login.loginMode, 0);
        assertEquals(View.VISIBLE, login.usernameEdit.getVisibility());
        assertEquals(base + "/dns1", login.serverEdit.getText().toString());
        assertTrue(login.loginButton.isEnabled());
        assertEquals(View.GONE, login.messageView.getVisibility());
    }

    @Test
    public void usernameFieldScalesBackOutWhenItLosesFocus() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.serverEdit.requestFocus();
        Animation scaledIn = login.serverEdit.getAnimation();
        assertNotNull(scaledIn);
        login.passwordEdit.requestFocus();
        assertNotSame(scaledIn, login.serverEdit.getAnimation());
        assertNull(login.usernameEdit.getAnimation());
    }

    @Test
    public void forcedUpdateBlocksLoginAndOpensTheLink() throws Exception {
        // Replacing the "0" flag switches on the forced update, which disables login and makes the
        // message open the update link.
        config.put(h(-17490466379986L), h(-17546300954834L));
        LoginActivity login = openLogin();
        assertFalse(login.loginButton.isEnabled());
        assertEquals(login.getString(R.string.force_update), login.messageView.getText().toString());
        login.messageView.performClick();
        Intent update = shadowOf(login).getNextStartedActivity();
        assertEquals("http://update.example/app", update.getDataString());
        assertEquals(h(-17116804225234L), update.getAction());
    }

    @Test
    public void emptyFieldGivesToastAndSendsNothing() throws Exception {
        LoginActivity login = openLogin();
        login.usernameEdit.setText("");
        login.loginButton.performClick();
        assertEquals(h(-17597840562386L), ShadowToast.getTextOfLatestToast());
        assertTrue(login.loginButton.isEnabled());
        // The wait gives any stray request time to arrive, and a count of 1 means only the config
        // request was made.
        Thread.sleep(200);
        assertEquals(1, requests.size());
    }

    @Test
    public void loginAnswerDecidesBetweenMenuInvalidLoginAndInvalidServer() throws Exception {
        LoginActivity login = openLogin();
        login.usernameEdit.setText("user");
        login.passwordEdit.setText("pass");

        // With the success answer the button is disabled during the request and the menu gets the
        // password. The request goes to /dns1, because the default mode 0 uses the first URL.
        loginAnswer = "{\"auth\":\"" + h(-16425314490578L) + "\"}";
        login.loginButton.performClick();
        assertFalse(login.loginButton.isEnabled());
        Intent menu = awaitStart(login);
        assertEquals("/dns1", requests.get(1));
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("pass", menu.getStringExtra(h(-18486898792658L)));
        assertEquals(login.getString(R.string.login_success) + h(-16541278607570L) + "pass", ShadowToast.getTextOfLatestToast());

        // auth 0 re-enables the button and gives the invalid-login toast.
        loginAnswer = "{\"auth\":0}";
        login.loginButton.performClick();
        await(login.loginButton::isEnabled);
        assertEquals(login.getString(R.string.invalid_login), ShadowToast.getTextOfLatestToast());

        // Nothing listens on loopback port 1, so the request fails and gives the invalid-server
        // toast.
        System.setProperty("stubs.server", "http://127.0.0.1:1");
        login.loginButton.performClick();
        await(login.loginButton::isEnabled);
        assertEquals(login.getString(R.string.invalid_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchUserListsSavedAccountsAndAddOpensLogin() throws Exception {
        prefs(h(-26363868813522L)).edit().putString(h(-25118328297682L),
                "[{\"" + h(-24946529605842L) + "\":\"alice\",\"" + h(-25023839017170L) + "\":\"http://a\"}]").commit();
        LoginActivity login = openLogin();
        login.switchUserButton.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SwitchUserActivity.class.getName(), next.getComponent().getClassName());

        SwitchUserActivity switchUser = Robolectric.buildActivity(SwitchUserActivity.class, next).setup().get();
        assertEquals(1, switchUser.accountListView.getAdapter().getCount());
        View row = switchUser.accountListView.getAdapter().getView(0, null, switchUser.accountListView);
        assertEquals("alice", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        switchUser.addButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(switchUser).getNextStartedActivity().getComponent().getClassName());
    }
}
