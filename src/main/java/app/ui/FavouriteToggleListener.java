package app.ui;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.R;
import com.obmemex.mavenxc.VodInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;

import v5.StringLookup;

public class FavouriteToggleListener implements View.OnClickListener {
    public final VodInfoActivity activity;

    public FavouriteToggleListener(VodInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the current item in the stored favourite list. It removes every entry matching the
     * intent value when the stored text holds it as a whole value, and otherwise appends a new entry.
     */
    @Override
    public void onClick(View v) {
        // A fresh map on each click keeps an appended entry from being shared with an earlier one.
        activity.favouriteEntry = new HashMap<>();
        activity.favouriteEntry.put(StringLookup.lookup(-76232734087378L), activity.getIntent().getStringExtra(StringLookup.lookup(-76254208923858L)));
        activity.favouriteEntry.put(StringLookup.lookup(-76275683760338L), activity.getIntent().getStringExtra(StringLookup.lookup(-76327223367890L)));
        activity.favouriteEntry.put(StringLookup.lookup(-76370173040850L), activity.getIntent().getStringExtra(StringLookup.lookup(-76413122713810L)));
        activity.favouriteList = new Gson().fromJson(activity.favouritePrefs.getString(StringLookup.lookup(-76443187484882L), StringLookup.lookup(-76456072386770L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // The stored text is searched for the value as Gson writes it, quotes included, so an id
        // that is only part of a longer stored value does not count.
        if (activity.favouritePrefs.getString(StringLookup.lookup(-76460367354066L), StringLookup.lookup(-76473252255954L)).contains(new Gson().toJson(activity.getIntent().getStringExtra(StringLookup.lookup(-76477547223250L))))) {
            // The loop walks from the last index down, so a removal never shifts an index still to
            // be visited. For example, size 3 visits 2, 1 and 0.
            activity.favouriteIndex = activity.favouriteList.size() - 1;
            activity.favouriteCount = activity.favouriteList.size();
            for (int _repeat20 = 0; _repeat20 < (int) (activity.favouriteCount); _repeat20++) {
                if (MapStringReader.getDecodedString(-76499022059730L, activity.favouriteList.get((int) activity.favouriteIndex)).equals(activity.getIntent().getStringExtra(StringLookup.lookup(-76520496896210L)))) {
                    // Every matching entry is removed, not only the first.
                    activity.favouriteList.remove((int) activity.favouriteIndex);
                }
                activity.favouriteIndex += -1;
            }
            PreferenceListWriter.saveList(new Gson(), activity.favouriteList, activity.favouritePrefs.edit(), StringLookup.lookup(-76541971732690L));
            // After a removal the button offers adding again. After an append it offers removal.
            activity.btn_fav.setText(activity.getString(R.string.add_to_favourite));
        } else {
            activity.favouriteList.add(activity.favouriteEntry);
            PreferenceListWriter.saveList(new Gson(), activity.favouriteList, activity.favouritePrefs.edit(), StringLookup.lookup(-76554856634578L));
            activity.btn_fav.setText(activity.getString(R.string.remove_from_favourite));
        }
    }
}
