/*
 * Pins TypeToken to a list of string-keyed maps; the subclass records that generic type for Gson
 * to read back by reflection.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.EpgActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgCategoriesTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    /**
     * The activity argument is ignored, and all behaviour is inherited from the superclass.
     */
    public EpgCategoriesTypeToken(final EpgActivity activity) {
    }
}
