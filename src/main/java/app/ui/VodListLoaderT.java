package app.ui;

import com.obmemex.mavenxc.VodActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing records the generic type in the superclass, readable by reflection.
 */
public class VodListLoaderT extends t5.a_2<ArrayList<HashMap<String, Object>>> {

    public VodListLoaderT(VodActivity activity) {

    }
}
