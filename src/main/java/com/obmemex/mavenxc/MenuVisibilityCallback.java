/*
 * Applies the main menu's configuration response. It parses the response into the activity's
 * dataMap3 and may close the task. Then, for each of four sections (live, movies, series, guide),
 * it compares a response field to a decoded marker and hides that button on a match. Every section
 * always writes one decoded preference value; the branches differ only in key and value. Hiding
 * movies or series also re-links D-pad focus around the gone button.
 */
package com.obmemex.mavenxc;

import static strings.StringLookup.decode;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.ui.MapStringReader;
import app.ui.PrefsWriter;

public class MenuVisibilityCallback implements ApiRequester.ResponseCallback {
    public final MainMenuActivity mainActivity;

    public MenuVisibilityCallback(MainMenuActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onFailure(String message, String error) {}

    @Override
    public void onSuccess(String message, String response) {
        try {
            // A parse failure is swallowed, leaving dataMap3 with its previous contents, which the
            // checks below still read.
            mainActivity.dataMap3 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (Exception e) { }

        // finishAffinity closes this activity and those below it in the task, but the rest of this
        // method still runs and writes preferences.
        if (MapStringReader.getDecodedString(-25702443849938L, mainActivity.dataMap3).equals(decode(-25736803588306L)))
            mainActivity.finishAffinity();

        // Hide each section the response switches off and remember its state
        SharedPreferences.Editor liveEditor;
        String liveKey;
        long liveValueId;
        if (MapStringReader.getDecodedString(-25745393522898L, mainActivity.dataMap3).equals(decode(-25766868359378L))) {
            mainActivity.liveButton.setVisibility(View.GONE);
            liveEditor = mainActivity.prefs.edit();
            liveKey = decode(-25775458293970L);
            liveValueId = -25805523065042L;
        } else {
            liveEditor = mainActivity.prefs.edit();
            liveKey = decode(-25814112999634L);
            liveValueId = -25844177770706L;
        }
        // Each branch only picks the key and value id; this shared write stores one preference per
        // section either way.
        PrefsWriter.putDecodedString(liveValueId, liveEditor, liveKey);

        SharedPreferences.Editor moviesEditor;
        String moviesKey;
        long moviesValueId;
        if (MapStringReader.getDecodedString(-25852767705298L, mainActivity.dataMap3).equals(decode(-25869947574482L))) {
            mainActivity.moviesButton.setVisibility(View.GONE);
            // Right focus from live now goes to R.id.imageview4 and left focus from series to
            // R.id.imageview2, so D-pad navigation skips the hidden button.
            mainActivity.liveButton.setNextFocusRightId(R.id.imageview4);
            mainActivity.seriesButton.setNextFocusLeftId(R.id.imageview2);
            moviesEditor = mainActivity.prefs.edit();
            moviesKey = decode(-25878537509074L);
            moviesValueId = -25904307312850L;
        } else {
            moviesEditor = mainActivity.prefs.edit();
            moviesKey = decode(-25912897247442L);
            moviesValueId = -25938667051218L;
        }
        PrefsWriter.putDecodedString(moviesValueId, moviesEditor, moviesKey);

        SharedPreferences.Editor seriesEditor;
        String seriesKey;
        long seriesValueId;
        if (MapStringReader.getDecodedString(-25947256985810L, mainActivity.dataMap3).equals(decode(-25977321756882L))) {
            mainActivity.seriesButton.setVisibility(View.GONE);
            // Same re-linking for series: movies points right to R.id.imageview5 and guide points
            // left to R.id.imageview3.
            mainActivity.moviesButton.setNextFocusRightId(R.id.imageview5);
            mainActivity.guideButton.setNextFocusLeftId(R.id.imageview3);
            seriesEditor = mainActivity.prefs.edit();
            seriesKey = decode(-25985911691474L);
            seriesValueId = -26024566397138L;
        } else {
            seriesEditor = mainActivity.prefs.edit();
            seriesKey = decode(-26033156331730L);
            seriesValueId = -26071811037394L;
        }
        PrefsWriter.putDecodedString(seriesValueId, seriesEditor, seriesKey);

        SharedPreferences.Editor guideEditor;
        String guideKey;
        long guideValueId;
        if (MapStringReader.getDecodedString(-26080400971986L, mainActivity.dataMap3).equals(decode(-26097580841170L))) {
            mainActivity.guideButton.setVisibility(View.GONE);
            guideEditor = mainActivity.prefs.edit();
            guideKey = decode(-26106170775762L);
            guideValueId = -26131940579538L;
        } else {
            guideEditor = mainActivity.prefs.edit();
            guideKey = decode(-26140530514130L);
            guideValueId = -26166300317906L;
        }
        PrefsWriter.putDecodedString(guideValueId, guideEditor, guideKey);
    }
}
