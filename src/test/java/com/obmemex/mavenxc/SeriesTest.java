/*
 * Drives SeriesActivity and SeriesinfoActivity against a local HTTP server built fresh in setUp.
 * The server answers each path from the answers map and records each path in hits. Prefs files,
 * keys and extras are all named through t, so they match what the screens resolve from the same
 * ids. cached builds a series screen from stored lists only, and info builds the info screen with
 * every header extra. Work on background threads is awaited with EpgActivityTest.until, and
 * tearDown stops the server, clears stubs.server and restores the saved exception handler.
 */
package com.obmemex.mavenxc;

import static com.obmemex.mavenxc.EpgActivityTest.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Series and series info, through the real screens. Inputs go under the hidden ids the screens
 * read; the activities are created but not laid out, since their row adapters ask for the
 * inflater under a hidden service name.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    // Preference files, by the ids the screens open them under.
    static final long LOGIN = -45377689032914L, ACCOUNT = -45356214196434L, SETTINGS = -45287494719698L,
            WATCHED = -45308969556178L, INFO_SETTINGS = -54422890158290L, PLAYER = -54495904602322L,
            DOWNLOADS = -54465839831250L, HISTORY = -54444364994770L;
    // Every field the series screens read from a series entry.
    static final long[] SERIES_KEYS = {-46889517521106L, -35082652424402L, -44660429494482L, -39351849916626L,
            -40382642067666L, -40481426315474L, -40528670955730L, -40571620628690L, -40614570301650L,
            -40674699843794L, -40739124353234L, -40790663960786L, -40876563306706L, -40996822390994L,
            -41087016704210L, -41151441213650L, -41220160690386L, -41267405330642L, -41310355003602L,
            -41370484545746L, -41434909055186L, -41533693302994L, -41658247354578L, -41778506438866L,
            -41984664869074L, -42255247808722L};

    HttpServer server;
    String base;
    /**
     * Tests write answers while the server thread reads them, so a concurrent map is used.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final List<String> hits = new ArrayList<>();
    /**
     * The default uncaught exception handler is saved here and restored in tearDown, keeping
     * whatever a screen installs from outliving the test.
     */
    Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            // An unknown path still gets status 200, with an empty body, so a screen sees an empty
            // answer rather than an HTTP error.
            byte[] body = answers.getOrDefault(ex.getRequestURI().getPath(), "").getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("stubs.server", base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("stubs.server");
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    static String t(long id) { return v5.a_2.a(id); }

    static SharedPreferences.Editor prefs(long id) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(t(id), 0).edit();
    }

    static String pref(long file, long key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(t(file), 0).getString(t(key), null);
    }

    /**
     * Puts the same value under every given key; series uses it so that whichever field a screen
     * reads, it finds the series name.
     */
    static HashMap<String, Object> item(String value, long... keys) {
        HashMap<String, Object> m = new HashMap<>();
        for (long k : keys) m.put(t(k), value);
        return m;
    }

    static String series(String... names) {
        List<Object> list = new ArrayList<>();
        for (String n : names) list.add(item(n, SERIES_KEYS));
        return new Gson().toJson(list);
    }

    static List<Object> names(List<HashMap<String, Object>> items) {
        List<Object> out = new ArrayList<>();
        // Reads back the first SERIES_KEYS field, which item filled with the series name, giving
        // the visible order of the list.
        for (HashMap<String, Object> m : items) out.add(m.get(t(SERIES_KEYS[0])));
        return out;
    }

    static GridView grid(SeriesActivity a) {
        // The grid is taken as the first child of linear10, so these tests rely on that container
        // holding it first.
        return (GridView) ((ViewGroup) a.findViewById(R.id.linear10)).getChildAt(0);
    }

    /** SeriesActivity on its cached lists: categories c1, c2 and three series. */
    SeriesActivity cached() {
        // Three series whose names begin with their category label: one under c1 and two under c2.
        String all = series("c1 Alpha", "c2 Beta", "c2 Gamma");
        String cats = new Gson().toJson(Arrays.asList(item("c1", -45918854912210L, -35134192031954L),
                item("c2", -45918854912210L, -35134192031954L)));
        // The cached category and series lists live in the LOGIN and SETTINGS prefs, so the screen
        // fills without any request.
        prefs(LOGIN).putString(t(-45888790141138L), cats).putString(t(-46528740268242L), all).commit();
        prefs(SETTINGS).putString(t(-46988301768914L), "[]").putString(t(-34970983274706L), all)
                .putString(t(-44626069756114L), all).commit();
        prefs(ACCOUNT).putString(t(-41915945392338L), "u1").putString(t(-32849269430482L), "u1").commit();
        Intent in = new Intent().putExtra(t(-41877290686674L), "http://srv/").putExtra(t(-32810614724818L), "http://srv/");
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class, in).create().get();
        // Only create() has run, so the vibrator field is set by hand from the platform service.
        a.vibrator = a.getSystemService(Vibrator.class); // its service name is hidden
        return a;
    }

    @Test
    public void listsFillFromTheServerAndLockedSeriesAreDropped() throws Exception {
        answers.put("/cats", new Gson().toJson(Arrays.asList(item("Drama", -36671790323922L))));
        answers.put("/series", series("A", "B", "C"));
        // Writes the LOGIN state from paired t ids, while the ACCOUNT prefs send the category and
        // series requests to the local /cats and /series paths.
        prefs(LOGIN).putString(t(-45399163869394L), t(-45429228640466L)).putString(t(-46082063669458L), t(-46116423407826L)).commit();
        prefs(ACCOUNT).putString(t(-45450703476946L), base + "/cats").putString(t(-46137898244306L), base + "/series").commit();
        // Marks series "B" in the WATCHED prefs under its name plus a t suffix; the screen drops
        // it, leaving A and C.
        prefs(WATCHED).putString("B" + t(-39403389524178L), t(-39420569393362L)).commit();
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).create().get();
        // The all button stays disabled until the lists have loaded.
        assertFalse(a.allButton.isEnabled());

        until(() -> a.categoryList.getAdapter() != null && a.seriesList.getAdapter() != null);
        assertEquals(1, a.categoryList.getAdapter().getCount());
        assertEquals(Arrays.asList("A", "C"), names(a.seriesItems));
        assertEquals(2, grid(a).getAdapter().getCount());
        // The count text joins the all-series label, the count 2 and a t suffix.
        assertEquals(a.getString(R.string.all_series) + t(-40163598735570L) + "2" + t(-40176483637458L), a.countText.getText().toString());
        assertTrue(a.allButton.isEnabled());
    }

    @Test
    public void posterOpensSeriesInfoAndLongPressAddsFavourite() {
        SeriesActivity a = cached();
        assertEquals(2, a.categoryList.getAdapter().getCount());
        assertEquals(3, grid(a).getAdapter().getCount());

        // In the unsorted grid, position 1 is "c2 Beta", and its name goes out under two extras.
        grid(a).performItemClick(null, 1, 1);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(SeriesinfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c2 Beta", info.getStringExtra(t(-40339692394706L)));
        assertEquals("c2 Beta", info.getStringExtra(t(-40928102914258L)));

        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        String saved = pref(SETTINGS, -42242362906834L);
        assertTrue(saved, saved.contains("c1 Alpha") && saved.contains("http://srv/u1"));
        assertEquals(1, a.favoriteItems.size());
    }

    @Test
    public void categorySearchAndReverseRebuildTheGrid() {
        SeriesActivity a = cached();
        // Category position 1 is c2, which narrows the grid to its two series.
        a.categoryList.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("c2 Beta", "c2 Gamma"), names(a.seriesItems));
        assertEquals(2, grid(a).getAdapter().getCount());

        a.searchImage.performClick();
        assertEquals(View.VISIBLE, a.searchField.getVisibility());
        // The search ignores case, so "GAM" matches only "c2 Gamma". A search for "a" then brings
        // back all three series, which shows it runs over every series and not just the chosen
        // category.
        a.searchField.setText("GAM");
        assertEquals(Arrays.asList("c2 Gamma"), names(a.seriesItems));
        a.searchField.setText("a");
        assertEquals(3, grid(a).getAdapter().getCount());

        // The sort button reverses the list and turns its icon by 180 degrees.
        a.sortImage.performClick();
        assertEquals(Arrays.asList("c2 Gamma", "c2 Beta", "c1 Alpha"), names(a.seriesItems));
        assertEquals(180f, a.sortImage.getRotation(), 0f);
    }

    @Test
    public void favouritesShowOnlyTheUsersAndLongPressRemoves() {
        String own = "http://srv/u1";
        prefs(SETTINGS).putString(t(-32716125444306L), new Gson().toJson(Arrays.asList(
                item(own, -32900809038034L, -32651700934866L), item("other", -32900809038034L, -32651700934866L)))).commit();
        SeriesActivity a = cached();
        a.favoritesButton.performClick();
        assertEquals(1, grid(a).getAdapter().getCount());
        assertEquals(a.getString(R.string.fav_series) + t(-32930873809106L) + "1" + t(-32943758710994L), a.countText.getText().toString());

        // A long press in the favourites view deletes the user's entry, keeps the other account's
        // and shows the removal toast.
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        String saved = pref(SETTINGS, -32681765705938L);
        assertTrue(saved, saved.contains("other") && !saved.contains(own));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(a.getString(R.string.fav_del)));
    }

    @Test
    public void gridLongPressAfterTheFavouritesKeepsOtherAccountsAndALongerIdIsNoDuplicate() {
        // Another account's favourite has id "123", while the series list stored under
        // t(-31638088653010L) holds an entry whose fields are all "12".
        HashMap<String, Object> other = item("other", -32900809038034L, -32651700934866L);
        other.put("id", "123");
        String favs = new Gson().toJson(Arrays.asList(other));
        prefs(SETTINGS).putString(t(-32716125444306L), favs).putString(t(-31556484274386L), favs)
                .putString(t(-31638088653010L), new Gson().toJson(Arrays.asList(item("12", -30676015978706L,
                        -30740440488146L, -30809159964882L, -30856404605138L, -30899354278098L, -30959483820242L,
                        -31023908329682L, -31122692577490L, -31247246629074L, -31367505713362L, -31573664143570L,
                        -31608023881938L)))).commit();
        SeriesActivity a = cached();
        // The extra is added after create, so it is read when clicked and not when the screen is
        // built.
        a.getIntent().putExtra(t(-31466289961170L), "http://srv/");
        a.favoritesButton.performClick();
        // No favourite belongs to this user, so the favourites list is empty.
        assertEquals(0, a.favoriteItems.size());

        a.allButton.performClick();
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        String saved = pref(SETTINGS, -31595138980050L);
        // Both ids remain: adding "12" is not treated as a duplicate of "123", and the other
        // account's entry survives the save.
        assertTrue(saved, saved != null && saved.contains("\"123\"") && saved.contains("\"12\""));
    }

    /** SeriesinfoActivity with the extras it reads: series id, cover, title, genre, year, rating, runtime, plot. */
    SeriesinfoActivity info() {
        // The series id "s1" goes under two keys, and each header extra holds "x" plus its own id,
        // so the title is expected to be "x-55256113813714".
        Intent in = new Intent().putExtra(t(-50037728549074L), "s1").putExtra(t(-49522332473554L), "s1");
        long[] extras = {-55015595645138L, -55174509435090L, -55256113813714L, -55363487996114L,
                -55470862178514L, -55565351459026L, -55711380347090L, -55762919954642L};
        for (long id : extras) in.putExtra(t(id), "x" + id);
        return Robolectric.buildActivity(SeriesinfoActivity.class, in).create().get();
    }

    @Test
    public void infoShowsTheHeaderAndCutsTheSeasonBlockOrToastsOnABadAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(t(-53709925587154L), t(-53886019246290L));
        prefs(INFO_SETTINGS).putString(t(-54564624079058L), base + "/info").commit();
        // The body places "_{"s":1}" between two t markers with filler text on both sides, so the
        // cut can be told apart from what lies outside them.
        answers.put("/info", "head" + t(-50870952204498L) + "_{\"s\":1}" + t(-50918196844754L) + "tail");
        SeriesinfoActivity a = info();
        assertEquals("x-55256113813714", a.titleText.getText().toString());
        assertEquals("x-55762919954642", a.summaryText.getText().toString());

        until(() -> hits.contains("/info"));
        // The block is cut out; the parse after it turns on the hidden suffix, fails, and toasts.
        until(() -> !a.dataBlock.equals(t(-53701335652562L)));
        assertEquals("{\"s\":1}" + t(-50939671681234L), a.dataBlock);
        assertEquals(t(-50845182400722L), ShadowToast.getTextOfLatestToast());
        // The failed parse leaves the season list empty.
        assertEquals(0, a.seasonsList.getAdapter().getCount());

        // An error page has no block at all.
        answers.put("/info", "<html>Service unavailable</html>");
        SeriesinfoActivity b = info();
        until(() -> b.seasonsList.getAdapter() != null);
        // An answer with no markers still gets an adapter, but an empty one.
        assertEquals(0, b.seasonsList.getAdapter().getCount());
    }

    @Test
    public void backFinishesAndItsCheckStopsRepeating() throws Exception {
        SeriesinfoActivity a = info();
        a.onBackPressed();
        until(a::isFinishing);
        // A false result from cancel() means the repeating check had already been stopped when
        // back was pressed.
        assertFalse("the check still repeats", a.exitCheckTask.cancel());
    }

    @Test
    public void seasonDroppedWhileItsRowIsBuiltIsReportedToTheList() {
        SeriesinfoActivity a = info();
        // The second season has a value under only one key, which makes its row-building step drop
        // it from the list.
        a.seasonItems.add(item("1", -53469407418578L, -53529536960722L));
        a.seasonItems.add(item(t(-53490882255058L), -53469407418578L));
        SeriesinfoActivity.SeasonAdapter adapter = a.new SeasonAdapter(a.seasonItems);
        a.seasonsList.setAdapter(adapter);

        // Building the row at position 1 removes that season; the adapter and the list both count
        // 1, which shows the list was notified.
        adapter.getView(1, LayoutInflater.from(a).inflate(R.layout.seasons, null), a.seasonsList);
        assertEquals(1, adapter.getCount());
        assertEquals(1, a.seasonsList.getCount());
    }

    @Test
    public void episodePlaysInThePlayerOrTheExternalAppSeasonAndLinkWork() {
        prefs(INFO_SETTINGS).putString(t(-47181575297234L), "http://srv/").commit();
        // This PLAYER value sends a tapped episode to the built-in ExoPlayerActivity.
        prefs(PLAYER).putString(t(-47843000260818L), t(-47885949933778L)).commit();
        SeriesinfoActivity a = info();
        a.episodeItems.add(item("e1", -47374848825554L, -47426388433106L, -47705561307346L, -47757100914898L, -48057748625618L));

        a.episodesList.performItemClick(null, 0, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(a.episodeUrl.startsWith("http://srv/"));
        assertEquals(a.episodeUrl, play.getStringExtra(t(-47989029148882L)));
        assertEquals("e1", play.getStringExtra(t(-48031978821842L)));

        // Changing the player value and naming a package sends the episode to that app, with the
        // URL as the intent data.
        prefs(PLAYER).putString(t(-47843000260818L), "vlc").putString(t(-48259612088530L), "org.example.player").commit();
        a.episodesList.performItemClick(null, 0, 0);
        Intent external = shadowOf(a).getNextStartedActivity();
        assertEquals("org.example.player", external.getPackage());
        assertEquals(Uri.parse(a.episodeUrl), external.getData());

        // Season "2" has no episodes, so the empty text shows, the episode list hides and the
        // season label reads t(-52580349188306L) plus "2".
        a.seasonItems.add(item("2", -52185212197074L, -52614708926674L));
        a.seasonsList.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, a.emptyText.getVisibility());
        assertEquals(View.GONE, a.episodesList.getVisibility());
        assertEquals(t(-52580349188306L) + "2", a.seasonText.getText().toString());

        // The trailer link is t(-50372735998162L) with the id from this extra appended.
        a.getIntent().putExtra(t(-50492995082450L), "tt1");
        a.trailerText.performClick();
        assertEquals(Uri.parse(t(-50372735998162L) + "tt1"), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void downloadAppendsTheEntryAndHistoryTogglesTheEpisode() throws Exception {
        answers.put("/ep.mp4", "video-bytes");
        prefs(INFO_SETTINGS).putString(t(-48478655420626L), base + "/ep.mp4").commit();
        SeriesinfoActivity a = info();
        a.episodeItems.add(item("e1", -48671928948946L, -48710583654610L, -48989756528850L, -49028411234514L,
                -49114310580434L, -49140080384210L, -49294699206866L));
        // The rating is read from ratingText when the download entry is written, so it is set
        // before the long press.
        a.ratingText.setText("8.1");

        // The long press opens a dialog: its positive button starts a download, and its negative
        // button, used below, toggles history.
        a.episodesList.getOnItemLongClickListener().onItemLongClick(a.episodesList, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.downloadUrl.startsWith(base + "/ep.mp4"));

        // The download entry is written on a background thread, so the test waits until the
        // DOWNLOADS prefs hold it.
        until(() -> pref(DOWNLOADS, -53370623170770L) != null);
        String entries = pref(DOWNLOADS, -53370623170770L);
        // The entry keeps the episode name, the rating and the last path segment of the file name.
        assertTrue(entries, entries.contains("\"e1\"") && entries.contains("8.1") && entries.contains(Uri.parse(a.fileName).getLastPathSegment()));
        assertTrue(a.episodesList.isEnabled());
        // The request method is a hidden text, so the connection refuses it: the run stops there.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(t(-52790802585810L)));

        // History starts as an empty array, and the negative button adds the episode to it.
        prefs(HISTORY).putString(t(-49487972735186L), "[]").commit();
        a.episodesList.getOnItemLongClickListener().onItemLongClick(a.episodesList, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref(HISTORY, -49672656328914L).contains("\"e1\""));
    }
}
