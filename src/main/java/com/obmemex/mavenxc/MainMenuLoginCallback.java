/*
 * Handles a login response for MainMenuActivity and writes everything into that activity's fields.
 * On success the response text is rewritten and parsed into dataMap1, one of its values is parsed
 * again into dataMap2, and that map, tagged with a launch-intent extra, is appended to itemList1.
 * Fields of itemList1's first entry then fill loginIntent extras and userPrefs, and a status field
 * picks the red or green status text. The green path stores the account in accountPrefs once and
 * enables the menu buttons. Last, unless a prefs value equals a marker, MainActivity is started
 * with loginIntent.
 */
package com.obmemex.mavenxc;

import static strings.StringLookup.decode;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class MainMenuLoginCallback implements ApiRequester.ResponseCallback {
    public final MainMenuActivity mainActivity;

    public MainMenuLoginCallback(MainMenuActivity activity) {
        this.mainActivity = activity;
    }

    /**
     * A failure response is ignored, and no field, preference or view changes.
     */
    @Override
    public void onFailure(String message, String error) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String message, String response) {
        // The try blocks are independent: an exception in one is swallowed, and the next still
        // runs with whatever the fields already hold. If parsing fails, dataMap1 and dataMap2 keep
        // their earlier values.
        try {
            // Each replace works on the output of the one before it, so the chain order matters
            // whenever a replacement produces text that a later pattern matches. concat adds text
            // at the end just before Gson parses it. With Object as the value type, Gson returns
            // nested objects as maps and numbers as Double.
            mainActivity.dataMap1 = new Gson().fromJson(response.replace(decode(-20316554860754L), decode(-20393864272082L)).replace(decode(-20471173683410L), decode(-20548483094738L)).replace(decode(-20625792506066L), decode(-20660152244434L)).replace(decode(-20754641524946L), decode(-20831950936274L)).replace(decode(-20849130805458L), decode(-20866310674642L)).replace(decode(-21003749628114L), decode(-21020929497298L)).replace(decode(-21158368450770L), decode(-21171253352658L)).replace(decode(-21244267796690L), decode(-21257152698578L)).replace(decode(-21330167142610L), decode(-21360231913682L)).replace(decode(-21450426226898L), decode(-21463311128786L)).replace(decode(-21467606096082L), decode(-21476196030674L)).replace(decode(-21484785965266L), decode(-21497670867154L)).replace(decode(-21570685311186L), decode(-21583570213074L)).replace(decode(-21656584657106L), decode(-21781138708690L)).replace(decode(-21845563218130L), decode(-21970117269714L)).replace(decode(-22034541779154L), decode(-22159095830738L)).replace(decode(-22223520340178L), decode(-22378139162834L)).replace(decode(-22515578116306L), decode(-22691671775442L)).replace(decode(-22850585565394L), decode(-22872060401874L)).replace(decode(-22876355369170L), decode(-23035269159122L)).concat(decode(-23177003079890L)), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The nested value is turned into text with toString(), which for a map gives Java's
            // key=value form rather than JSON. The replacements here rewrite that text before it
            // is parsed into its own map.
            mainActivity.dataMap2 = new Gson().fromJson(mainActivity.dataMap1.get(decode(-23181298047186L)).toString().replace(decode(-23310147066066L), decode(-23331621902546L)).replace(decode(-23361686673618L), decode(-23370276608210L)).replace(decode(-23378866542802L), decode(-23426111183058L)).replace(decode(-23434701117650L), decode(-23443291052242L)).replace(decode(-23456175954130L), decode(-23464765888722L)).concat(decode(-23477650790610L)), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
        }
        try {
            // The extra goes into dataMap2 before the map is added to the list, so the account map
            // saved later carries it too.
            mainActivity.dataMap2.put(decode(-23481945757906L), mainActivity.getIntent().getStringExtra(decode(-23529190398162L)));
            mainActivity.itemList1.add(mainActivity.dataMap2);
            // These reads always use entry 0 of itemList1. A missing key makes get return null and
            // toString throw, which ends the block, but extras and preferences already written
            // stay in place.
            mainActivity.loginIntent.putExtra(decode(-23576435038418L), mainActivity.itemList1.get((int) 0).get(decode(-23615089744082L)).toString());
            mainActivity.loginIntent.putExtra(decode(-23653744449746L), mainActivity.itemList1.get((int) 0).get(decode(-23692399155410L)).toString());
            mainActivity.loginIntent.putExtra(decode(-23731053861074L), mainActivity.itemList1.get((int) 0).get(decode(-23799773337810L)).toString());
            mainActivity.loginIntent.putExtra(decode(-23868492814546L), mainActivity.itemList1.get((int) 0).get(decode(-23907147520210L)).toString());
            mainActivity.loginIntent.putExtra(decode(-23945802225874L), mainActivity.itemList1.get((int) 0).get(decode(-23975866996946L)).toString());
            mainActivity.loginIntent.putExtra(decode(-24005931768018L), mainActivity.itemList1.get((int) 0).get(decode(-24044586473682L)).toString());
            // Each line opens its own editor and calls apply(), so the value is visible in memory
            // at once while the disk write happens in the background.
            mainActivity.userPrefs.edit().putString(decode(-24083241179346L), mainActivity.itemList1.get((int) 0).get(decode(-24151960656082L)).toString()).apply();
            mainActivity.userPrefs.edit().putString(decode(-24220680132818L), mainActivity.itemList1.get((int) 0).get(decode(-24259334838482L)).toString()).apply();
            mainActivity.userPrefs.edit().putString(decode(-24297989544146L), mainActivity.itemList1.get((int) 0).get(decode(-24328054315218L)).toString()).apply();
            mainActivity.userPrefs.edit().putString(decode(-24358119086290L), mainActivity.itemList1.get((int) 0).get(decode(-24396773791954L)).toString()).apply();
        } catch (Exception e) {

        }
        try {
            // Either comparison leads to the red status path, which leaves the menu buttons in
            // whatever enabled state they already had.
            if (mainActivity.itemList1.get((int) 0).get(decode(-24435428497618L)).toString().equals(decode(-24465493268690L)) || mainActivity.itemList1.get((int) 0).get(decode(-24499853007058L)).toString().equals(decode(-24529917778130L))) {
                mainActivity.statusText.setText(mainActivity.getString(R.string.logged_in) + decode(-24568572483794L).concat(mainActivity.getIntent().getStringExtra(decode(-24577162418386L)).concat(decode(-24615817124050L)).concat(mainActivity.getString(R.string.exp_msg))));
                // When this field also matches, the second setText replaces the first, so its
                // message is the one shown.
                if (mainActivity.itemList1.get((int) 0).get(decode(-24624407058642L)).toString().equals(decode(-24654471829714L))) {
                    mainActivity.statusText.setText(mainActivity.getString(R.string.logged_in) + decode(-24693126535378L).concat(mainActivity.getIntent().getStringExtra(decode(-24701716469970L)).concat(decode(-24740371175634L)).concat(mainActivity.getString(R.string.disabled_msg))));
                }
                mainActivity.statusText.setTextColor(0xFFD50000);
            } else {
                // When the stored value equals either marker, nothing is parsed: dataMap2 is
                // appended to the in-memory savedAccounts and that list is written back.
                if (mainActivity.accountPrefs.getString(decode(-24748961110226L), decode(-24804795685074L)).equals(decode(-24809090652370L)) || mainActivity.accountPrefs.getString(decode(-24813385619666L), decode(-24869220194514L)).equals(decode(-24873515161810L))) {
                    try {
                        mainActivity.savedAccounts.add(mainActivity.dataMap2);
                        mainActivity.accountPrefs.edit().putString(decode(-25174162872530L), new Gson().toJson(mainActivity.savedAccounts)).apply();
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // The stored list replaces savedAccounts, so the duplicate scan below sees
                        // the saved accounts rather than earlier in-memory additions.
                        mainActivity.savedAccounts = new Gson().fromJson(mainActivity.accountPrefs.getString(decode(-24886400063698L), decode(-24942234638546L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // index starts at the last entry and count is fixed at the size. With 3
                        // stored accounts the passes look at entries 2, 1 and 0.
                        mainActivity.index = mainActivity.savedAccounts.size() - 1;
                        mainActivity.count = mainActivity.savedAccounts.size();
                        // Count stored entries that already match this account
                        for (int repeatCounter = 0; repeatCounter < (int) mainActivity.count; repeatCounter++) {
                            // An entry matches only when one of its fields equals the same field
                            // of itemList1's first entry and another field equals the
                            // launch-intent extra.
                            if ((mainActivity.savedAccounts.get((int) mainActivity.index).get(decode(-24946529605842L)).toString().equals(mainActivity.itemList1.get((int) 0).get(decode(-24985184311506L)).toString())) && (mainActivity.savedAccounts.get((int) mainActivity.index).get(decode(-25023839017170L)).toString().equals(mainActivity.getIntent().getStringExtra(decode(-25071083657426L))))) {
                                MainMenuActivity.incrementMatchCount(mainActivity);
                            }
                            MainMenuActivity.decrementIndex(mainActivity);
                        }
                    } catch (Exception e) {

                    }
                    // Only store the account if it is not saved yet
                    if (mainActivity.matchCount == 0) {
                        try {
                            mainActivity.savedAccounts.add(mainActivity.dataMap2);
                            // The whole list is written as one JSON string under a single key on
                            // each add.
                            mainActivity.accountPrefs.edit().putString(decode(-25118328297682L), new Gson().toJson(mainActivity.savedAccounts)).apply();
                        } catch (Exception e) {
                        }
                    }
                }
                // If the launch intent lacks this extra, getStringExtra returns null and concat
                // throws. The outer catch then skips the colour change and the button enabling.
                mainActivity.statusText.setText(mainActivity.getString(R.string.logged_in) + decode(-25229997447378L).concat(mainActivity.getIntent().getStringExtra(decode(-25238587381970L)).concat(decode(-25277242087634L)).concat(mainActivity.getString(R.string.active))));
                mainActivity.statusText.setTextColor(0xFF00E676);
                // ENABLE BUTTONS
                mainActivity.settingsButton.setEnabled(true);
                mainActivity.liveButton.setEnabled(true);
                mainActivity.moviesButton.setEnabled(true);
                mainActivity.seriesButton.setEnabled(true);
                mainActivity.guideButton.setEnabled(true);
                mainActivity.accountButton.setEnabled(true);
                mainActivity.switchUserButton.setEnabled(true);
                mainActivity.recordsButton.setEnabled(true);
                mainActivity.downloadsButton.setEnabled(true);
            }
        } catch (Exception e) {
        }

        // This block sits outside any try, so an exception here reaches the caller. A missing key
        // yields the default, which is then compared with the marker.
        if (!mainActivity.prefs.getString(decode(-25285832022226L), decode(-25320191760594L)).equals(decode(-25324486727890L))) {
            mainActivity.loginIntent.putExtra(decode(-25333076662482L), mainActivity.userPrefs.getString(decode(-25380321302738L), decode(-25427565942994L)));
            mainActivity.loginIntent.putExtra(decode(-25431860910290L), mainActivity.userPrefs.getString(decode(-25470515615954L), decode(-25509170321618L)));
            mainActivity.loginIntent.putExtra(decode(-25513465288914L), mainActivity.userPrefs.getString(decode(-25552119994578L), decode(-25590774700242L)));
            mainActivity.loginIntent.putExtra(decode(-25595069667538L), decode(-25616544504018L));
            mainActivity.loginIntent.putExtra(decode(-25642314307794L), decode(-25650904242386L));
            mainActivity.loginIntent.putExtra(decode(-25659494176978L), decode(-25693853915346L));
            // loginIntent is reused, so it also carries the extras put on it in the second try
            // block.
            mainActivity.loginIntent.setClass(mainActivity.getApplicationContext(), MainActivity.class);
            mainActivity.startActivity(mainActivity.loginIntent);
        }
    }
}
