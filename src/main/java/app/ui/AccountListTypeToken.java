/*
 * Subclassing captures ArrayList<HashMap<String, Object>> as the generic superclass, where Gson
 * can read the full element type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.SwitchUserActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fixes TypeToken's parameter to a list of string-keyed maps. The activity argument is ignored.
 */
public class AccountListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public AccountListTypeToken(SwitchUserActivity switchUserActivity) {
        super();
    }
}
