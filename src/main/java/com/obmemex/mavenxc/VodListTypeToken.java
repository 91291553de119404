package com.obmemex.mavenxc;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> as a generic type through subclassing.
 */
public class VodListTypeToken extends
        TypeToken<
                ArrayList<
                HashMap<
                        String,
                Object>>> {
    public VodListTypeToken(VodInfoActivity._DemoTask callback) {}
}
