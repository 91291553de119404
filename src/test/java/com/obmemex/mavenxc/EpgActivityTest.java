/*
 * Robolectric tests of EpgActivity against PanelServer. setUp starts the panel on a free port,
 * routes requests to it through the stubs.server property, stores a login in the info preferences
 * and waits for the three lists to fill. The until and rows helpers are also used by
 * LiveActivityTest. The tests click through categories, search, days, favourites and copy, and
 * check list counts and row texts.
 */
package com.obmemex.mavenxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class EpgActivityTest {
    PanelServer panel;
    EpgActivity epg;

    /**
     * Polls every 10 ms for up to 500 tries, running main-looper tasks between checks. It fails if
     * the condition still does not hold.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static int rows(ListView list) {
        // Gives -1 for a list with no adapter yet, so a list not yet filled can be told apart from
        // an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** Opens the guide as MainMenu does: login stored in "info", username in the intent. */
    static EpgActivity open() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("info", 0).edit().putString("server_url", "http://iptv-provider.example")
                .putString("username", "demo").putString("password", "demo123").commit();
        EpgActivity epg = Robolectric.buildActivity(EpgActivity.class,
                new Intent(context, EpgActivity.class).putExtra("username", "demo")).setup().get();
        // Categories, channels, then the first channel's data table and its programmes.
        until(() -> rows(epg.categoryList) == 3 && rows(epg.channelList) == 4 && rows(epg.programList) == 3);
        return epg;
    }

    @Before
    public void setUp() throws Exception {
        panel = PanelServer.start(0);
        System.setProperty("stubs.server", panel.url());
        // The login is written before the activity is built, because the activity reads it when it
        // starts.
        epg = open();
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not send requests to the stopped panel.
        System.clearProperty("stubs.server");
        panel.stop();
    }

    String row(ListView list, int position, int id) {
        // Builds the row view through the adapter directly, so its text is read without laying out
        // the list.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void guideLoadsFiltersSearchesAndShowsEachDay() throws Exception {
        // Today in the same yyyy-MM-dd form that dateText shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(epg.channelCountText.getText().toString().endsWith("(4)"));
        assertEquals("Morning News", row(epg.programList, 0, R.id.textview2));
        assertEquals(today, epg.dateText.getText().toString());

        // Category position 1 is Sports; the header switches from the count to the category name.
        epg.categoryList.performItemClick(null, 1, 1);
        assertEquals("Sports", epg.channelCountText.getText().toString());
        assertEquals("Sport Live", row(epg.channelList, 0, R.id.textview2));
        assertEquals(1, rows(epg.channelList));

        epg.searchIcon.performClick();
        epg.searchField.setText("NEWS");
        // The search covers all channels, not only the chosen category, and ignores case: NEWS
        // finds two.
        assertEquals(2, rows(epg.channelList));
        assertEquals("World News", row(epg.channelList, 1, R.id.textview2));
        epg.searchField.setText("sport");
        epg.channelList.performItemClick(null, 0, 0);
        until(() -> rows(epg.programList) == 1);
        assertEquals("Football Tonight", row(epg.programList, 0, R.id.textview2));

        // This channel has no programmes on the next day; going back one day restores today and
        // its programme.
        epg.nextDayText.performClick();
        assertNotEquals(today, epg.dateText.getText().toString());
        assertEquals(0, rows(epg.programList));
        epg.previousDayText.performClick();
        assertEquals(today, epg.dateText.getText().toString());
        assertEquals(1, rows(epg.programList));
    }

    @Test
    public void otherDaysCrossTheEndsOfTheMonth() {
        Calendar day = Calendar.getInstance();
        // Each programme starts at 20:00 on its own day, so every one lies inside a single date.
        day.set(2024, Calendar.JANUARY, 30, 20, 0, 0);
        StringBuilder programmes = new StringBuilder();
        for (String title : new String[] {"Jan 30", "Jan 31", "Feb 1"}) {
            long start = day.getTimeInMillis() / 1000;
            programmes.append(programmes.length() == 0 ? "[" : ",").append("{\"title\":\"").append(title)
                    .append("\",\"start\":\"").append(start).append("\",\"end\":\"").append(start + 3600)
                    .append("\",\"playing_now\":\"0\"}");
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Written straight into epgPrefs, so the day buttons filter this text without a request.
        epg.epgPrefs.edit().putString("epg", programmes.append("]").toString()).commit();

        epg.calendar.set(2024, Calendar.JANUARY, 31);
        // January 31 plus one day crosses the month end to February 1.
        epg.nextDayText.performClick();
        assertEquals("2024-02-01", epg.dateText.getText().toString());
        assertEquals(1, rows(epg.programList));
        assertEquals("Feb 1", row(epg.programList, 0, R.id.textview2));

        epg.calendar.set(2024, Calendar.FEBRUARY, 1);
        epg.previousDayText.performClick();
        epg.previousDayText.performClick();
        assertEquals("2024-01-31", epg.dateText.getText().toString());
        assertEquals(1, rows(epg.programList));
        assertEquals("Jan 31", row(epg.programList, 0, R.id.textview2));
    }

    @Test
    public void favouritesAreAddedListedAndRemovedAndTheInfoTextIsCopied() throws Exception {
        // Position 2 is Sport Live; it is stored in fc with unique set to the username followed by
        // the server url.
        epg.channelList.getOnItemLongClickListener().onItemLongClick(epg.channelList, null, 2, 2);
        assertTrue(epg.favouritePrefs.getString("fc", "").contains("\"unique\":\"demohttp://iptv-provider.example\""));
        epg.favButton.performClick();
        assertEquals("Favourite Channels (1)", epg.channelCountText.getText().toString());
        assertEquals("Sport Live", row(epg.favouriteList, 0, R.id.textview2));

        // Removing the only favourite writes an empty JSON array back instead of dropping the key.
        epg.favouriteList.getOnItemLongClickListener().onItemLongClick(epg.favouriteList, null, 0, 0);
        assertEquals("[]", epg.favouritePrefs.getString("fc", ""));
        assertEquals(0, rows(epg.favouriteList));

        epg.copyText.performClick();
        ClipboardManager clipboard = (ClipboardManager) epg.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("EPG", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
