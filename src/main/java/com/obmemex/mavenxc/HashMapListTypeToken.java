/*
 * Gson type token for an ArrayList of HashMap<String, Object> rows.
 */
package com.obmemex.mavenxc;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

// Type token for a list of HashMap<String, Object> entries
public class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    /**
     * The task argument is accepted but never used.
     */
    public HashMapListTypeToken(SeriesinfoActivity.DownloadTask task) {
    }
}
