/*
 * Drives the movie list screen (VodActivity) and the movie details screen (VodInfoActivity) under
 * Robolectric against a loopback HTTP server started for each test. Each test writes the
 * preference files and intent extras a screen reads, under ids turned into text by t, then builds
 * the activity and uses until to wait for background loading. It then checks screen fields,
 * started intents, toasts and stored preferences. Entries are JSON lists of maps in which every
 * key of KEYS holds one name, so that name serves as title, id and every other field at once.
 */
package com.obmemex.mavenxc;

import static com.obmemex.mavenxc.EpgActivityTest.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

/**
 * Movies and movie details, through the real screens. Inputs go under the hidden ids the screens
 * read; the activities are created but not laid out, since their row adapters ask for the
 * inflater under a hidden service name.
 */
@RunWith(RobolectricTestRunner.class)
public class VodTest {
    // Preference files, by the ids the screens open them under.
    static final long WATCHED = -73771717826770L, CONFIG = -73818962467026L, HISTORY = -73840437303506L,
            SETTINGS = -73861912139986L, APPCFG = -85419669133522L, FAVS = -85441143970002L,
            DOWNLOADS = -85462618806482L, ADS = -85492683577554L;
    // Every field the movie screens read from a category or movie entry.
    static final long[] KEYS = {-60633412868306L, -60719312214226L, -60792326658258L, -60835276331218L,
            -60908290775250L, -61002780055762L, -61131629074642L, -61354967374034L, -61625550313682L,
            -62123766520018L, -62209665865938L, -62282680309970L, -62347104819410L, -62433004165330L,
            -62514608543954L, -62939810306258L, -63025709652178L, -63098724096210L, -63163148605650L,
            -63270522788050L, -63343537232082L, -63438026512594L, -63566875531474L, -63790213830866L,
            -64060796770514L, -64176760887506L, -64228300495058L, -64279840102610L, -64653502257362L,
            -64739401603282L, -64812416047314L, -64876840556754L, -64984214739154L, -65057229183186L,
            -65125948659922L, -65396531599570L, -65765898787026L, -65830323296466L, -65903337740498L,
            -65972057217234L, -66105201203410L, -66646367082706L, -66732266428626L, -66805280872658L,
            -66869705382098L, -66977079564498L, -67050094008530L, -67144583289042L, -67273432307922L,
            -67496770607314L, -67767353546962L, -68656411777234L, -70232664774866L, -70318564120786L,
            -70391578564818L, -70456003074258L, -70563377256658L, -70636391700690L, -70730880981202L,
            -70859730000082L, -71083068299474L, -71353651239122L, -71723018426578L, -71808917772498L,
            -71881932216530L, -71946356725970L, -72053730908370L, -72126745352402L, -72221234632914L,
            -72350083651794L, -72573421951186L, -72607781689554L, -72813940119762L, -72938494171346L,
            -73067343190226L, -73243436849362L, -73264911685842L, -73316451293394L, -73436710377682L,
            -73587034233042L, -73638573840594L, -73660048677074L, -75008668408018L, -75648618535122L};
    /**
     * Three movies. The category tests expect category c2 to hold only "c2 Beta", so the leading
     * c1 or c2 of each name ties the movie to a category.
     */
    static final String ALL = list(item("c1 Alpha"), item("c2 Beta"), item("c1 Gamma"));

    /**
     * Bound to port 0, so each test gets a free port; base records the port actually given.
     */
    HttpServer server;
    String base;
    /**
     * Request path to response body. It is a concurrent map because the server's handler thread
     * reads it while test threads write it.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The default uncaught exception handler before the test; tearDown puts it back so nothing a
     * screen installs carries over to later tests.
     */
    Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A path with no answer still gets status 200 with an empty body.
            byte[] body = answers.getOrDefault(ex.getRequestURI().getPath(), "").getBytes("UTF-8");
            // The length sent is the UTF-8 byte count, which is what the stream writes; a
            // character count would differ for non-ASCII text.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Defaults for every test: two categories and the three movies of ALL. Tests override them
        // before building a screen.
        answers.put("/cats", list(item("c1"), item("c2")));
        answers.put("/vods", ALL);
    }

    @After
    public void tearDown() {
        server.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * The text the app gets for the same id, so keys written here match the ones the screens read.
     */
    static String t(long id) { return v5.a_2.a(id); }

    /**
     * Returns an editor only; nothing is stored until the caller commits. Mode 0 is MODE_PRIVATE.
     */
    static SharedPreferences.Editor prefs(long id) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(t(id), 0).edit();
    }

    /**
     * Null when the file has no such key, which the download test relies on.
     */
    static String pref(long file, long key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(t(file), 0).getString(t(key), null);
    }

    /**
     * Writes the same value under every key in KEYS, so any field a screen reads, such as name, id
     * or category, yields that value.
     */
    static HashMap<String, Object> item(String value) {
        HashMap<String, Object> m = new HashMap<>();
        for (long k : KEYS) m.put(t(k), value);
        return m;
    }

    static String list(Object... items) { return new Gson().toJson(Arrays.asList(items)); }

    /**
     * Reads only KEYS[0]. For maps built by item every key gives the same name.
     */
    static List<Object> names(List<HashMap<String, Object>> items) {
        List<Object> out = new ArrayList<>();
        for (HashMap<String, Object> m : items) out.add(m.get(t(KEYS[0])));
        return out;
    }

    static List<HashMap<String, Object>> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<List<HashMap<String, Object>>>() {}.getType());
    }

    /**
     * The grid is the first child of the linear10 container, not a view with its own id.
     */
    static GridView grid(VodActivity a) {
        return (GridView) ((ViewGroup) a.findViewById(R.id.linear10)).getChildAt(0);
    }

    /** VodActivity with both lists loaded from the server and an empty favourites list. */
    VodActivity loaded() throws InterruptedException {
        // Two settings the list screen reads before loading. Both keys and values are texts from
        // t.
        prefs(SETTINGS).putString(t(-74501862267090L), t(-74531927038162L)).putString(t(-75171877165266L), t(-75193352001746L)).commit();
        // Points the category and movie list URLs at the local server's "/cats" and "/vods".
        prefs(CONFIG).putString(t(-74553401874642L), base + "/cats").putString(t(-75214826838226L), base + "/vods").commit();
        // An empty favourites list, so no test starts with stored favourites unless it writes its
        // own.
        prefs(HISTORY).putString(t(-69966376802514L), "[]").commit();
        Intent in = new Intent();
        // Every extra the screen reads is "u1". The favourites tests store "u1" plus a suffix as
        // an entry's owner, and that matches this user.
        for (long id : new long[] {-61247593191634L, -62613392791762L, -63682839648466L, -67389396424914L,
                -70975694117074L, -72466047768786L, -73105997895890L}) in.putExtra(t(id), "u1");
        VodActivity a = Robolectric.buildActivity(VodActivity.class, in).create().get();
        // Checked right after create: the button stays off until the lists arrive.
        assertFalse(a.allButton.isEnabled());
        a.vibrator = a.getSystemService(Vibrator.class); // its service name is hidden
        // Both adapters are set only after the category and movie downloads finish; callers may
        // touch either list after this.
        until(() -> a.categoryList.getAdapter() != null && a.vodList.getAdapter() != null);
        return a;
    }

    @Test
    public void listsFillFromTheServerAndWatchedEntriesAreDropped() throws Exception {
        answers.put("/cats", list(item("c1"), item("c2"), item("c3")));
        prefs(WATCHED).putString("c3" + t(-66156740810962L), t(-66173920680146L))
                .putString("c2 Beta" + t(-68707951384786L), t(-68725131253970L)).commit();
        VodActivity a = loaded();
        assertEquals(2, a.categoryList.getAdapter().getCount());
        assertEquals(Arrays.asList("c1 Alpha", "c1 Gamma"), names(a.vods));
        assertEquals(2, grid(a).getAdapter().getCount());
        // The title is the all-movies label, the count 2 and the texts around it.
        assertEquals(a.getString(R.string.all_vods) + t(-69983556671698L) + "2" + t(-69996441573586L), a.titleText.getText().toString());
        assertTrue(a.allButton.isEnabled() && a.favouritesButton.isEnabled());
    }

    @Test
    public void categorySearchAndReverseRebuildTheGrid() throws Exception {
        // The full movie list is stored under two HISTORY keys so category and search filtering
        // have a list to work from.
        prefs(HISTORY).putString(t(-64090861541586L), ALL).putString(t(-72792465283282L), ALL).commit();
        VodActivity a = loaded();
        // Position 1 is category c2, so only "c2 Beta" remains and the title begins with that
        // category's name.
        a.categoryList.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("c2 Beta"), names(a.vods));
        assertEquals(1, grid(a).getAdapter().getCount());
        assertTrue(a.titleText.getText().toString().startsWith("c2"));

        a.searchIcon.performClick();
        a.searchIcon.performClick();
        assertEquals(View.VISIBLE, a.searchInput.getVisibility());
        // Matching ignores case: "GAM" finds "c1 Gamma".
        a.searchInput.setText("GAM");
        assertEquals(Arrays.asList("c1 Gamma"), names(a.vods));
        // The search runs over all movies, not only category c2: "a" is in all three names, so the
        // grid shows 3 although the category held 1.
        a.searchInput.setText("a");
        assertEquals(3, grid(a).getAdapter().getCount());

        // Reverse flips the current list, Alpha, Beta, Gamma becoming Gamma, Beta, Alpha, and
        // turns the icon by 180 degrees.
        a.reverseIcon.performClick();
        assertEquals(Arrays.asList("c1 Gamma", "c2 Beta", "c1 Alpha"), names(a.vods));
        assertEquals(180f, a.reverseIcon.getRotation(), 0f);
    }

    @Test
    public void posterOpensDetailsAndLongPressAddsFavouriteOnce() throws Exception {
        VodActivity a = loaded();
        // Position 1 is "c2 Beta". The details intent carries its value under two extras, both
        // checked.
        grid(a).performItemClick(null, 1, 1);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(VodInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c2 Beta", info.getStringExtra(t(-66616302311634L)));
        assertEquals("c2 Beta", info.getStringExtra(t(-66826755709138L)));

        // A long press on position 0 stores "c1 Alpha" as a favourite, with "u1" and a suffix as
        // its owner.
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        String saved = pref(HISTORY, -67754468645074L);
        assertTrue(saved, saved.contains("c1 Alpha") && saved.contains("u1" + t(-67475295770834L)));
        // Already in the stored text: only a toast.
        prefs(HISTORY).putString(t(-67479590738130L), saved).commit();
        // The second long press finds the name in the stored text, so it only shows a toast and
        // gridItems stays at one entry.
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        assertEquals(t(-67518245443794L), ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.gridItems.size());
    }

    @Test
    public void longPressAddsAMovieWhoseNameIsOnlyPartOfAFavouritesName() throws Exception {
        // "c1 Alphabet" contains "c1 Alpha". The test shows that containment does not count as
        // already stored: the long press still adds Alpha.
        String stored = list(item("c1 Alphabet"));
        prefs(HISTORY).putString(t(-61810233907410L), ALL).putString(t(-72792465283282L), ALL)
                .putString(t(-61337787504850L), stored).putString(t(-72556242082002L), stored).commit();
        VodActivity a = loaded();
        // All movies, then the search: each rebuilds the grid with its own long press.
        a.allButton.performClick();
        // Position 0 of the all-movies grid is "c1 Alpha"; one entry is added.
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        assertEquals(1, a.gridItems.size());
        // The search for "Alpha" rebuilds the grid, and its long press adds a second entry: 1 then
        // 2.
        a.searchInput.setText("Alpha");
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        assertEquals(2, a.gridItems.size());
    }

    @Test
    public void favouritesDropAHiddenMovieWhateverTheMovieListHolds() throws Exception {
        List<HashMap<String, Object>> favourites = parse(list(item("c1 Gamma"), item("c1 Alpha"), item("c2 Beta")));
        // Each favourite is owned by this user, "u1" plus the suffix, so only hiding can drop one.
        for (HashMap<String, Object> m : favourites) m.put(t(-62703587104978L), "u1" + t(-62699292137682L));
        prefs(HISTORY).putString(t(-62497428674770L), new Gson().toJson(favourites)).commit();
        // "c1 Alpha" is hidden in WATCHED. The favourites grid drops it although the server's
        // movie list still holds it, leaving Gamma and Beta in stored order.
        prefs(WATCHED).putString("c1 Alpha" + t(-62566148151506L), t(-62583328020690L)).commit();
        VodActivity a = loaded();
        a.favouritesButton.performClick();
        assertEquals(Arrays.asList("c1 Gamma", "c2 Beta"), names(a.gridItems));
    }

    @Test
    public void favouritesShowOnlyTheUsersAndLongPressRemoves() throws Exception {
        String own = "u1" + t(-62699292137682L);
        HashMap<String, Object> alpha = item("c1 Alpha"), beta = item("c2 Beta"), gamma = item("c1 Gamma");
        alpha.put(t(-62703587104978L), own);
        // Owned by "u2", so this user's favourites list leaves Beta out.
        beta.put(t(-62703587104978L), "u2");
        gamma.put(t(-62703587104978L), own);
        prefs(HISTORY).putString(t(-62497428674770L), list(alpha, beta, gamma)).commit();
        VodActivity a = loaded();
        a.favouritesButton.performClick();
        assertEquals(Arrays.asList("c1 Alpha", "c1 Gamma"), names(a.gridItems));
        assertEquals(2, grid(a).getAdapter().getCount());
        // The title is the favourites label with the count 2, the two entries owned by "u1".
        assertEquals(a.getString(R.string.fav_vods) + t(-62733651876050L) + "2" + t(-62746536777938L), a.titleText.getText().toString());

        // The long press removes position 0, Alpha. The list stored under the read key names only
        // Gamma, and the toast ends with the removal text.
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), null, 0, 0);
        assertEquals(Arrays.asList("c1 Gamma"), names(parse(pref(HISTORY, -62463068936402L))));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(a.getString(R.string.fav_del)));
    }

    @Test
    public void favouritesGridDrawsMorePostersThanTheCategoryHolds() throws Exception {
        List<HashMap<String, Object>> favourites = parse(ALL);
        for (HashMap<String, Object> m : favourites) m.put(t(-62703587104978L), "u1" + t(-62699292137682L));
        prefs(HISTORY).putString(t(-62497428674770L), new Gson().toJson(favourites)).putString(t(-64090861541586L), ALL).commit();
        VodActivity a = loaded();
        // Choosing c2 cuts vods to one movie, while the favourites grid then holds all three. Its
        // rows must come from the favourites, not from vods.
        a.categoryList.performItemClick(null, 1, 1);
        assertEquals(1, a.vods.size());
        a.favouritesButton.performClick();
        // The rows ask for the inflater under a hidden service name.
        ((ShadowContextImpl) Shadow.extract(a.getBaseContext())).setSystemService(t(-73367990900946L), LayoutInflater.from(a));
        for (int i = 0; i < 3; i++) {
            // Positions 1 and 2 lie beyond the single entry in vods; each row's text must match
            // the favourite at that position.
            View row = grid(a).getAdapter().getView(i, null, grid(a));
            assertEquals(names(favourites).get(i), ((TextView) row.findViewById(R.id.textview1)).getText().toString());
        }
    }

    /** VodInfoActivity with storage granted, stream id 7 and every other extra it reads set to "v7". */
    VodInfoActivity info() {
        // Grants both permissions the details screen checks, so tests reach its buttons without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(t(-84582150510802L), t(-84758244169938L));
        Intent in = new Intent();
        for (long id : new long[] {-76254208923858L, -76327223367890L, -76413122713810L, -76477547223250L,
                -76520496896210L, -76928518789330L, -76980058396882L, -77211986630866L, -77263526238418L,
                -77757447477458L, -77808987085010L, -78040915318994L, -78092454926546L, -84324452473042L,
                -86166993443026L, -86265777690834L, -83431099275474L, -83452574111954L, -82649415227602L,
                -82670890064082L}) in.putExtra(t(id), "v7");
        // The stream id is set apart from the other extras and has the value "7", not "v7".
        in.putExtra(t(-86055324293330L), "7");
        return Robolectric.buildActivity(VodInfoActivity.class, in).create().get();
    }

    @Test
    public void detailsShowTheExtrasAndTrailerOpensItsLink() throws Exception {
        answers.put("/info", "{}");
        // Points the details request at the local server, which answers with an empty JSON object.
        prefs(APPCFG).putString(t(-85630122531026L), base + "/info").commit();
        VodInfoActivity a = info();
        // Waits until the screen hides linear19, which happens once the detail request has
        // finished.
        until(() -> a.linear19.getVisibility() == View.GONE);
        // The answer is parsed with a hidden suffix appended: the detail fields stop there.
        assertEquals("v7", a.textview5.getText().toString());

        a.btn_trailer.performClick();
        Intent trailer = shadowOf(a).getNextStartedActivity();
        assertEquals(t(-75854776965330L), trailer.getAction());
        // The trailer intent carries the screen's own trailerUrl as its data, with the action from
        // t.
        assertEquals(Uri.parse(a.trailerUrl), trailer.getData());
    }

    @Test
    public void playStartsThePlayerOrTheChosenApp() {
        prefs(APPCFG).putString(t(-77568468916434L), "http://srv/").commit();
        // This ADS setting picks the built-in player. The second click, with "vlc", picks an
        // external app.
        prefs(ADS).putString(t(-78135404599506L), t(-78178354272466L)).commit();
        VodInfoActivity a = info();
        a.btn_play.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The play URL starts with the configured server and ends with two "v7" extras, "v7v7".
        assertTrue(a.baseUrl, a.baseUrl.startsWith("http://srv/") && a.baseUrl.endsWith("v7v7"));
        assertEquals(a.baseUrl, play.getStringExtra(t(-78281433487570L)));
        assertEquals(t(-78384512702674L), play.getStringExtra(t(-78350152964306L)));

        // A package name is set with it, and the external intent goes to that package with the
        // same play URL as data.
        prefs(ADS).putString(t(-78135404599506L), "vlc").putString(t(-78526246623442L), "org.example.player").commit();
        a.btn_play.performClick();
        Intent external = shadowOf(a).getNextStartedActivity();
        assertEquals("org.example.player", external.getPackage());
        assertEquals(Uri.parse(a.baseUrl), external.getData());
    }

    @Test
    public void favouriteButtonRemovesAStoredEntryAndAddsANewOne() {
        HashMap<String, Object> seven = new HashMap<>(), eight = new HashMap<>();
        seven.put(t(-76499022059730L), "v7");
        eight.put(t(-76499022059730L), "v8");
        // Both stored lists hold ids v7 and v8. The screen's id is v7, so it opens as a favourite
        // and the first click removes it, leaving only v8.
        prefs(FAVS).putString(t(-76443187484882L), list(seven, eight)).putString(t(-76460367354066L), list(seven, eight)).commit();
        VodInfoActivity a = info();
        a.btn_fav.performClick();
        assertEquals(list(eight), pref(FAVS, -76541971732690L));
        assertEquals(a.getString(R.string.add_to_favourite), a.btn_fav.getText().toString());

        // With that key gone the screen no longer finds v7, so the next click adds it again. The
        // list then read has 3 entries and the button switches to remove.
        prefs(FAVS).remove(t(-76460367354066L)).commit();
        a.btn_fav.performClick();
        assertEquals(3, parse(pref(FAVS, -76554856634578L)).size());
        assertEquals(a.getString(R.string.remove_from_favourite), a.btn_fav.getText().toString());
    }

    @Test
    public void anIdThatIsPartOfAStoredIdIsNoFavourite() {
        HashMap<String, Object> longer = new HashMap<>();
        // The stored id is "v77", which contains "v7". The screen still treats v7 as not a
        // favourite, so the match is on the whole id.
        longer.put(t(-76499022059730L), "v77");
        String stored = list(longer);
        prefs(FAVS).putString(t(-86149813573842L), stored).putString(t(-76443187484882L), stored)
                .putString(t(-76460367354066L), stored).commit();
        VodInfoActivity a = info();
        assertEquals(a.getString(R.string.add_to_favourite), a.btn_fav.getText().toString());
        a.btn_fav.performClick();
        assertEquals(a.getString(R.string.remove_from_favourite), a.btn_fav.getText().toString());
        // The click adds v7 beside v77: 2 entries.
        assertEquals(2, parse(pref(FAVS, -76554856634578L)).size());
    }

    @Test
    public void backWithNoDownloadFinishesAndStopsItsTask() throws Exception {
        VodInfoActivity a = info();
        a.onBackPressed();
        until(a::isFinishing);
        // cancel returning false means the task was no longer pending when the screen finished.
        assertFalse("the task still runs", a.exitTask.cancel());
    }

    @Test
    public void downloadWithoutAnAdRunsTheTaskAndRecordsNoFailedDownload() throws Exception {
        answers.put("/movie.mp4", "video-bytes");
        // The download URL points at the local server, which returns a short body.
        prefs(APPCFG).putString(t(-76739540228306L), base + "/movie.mp4").commit();
        VodInfoActivity a = info();
        a.btn_download.performClick();
        // Runs the main looper 2 seconds ahead so delayed steps of the download start before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.downloadurl.startsWith(base + "/movie.mp4"));
        assertEquals(View.VISIBLE, a.btn_progress.getVisibility());

        // The button is enabled again only when the download run has ended.
        until(() -> a.btn_download.isEnabled());
        // The request method is a hidden text, so the connection refuses it: the run stops there,
        // and the failed download is not listed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(t(-84002329925842L)));
        // No entry is written to the downloads file for a run that failed.
        assertNull(pref(DOWNLOADS, -84513431034066L));
    }
}
