/*
 * A tap on an episode builds two URLs from three stored settings, one episode field decoded and
 * passed through two text replacements, and a further episode field. Then it either opens
 * ExoPlayerActivity with the URL and episode data or sends the URL to an external player package
 * stored in playerPrefs. Which path runs depends on whether either of two playerPrefs checks
 * matches a looked-up value. Both URLs are kept on the activity, but only episodeUrl is used here.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.ExoPlayerActivity;
import com.obmemex.mavenxc.SeriesinfoActivity;

import v5.StringLookup;

public class SeriesEpisodeClickListener implements AdapterView.OnItemClickListener {
    public final SeriesinfoActivity activity;

    public SeriesEpisodeClickListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
        // The parts join left to right: setting, separator, setting, separator, setting,
        // separator, then the decoded field after both replace calls, a separator, and the episode
        // field read with toString. A missing key for that last field throws NullPointerException.
        activity.episodeUrl = activity.settingsPrefs.getString(StringLookup.lookup(-47181575297234L), StringLookup.lookup(-47228819937490L)).concat(StringLookup.lookup(-47233114904786L)).concat(activity.settingsPrefs.getString(StringLookup.lookup(-47271769610450L), StringLookup.lookup(-47310424316114L)).concat(StringLookup.lookup(-47314719283410L).concat(activity.settingsPrefs.getString(StringLookup.lookup(-47323309218002L), StringLookup.lookup(-47361963923666L)).concat(StringLookup.lookup(-47366258890962L).concat(MapStringReader.getDecodedString(-47374848825554L, activity.episodeItems.get(pos)).replace(StringLookup.lookup(-47387733727442L), StringLookup.lookup(-47396323662034L)).replace(StringLookup.lookup(-47400618629330L), StringLookup.lookup(-47413503531218L)).concat(StringLookup.lookup(-47417798498514L).concat(activity.episodeItems.get(pos).get(StringLookup.lookup(-47426388433106L)).toString())))))));
        // downloadUrl follows the same concatenation shape but uses its own lookup keys, and is not
        // read in this method.
        activity.downloadUrl = activity.settingsPrefs.getString(StringLookup.lookup(-47512287779026L), StringLookup.lookup(-47559532419282L)).concat(StringLookup.lookup(-47563827386578L)).concat(activity.settingsPrefs.getString(StringLookup.lookup(-47602482092242L), StringLookup.lookup(-47641136797906L)).concat(StringLookup.lookup(-47645431765202L).concat(activity.settingsPrefs.getString(StringLookup.lookup(-47654021699794L), StringLookup.lookup(-47692676405458L)).concat(StringLookup.lookup(-47696971372754L).concat(MapStringReader.getDecodedString(-47705561307346L, activity.episodeItems.get(pos)).replace(StringLookup.lookup(-47718446209234L), StringLookup.lookup(-47727036143826L)).replace(StringLookup.lookup(-47731331111122L), StringLookup.lookup(-47744216013010L)).concat(StringLookup.lookup(-47748510980306L).concat(activity.episodeItems.get(pos).get(StringLookup.lookup(-47757100914898L)).toString())))))));
        // Each side of the || reads playerPrefs with its own key. If either side matches, the
        // in-app player is used; otherwise the external path runs.
        if (activity.playerPrefs.getString(StringLookup.lookup(-47843000260818L), StringLookup.lookup(-47881654966482L)).equals(StringLookup.lookup(-47885949933778L)) || activity.playerPrefs.getString(StringLookup.lookup(-47890244901074L), StringLookup.lookup(-47928899606738L)).equals(StringLookup.lookup(-47933194574034L))) {
            activity.navigationIntent.putExtra(StringLookup.lookup(-47989029148882L), activity.episodeUrl);
            // Copies one episode field into the intent.
            IntentExtras.putMappedExtra(-48057748625618L, activity.episodeItems.get(pos), activity.navigationIntent, StringLookup.lookup(-48031978821842L));
            activity.navigationIntent.putExtra(StringLookup.lookup(-48083518429394L), StringLookup.lookup(-48117878167762L));
            activity.navigationIntent.setClass(activity.getApplicationContext(), ExoPlayerActivity.class);
            // navigationIntent is kept on the activity, so extras from an earlier tap stay on it
            // unless they are overwritten.
            activity.startActivity(activity.navigationIntent);
        } else {
            try {
                // If no installed app matches the action, data and package, startActivity throws
                // ActivityNotFoundException, and the catch turns it into a toast.
                activity.playIntent.setAction(StringLookup.lookup(-48143647971538L));
                activity.playIntent.setData(Uri.parse(activity.episodeUrl));
                activity.playIntent.setPackage(activity.playerPrefs.getString(StringLookup.lookup(-48259612088530L), StringLookup.lookup(-48298266794194L)));
                activity.startActivity(activity.playIntent);
            } catch (Exception e) {
                ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-48302561761490L));
            }
        }
    }
}
