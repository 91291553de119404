// Stands in for the IPTV panel and the app's backend (hosts named in the code that can't be had):
// player_api.php with a username/password check, /api/epg.php, /api/notifications.php and the
// speed-test file. Answers are computed from stubs/panel/panel.json and the request. Binds
// 127.0.0.1; run alone with main (port 8089 or args[0]) and point the app at it with
// -Dstubs.server=http://127.0.0.1:8089.
package panel;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers from one fixed data file with a single account and canned lists, where a real panel
 * serves its own user and stream database; only the paths handled below answer, and any other path
 * gets 404.
 */
public class PanelServer {
    public static final String DATA = "stubs/panel/panel.json";
    public final HttpServer server;
    public final JsonObject data;
    public final Gson gson = new GsonBuilder().serializeNulls().create();

    public PanelServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data of panel.json. */
    public static PanelServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader(DATA, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        PanelServer panel = new PanelServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        panel.server.createContext("/", panel::handle);
        panel.server.start();
        return panel;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Panel server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (path.endsWith("/player_api.php")) {
                send(exchange, 200, "application/json", gson.toJson(playerApi(params, exchange)).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api/epg.php")) {
                send(exchange, 200, "application/json", gson.toJson(epg(params.get("epg"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api/notifications.php")) {
                JsonArray list = new JsonArray();
                for (JsonElement item : data.getAsJsonArray("notifications")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(params.get("id"))) list.add(item);
                }
                send(exchange, 200, "application/json", gson.toJson(list).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".mp4")) {
                // Speed-test file: size in bytes from ?size=, else from the name ("..._10MG.mp4" = 10 MB),
                // sent at about 50 Mbit/s, as over a real link, so the app takes its timed samples.
                Matcher mb = Pattern.compile("_(\\d+)MG\\.mp4$").matcher(path);
                long size = params.containsKey("size") ? Long.parseLong(params.get("size"))
                        : (mb.find() ? Long.parseLong(mb.group(1)) : 1) << 20;
                exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                exchange.sendResponseHeaders(200, size);
                try (OutputStream out = exchange.getResponseBody()) {
                    byte[] chunk = new byte[65536];
                    for (long left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, (int) Math.min(left, chunk.length));
                        Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonElement playerApi(Map<String, String> params, HttpExchange exchange) {
        JsonObject user = data.getAsJsonObject("user");
        JsonObject userInfo = new JsonObject();
        // Only the one username and password pair in panel.json passes; any other pair, or a
        // missing field, gets the auth 0 refusal.
        if (!user.get("username").getAsString().equals(params.get("username"))
                || !user.get("password").getAsString().equals(params.get("password"))) {
            // The panel's refusal.
            userInfo.addProperty("auth", 0);
            JsonObject refusal = new JsonObject();
            refusal.add("user_info", userInfo);
            return refusal;
        }
        String action = params.getOrDefault("action", "");
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                return data.getAsJsonArray(action.substring(4));
            case "get_live_streams":
                return select(data.getAsJsonArray("live_streams"), "category_id", params.get("category_id"));
            case "get_simple_data_table":
                JsonObject table = new JsonObject();
                // Unlike a real guide, the entries are fixed clock times re-dated to today on each
                // request, so now_playing follows the wall clock; with no stream_id every
                // channel's entries come back.
                table.add("epg_listings", listings(select(data.getAsJsonArray("epg"), "stream_id", params.get("stream_id"))));
                return table;
            case "":
                userInfo = user.deepCopy();
                userInfo.addProperty("auth", 1);
                // A fixed 0, where a real panel reports the account's open connections.
                userInfo.addProperty("active_cons", "0");
                JsonObject serverInfo = new JsonObject();
                String host = exchange.getRequestHeaders().getFirst("Host");
                // Instead of a configured address, the host is echoed from the request's Host
                // header with its port cut off, and the port is this server's own, so the app's
                // later calls come back here.
                serverInfo.addProperty("url", host == null ? "127.0.0.1" : host.replaceAll(":\\d+$", ""));
                serverInfo.addProperty("port", String.valueOf(server.getAddress().getPort()));
                serverInfo.addProperty("server_protocol", "http");
                serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
                JsonObject login = new JsonObject();
                login.add("user_info", userInfo);
                login.add("server_info", serverInfo);
                return login;
            default:
                return new JsonArray();
        }
    }

    /** The items whose key equals value; all items when value is null. */
    static JsonArray select(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (value == null || (field != null && !field.isJsonNull() && field.getAsString().equals(value))) out.add(item);
        }
        return out;
    }

    /** EPG entries ("HH:mm" start and minutes) as today's listings, with epoch-second times. */
    static JsonArray listings(JsonArray entries) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            String[] hm = entry.get("start").getAsString().split(":");
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            day.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            day.set(Calendar.SECOND, 0);
            long start = day.getTimeInMillis() / 1000;
            long stop = start + entry.get("minutes").getAsLong() * 60;
            JsonObject listing = new JsonObject();
            listing.add("title", entry.get("title"));
            listing.add("description", entry.get("description"));
            listing.addProperty("start_timestamp", String.valueOf(start));
            listing.addProperty("stop_timestamp", String.valueOf(stop));
            listing.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
            out.add(listing);
        }
        return out;
    }

    /** /api/epg.php: the posted panel listings (form field epg) as the app's programme list. */
    JsonArray epg(String posted) {
        JsonArray programs = new JsonArray();
        JsonObject table;
        try {
            table = gson.fromJson(posted, JsonObject.class);
        } catch (RuntimeException e) {
            return programs;
        }
        if (table == null || !table.has("epg_listings")) return programs;
        for (JsonElement element : table.getAsJsonArray("epg_listings")) {
            JsonObject listing = element.getAsJsonObject();
            JsonObject program = new JsonObject();
            program.add("title", listing.get("title"));
            program.add("description", listing.get("description"));
            program.add("start", listing.get("start_timestamp"));
            program.add("end", listing.get("stop_timestamp"));
            program.addProperty("playing_now", listing.get("now_playing").getAsString());
            programs.add(program);
        }
        return programs;
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
