/*
 * Gives Gson a reusable token for the ArrayList of HashMaps shape; an instance is built by passing
 * a DownloadTask.
 */
package com.obmemex.mavenxc;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> as a generic type through subclassing.
 */
public class DownloadListTypeToken extends
        TypeToken<
                ArrayList<
                HashMap<
                        String,
                Object>>> {
    /**
     * The argument is ignored.
     */
    public DownloadListTypeToken(VodInfoActivity.DownloadTask callback) {}
}
