package app.ui;

import com.obmemex.mavenxc.EpgActivity;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * Subclassing records the generic type in the superclass, readable by reflection.
 */
public class EpgListLoaderR extends t5.a_2<ArrayList<HashMap<String, Object>>> {

    public EpgListLoaderR(EpgActivity activity) {

    }
}
