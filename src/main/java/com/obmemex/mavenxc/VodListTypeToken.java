package com.obmemex.mavenxc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> as a generic type through subclassing.
 */
public class VodListTypeToken extends
        t5.a_2<
                ArrayList<
                HashMap<
                        String,
                Object>>> {
    public VodListTypeToken(VodInfoActivity._DemoTask callback) {}
}
