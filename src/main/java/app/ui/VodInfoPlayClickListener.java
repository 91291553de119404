/*
 * Starts playback of a VOD item on click. It builds two strings on the activity, baseUrl and
 * downloadurl, from three appcfg preference values and two extras of the launching intent.
 * playerPrefs then chooses between the in-app player and an external app. playIntent and
 * shareIntent are fields of the activity, so extras and settings made on them earlier stay on
 * them.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.obmemex.mavenxc.ExoPlayerActivity;
import com.obmemex.mavenxc.VodInfoActivity;
import v5.StringLookup;

public class VodInfoPlayClickListener implements View.OnClickListener {
    private final VodInfoActivity activity;

    public VodInfoPlayClickListener(VodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each appcfg value falls back to a looked-up default, but both intent extras must be
        // present, since replace and concat are called on them. With prefs a, b, c, separators s1,
        // s2, s3 and extras x and y, baseUrl is a+s1+b+s2+c+s3+x'+y. Here x' is x with one
        // looked-up substring replaced by another.
        activity.baseUrl = activity.appcfg.getString(StringLookup.lookup(-77568468916434L), StringLookup.lookup(-77615713556690L)).concat(StringLookup.lookup(-77620008523986L)).concat(activity.appcfg.getString(StringLookup.lookup(-77654368262354L), StringLookup.lookup(-77693022968018L))).concat(StringLookup.lookup(-77697317935314L)).concat(activity.appcfg.getString(StringLookup.lookup(-77705907869906L), StringLookup.lookup(-77744562575570L))).concat(StringLookup.lookup(-77748857542866L)).concat(activity.getIntent().getStringExtra(StringLookup.lookup(-77757447477458L)).replace(StringLookup.lookup(-77787512248530L),StringLookup.lookup(-77800397150418L))).concat(activity.getIntent().getStringExtra(StringLookup.lookup(-77808987085010L)));
        // downloadurl uses the same eight-part layout with its own lookup keys and is stored on
        // the activity.
        activity.downloadurl = activity.appcfg.getString(StringLookup.lookup(-77851936757970L), StringLookup.lookup(-77899181398226L)).concat(StringLookup.lookup(-77903476365522L)).concat(activity.appcfg.getString(StringLookup.lookup(-77937836103890L), StringLookup.lookup(-77976490809554L))).concat(StringLookup.lookup(-77980785776850L)).concat(activity.appcfg.getString(StringLookup.lookup(-77989375711442L), StringLookup.lookup(-78028030417106L))).concat(StringLookup.lookup(-78032325384402L)).concat(activity.getIntent().getStringExtra(StringLookup.lookup(-78040915318994L)).replace(StringLookup.lookup(-78070980090066L),StringLookup.lookup(-78083864991954L))).concat(activity.getIntent().getStringExtra(StringLookup.lookup(-78092454926546L)));
        // If either of the two player preference values matches, the in-app player opens. Otherwise
        // the URL goes to an external package named in playerPrefs.
        if ((activity.playerPrefs.getString(StringLookup.lookup(-78135404599506L), StringLookup.lookup(-78174059305170L)).equals(StringLookup.lookup(-78178354272466L)) || activity.playerPrefs.getString(StringLookup.lookup(-78182649239762L), StringLookup.lookup(-78221303945426L)).equals(StringLookup.lookup(-78225598912722L)))) {
            // Only baseUrl is handed to the player, together with the title in textview5 and one
            // fixed extra.
            activity.playIntent.putExtra(StringLookup.lookup(-78281433487570L), activity.baseUrl);
            activity.playIntent.putExtra(StringLookup.lookup(-78324383160530L), activity.textview5.getText());
            // The value is a looked-up constant, so every launch through this branch sends the
            // same extra.
            activity.playIntent.putExtra(StringLookup.lookup(-78350152964306L), StringLookup.lookup(-78384512702674L));
            // setClass replaces any component set on playIntent earlier, which makes
            // ExoPlayerActivity the target.
            activity.playIntent.setClass(activity.getApplicationContext(), ExoPlayerActivity.class);
            activity.startActivity(activity.playIntent);
        } else {
            try {
                // The catch below covers the whole external launch, so an empty or uninstalled
                // package from playerPrefs ends in the toast, not a crash.
                activity.shareIntent.setAction(StringLookup.lookup(-78410282506450L));
                activity.shareIntent.setData(Uri.parse(activity.baseUrl));
                // The package name comes from playerPrefs with a looked-up default and limits
                // resolution to that single package.
                activity.shareIntent.setPackage(activity.playerPrefs.getString(StringLookup.lookup(-78526246623442L), StringLookup.lookup(-78564901329106L)));
                activity.startActivity(activity.shareIntent);
            } catch (Exception e) {
                ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-78569196296402L));
            }
        }
    }
}
