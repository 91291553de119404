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
            mainActivity.dataMap3 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (Exception e) { }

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
        PrefsWriter.putDecodedString(liveValueId, liveEditor, liveKey);

        SharedPreferences.Editor radioEditor;
        String radioKey;
        long radioValueId;
        if (MapStringReader.getDecodedString(-25852767705298L, mainActivity.dataMap3).equals(decode(-25869947574482L))) {
            mainActivity.radioButton.setVisibility(View.GONE);
            mainActivity.liveButton.setNextFocusRightId(R.id.imageview4);
            mainActivity.sportsButton.setNextFocusLeftId(R.id.imageview2);
            radioEditor = mainActivity.prefs.edit();
            radioKey = decode(-25878537509074L);
            radioValueId = -25904307312850L;
        } else {
            radioEditor = mainActivity.prefs.edit();
            radioKey = decode(-25912897247442L);
            radioValueId = -25938667051218L;
        }
        PrefsWriter.putDecodedString(radioValueId, radioEditor, radioKey);

        SharedPreferences.Editor sportsEditor;
        String sportsKey;
        long sportsValueId;
        if (MapStringReader.getDecodedString(-25947256985810L, mainActivity.dataMap3).equals(decode(-25977321756882L))) {
            mainActivity.sportsButton.setVisibility(View.GONE);
            mainActivity.radioButton.setNextFocusRightId(R.id.imageview5);
            mainActivity.newsButton.setNextFocusLeftId(R.id.imageview3);
            sportsEditor = mainActivity.prefs.edit();
            sportsKey = decode(-25985911691474L);
            sportsValueId = -26024566397138L;
        } else {
            sportsEditor = mainActivity.prefs.edit();
            sportsKey = decode(-26033156331730L);
            sportsValueId = -26071811037394L;
        }
        PrefsWriter.putDecodedString(sportsValueId, sportsEditor, sportsKey);

        SharedPreferences.Editor newsEditor;
        String newsKey;
        long newsValueId;
        if (MapStringReader.getDecodedString(-26080400971986L, mainActivity.dataMap3).equals(decode(-26097580841170L))) {
            mainActivity.newsButton.setVisibility(View.GONE);
            newsEditor = mainActivity.prefs.edit();
            newsKey = decode(-26106170775762L);
            newsValueId = -26131940579538L;
        } else {
            newsEditor = mainActivity.prefs.edit();
            newsKey = decode(-26140530514130L);
            newsValueId = -26166300317906L;
        }
        PrefsWriter.putDecodedString(newsValueId, newsEditor, newsKey);
    }
}
