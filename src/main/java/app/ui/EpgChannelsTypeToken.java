/*
 * Fixes TypeToken's parameter to ArrayList<HashMap<String, Object>>; the EpgActivity argument is
 * neither stored nor read.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.EpgActivity;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * Subclassing records the generic type in the superclass, readable by reflection.
 */
public class EpgChannelsTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    public EpgChannelsTypeToken(EpgActivity activity) {

    }
}
