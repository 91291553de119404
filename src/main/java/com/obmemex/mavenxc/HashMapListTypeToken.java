package com.obmemex.mavenxc;

import java.util.ArrayList;
import java.util.HashMap;

// Type token for a list of HashMap<String, Object> entries
public class HashMapListTypeToken extends t5.a_2<ArrayList<HashMap<String, Object>>> {
    public HashMapListTypeToken(SeriesinfoActivity.DownloadTask handler) {
    }
}
