package app.ui;

import com.obmemex.mavenxc.SwitchUserActivity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Fixes TypeHolder's parameter to a list of string-keyed maps. The activity argument is ignored.
 */
public class SwitchUserDataList extends TypeHolder<ArrayList<HashMap<String, Object>>> {
    public SwitchUserDataList(SwitchUserActivity switchUserActivity) {
        super();
    }
}
