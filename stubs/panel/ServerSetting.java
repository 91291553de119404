// The setting stubs.server (a system property, e.g. http://127.0.0.1:8089, where PanelServer
// answers): when set, every request of the app goes to that base instead, keeping path and query;
// unset, nothing changes. ApiRequester and SpeedTestActivity ask it where they turn a url text
// into an okhttp3 HttpUrl.
package panel;

import okhttp3.HttpUrl;

public final class ServerSetting {
    private ServerSetting() {}

    /**
     * What HttpUrl.parse(url) gives: the url, or null when it is no valid http(s) url. With
     * stubs.server set, the base replaces scheme, host and port; a text that is no url is resolved
     * against the base as a relative reference (a leading hidden-string token "#FF..." leaves the
     * base itself).
     */
    public static HttpUrl parse(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        String server = System.getProperty("stubs.server");
        if (server == null || server.isEmpty()) return parsed;
        HttpUrl base = HttpUrl.get(server);
        if (parsed == null) return base.resolve(url);
        // Only path and query come over; the url's username, password and fragment are lost, which
        // HttpUrl.parse alone keeps.
        return base.newBuilder().encodedPath(parsed.encodedPath()).encodedQuery(parsed.encodedQuery()).build();
    }

    /** parse(url) for Request.Builder.url: a text that gives no url throws "unexpected url: " + url. */
    public static HttpUrl get(String url) {
        HttpUrl parsed = parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        return parsed;
    }
}
