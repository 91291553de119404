/*
 * Robolectric tests that run ApiRequester against a local HttpServer, or against PanelServer, and
 * check both ends of each request. The server handler records what arrived into seen, and the
 * callback records into results. await pumps the main looper until one result appears. setUp puts
 * a header and a form parameter on the requester, so every request carries them unless a test
 * clears them.
 */
package com.obmemex.mavenxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {
    HttpServer server;
    String base;
    /** What the server saw: method, query, header X-Key, content type, body. */
    final List<String> seen = new ArrayList<>();
    /** What reached the callback: kind, handle, text, and whether it ran on the main thread. */
    final List<String> results = new ArrayList<>();
    ApiRequester requester;

    final ApiRequester.ResponseCallback callback = new ApiRequester.ResponseCallback() {
        @Override
        public void onSuccess(String handle, String response) {
            // The last flag tells whether the callback ran on the main looper; every test expects
            // true.
            results.add("ok " + handle + " " + response + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onFailure(String handle, String errorMessage) {
            results.add("fail " + handle + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; base is then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod());
            seen.add(exchange.getRequestURI().getRawQuery());
            seen.add(exchange.getRequestHeaders().getFirst("X-Key"));
            seen.add(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
            seen.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The body is padded with spaces and a newline, and the tests expect just answer, so
            // the requester trims the text before onSuccess.
            byte[] body = "  answer \n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        requester = new ApiRequester(Robolectric.buildActivity(Activity.class).setup().get());
        // The header value has spaces around it; the server sees it without them, so header values
        // are trimmed before sending.
        requester.headers.put("X-Key", " secret ");
        // The space checks encoding: it arrives as %20, not as +.
        requester.formParams.put("q", "a b");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so tests that follow send requests to the host in their URL.
        System.clearProperty("stubs.server");
    }

    String await() throws InterruptedException {
        // Up to 500 passes of 10 ms, about 5 seconds. Each pass runs the queued main-looper tasks,
        // which is where the callback is delivered.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one result is expected, so a callback fired twice fails here.
        assertEquals(1, results.size());
        return results.remove(0);
    }

    @Test
    public void getFormPostAndJsonBodyCarryParamsAndHeaders() throws Exception {
        requester.request("GET", base + "/api?x=1", "h1", callback);
        assertEquals("ok h1 answer true", await());
        // GET appends the form params after the URL's own query, sends no Content-Type (recorded
        // as null) and sends an empty body.
        assertEquals(List.of("GET", "x=1&q=a%20b", "secret", "null", ""), seen);

        seen.clear();
        requester.request("POST", base + "/form", "h2", callback);
        assertEquals("ok h2 answer true", await());
        // Index 1, the query, is skipped; POST sends the params as a url-encoded form body
        // instead.
        assertEquals(List.of("POST", "secret", "application/x-www-form-urlencoded", "q=a%20b"),
                List.of(seen.get(0), seen.get(2), seen.get(3), seen.get(4)));

        seen.clear();
        // jsonMode 1 turns the params into a JSON object body and adds a charset to the content
        // type.
        requester.jsonMode = 1;
        requester.request("PUT", base + "/json", "h3", callback);
        assertEquals("ok h3 answer true", await());
        assertEquals(List.of("PUT", "secret", "application/json; charset=utf-8", "{\"q\":\"a b\"}"),
                List.of(seen.get(0), seen.get(2), seen.get(3), seen.get(4)));
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        int port;
        // The socket binds a free port and closes it again, so the connection to that port is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        requester.request("GET", "http://127.0.0.1:" + port + "/x", "h", callback);
        assertEquals("fail h true", await());
    }

    @Test
    public void stubsServerSendsRequestsToThePanelWhichRefusesAWrongPassword() throws Exception {
        PanelServer panel = PanelServer.start(0);
        try {
            // With stubs.server set, requests go to the panel instead of the host in the URL; the
            // path and query still decide the answer.
            System.setProperty("stubs.server", panel.url());
            requester.headers.clear();
            requester.formParams.clear();
            String url = "http://iptv-provider.example/player_api.php?action=get_live_categories&username=demo&password=";
            requester.request("GET", url + "wrong", "p", callback);
            // A wrong password still comes back as a success, with auth 0 in the body, so
            // onSuccess fires.
            assertEquals("ok p {\"user_info\":{\"auth\":0}} true", await());
            requester.request("GET", url + "demo123", "p", callback);
            String answer = await();
            assertTrue(answer, answer.startsWith("ok p [{\"category_id\":\"1\",\"category_name\":\"News\""));
        } finally {
            panel.stop();
        }
    }
}
