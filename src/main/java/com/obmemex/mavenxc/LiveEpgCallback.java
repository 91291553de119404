/*
 * Turns the guide response into up to four programme lines on the live screen. onSuccess caches a
 * long response in epgPrefs, reads it back into activity.entries, then walks the entries from the
 * end. Each entry whose tagged field holds the marker writes itself and its next three entries
 * into programText1 to programText4, each line giving the programme with its start and end times.
 * All state sits on the LiveActivity passed in, and startTime and endTime are shared holders that
 * are set again before every line is formatted.
 */
package com.obmemex.mavenxc;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;
import strings.StringLookup;

/**
 * Callback for the live guide request. It caches the response, then fills four text views with
 * programme lines from the parsed entries.
 */
public

class LiveEpgCallback implements ApiRequester.ResponseCallback {
    /**
     * Owner of every value this callback reads or writes: the guide prefs, entries, count,
     * position, the two time holders and the four text views.
     */
    public final LiveActivity activity;

    public LiveEpgCallback(
        final LiveActivity activity) {

        this.activity = activity;
    }

    @Override
    public

    void onSuccess(
        String url, String result) {

        // Responses of 60 characters or fewer are not stored, and the entry list is parsed from a
        // fixed string instead.
        if (result.length() > 60) {
            // Each long response replaces the cached guide text in epgPrefs, while short responses
            // leave the previous cache in place.
            activity.epgPrefs.edit().putString(StringLookup.decode(-8891941853394L), result).commit();
            // The list is parsed from the value just committed, so it matches result. commit() has
            // finished writing before this read.
            activity.entries = new Gson().fromJson(activity.epgPrefs.getString(StringLookup.decode(-8909121722578L), StringLookup.decode(-8926301591762L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // The walk runs from the last index down to 0, one step per entry.
            activity.count = activity.entries.size();
            // With an empty list this is -1, and the loop below does not run because count is 0.
            activity.position = activity.count - 1;

            // count is cast to int on each pass. The loop counter only bounds the number of steps,
            // and every index used inside comes from position.
            for (int idx = 0; idx < (int) activity.count; idx++) {
                // Values are seconds, possibly fractional. Times 1000 gives milliseconds,
                // truncated by the cast: 1700000000.5 becomes 1700000000500. These two lines sit
                // outside the try, so every entry needs numeric values here.
                activity.startTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position).get(StringLookup.decode(-8930596559058L)).toString()) * 1000));
                activity.endTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position).get(StringLookup.decode(-8956366362834L)).toString()) * 1000));

                // Fill the current entry and the three following ones; missing entries end the fill
                if (MapStringReader.getDecodedString(-8973546232018L, activity.entries.get((int) activity.position)).contains(StringLookup.decode(-9025085839570L))) {
                    // Because the walk goes backward, the lowest-index match writes last, and the
                    // views end up showing that entry and its three successors. SimpleDateFormat
                    // here uses the default locale and time zone.
                    try {
                        // Each line is the name, a separator, the start time, a separator and the
                        // end time. A missing name key throws NullPointerException before setText,
                        // so the catch leaves programText1 with its earlier text.
                        activity.programText1.setText(activity.entries.get((int) activity.position).get(StringLookup.decode(-9033675774162L)).toString().concat(StringLookup.decode(-9059445577938L).concat(
                                new SimpleDateFormat(StringLookup.decode(-9089510349010L)).format(activity.startTime.getTime()).concat(StringLookup.decode(-9123870087378L).concat(
                                        new SimpleDateFormat(StringLookup.decode(-9141049956562L)).format(activity.endTime.getTime()))))));

                        activity.startTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position + 1).get(StringLookup.decode(-9175409694930L)).toString()) * 1000));
                        activity.endTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position + 1).get(StringLookup.decode(-9201179498706L)).toString()) * 1000));
                        activity.programText2.setText(activity.entries.get((int) activity.position + 1).get(StringLookup.decode(-9218359367890L)).toString().concat(StringLookup.decode(-9244129171666L).concat(
                                new SimpleDateFormat(StringLookup.decode(-9274193942738L)).format(activity.startTime.getTime()).concat(StringLookup.decode(-9308553681106L).concat(
                                        new SimpleDateFormat(StringLookup.decode(-9325733550290L)).format(activity.endTime.getTime()))))));

                        activity.startTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position + 2).get(StringLookup.decode(-9360093288658L)).toString()) * 1000));
                        activity.endTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position + 2).get(StringLookup.decode(-9385863092434L)).toString()) * 1000));
                        activity.programText3.setText(activity.entries.get((int) activity.position + 2).get(StringLookup.decode(-9403042961618L)).toString().concat(StringLookup.decode(-9428812765394L).concat(
                                new SimpleDateFormat(StringLookup.decode(-9458877536466L)).format(activity.startTime.getTime()).concat(StringLookup.decode(-9493237274834L).concat(
                                        new SimpleDateFormat(StringLookup.decode(-9510417144018L)).format(activity.endTime.getTime()))))));

                        activity.startTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position + 3).get(StringLookup.decode(-9544776882386L)).toString()) * 1000));
                        activity.endTime.setTimeInMillis((long) (Double.parseDouble(activity.entries.get((int) activity.position + 3).get(StringLookup.decode(-9570546686162L)).toString()) * 1000));
                        activity.programText4.setText(activity.entries.get((int) activity.position + 3).get(StringLookup.decode(-9587726555346L)).toString().concat(StringLookup.decode(-9613496359122L).concat(
                                new SimpleDateFormat(StringLookup.decode(-9643561130194L)).format(activity.startTime.getTime()).concat(StringLookup.decode(-9677920868562L).concat(
                                        new SimpleDateFormat(StringLookup.decode(-9695100737746L)).format(activity.endTime.getTime()))))));
                    } catch (Exception e) {
                    }
                }
                // Runs after every entry, match or not, so position moves one step for each pass
                // of the loop.
                LiveActivity.decrementPosition(activity);
            }
        } else {
            // This branch sets entries only. count and position keep their values from the last
            // long response, and no text view is changed.
            activity.entries = new Gson().fromJson(StringLookup.decode(-9729460476114L), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
        }
        // Shown in both branches; onFailure leaves it unchanged.
        activity.programLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A failed request changes nothing: the cache, entries, texts and layout visibility stay as
     * they were.
     */
    @Override
    public

    void onFailure(
        String url, String result) {

    }
}
