/*
 * Opens the detail screen for a tapped series. Each click writes into the activity's single
 * infoIntent: two extras taken from the intent that launched this screen, then ten entries read
 * from seriesItems at the clicked position. The intent is then aimed at SeriesinfoActivity and
 * started. The only state kept here is the activity reference.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;
import com.obmemex.mavenxc.SeriesinfoActivity;

import strings.StringLookup;

public class SeriesPosterClickListener implements AdapterView.OnItemClickListener {

    /**
     * Source of the launch intent, the seriesItems list and the reusable infoIntent; all three are
     * read at click time.
     */
    public final SeriesActivity seriesActivity;

    public SeriesPosterClickListener(SeriesActivity seriesActivity) {
        this.seriesActivity = seriesActivity;
    }

   /**
    * Fills infoIntent for SeriesinfoActivity. Two extras come from this screen's launch intent,
    * and ten fields come from the clicked item.
    */
   @Override
            public void onItemClick(AdapterView parent, View view, int position, long _id) {
                // These two calls pass getIntent(), the intent that started this screen, not the
                // clicked item, so they do not depend on position.
                IntentExtraCopier.copyExtra(-40223728277714L, seriesActivity.getIntent(), seriesActivity.infoIntent, StringLookup.lookup(-40185073572050L));
                IntentExtraCopier.copyExtra(-40301037689042L, seriesActivity.getIntent(), seriesActivity.infoIntent, StringLookup.lookup(-40262382983378L));
                // position indexes items directly, so it must be within the list behind the
                // adapter.
                IntentExtras.putMappedExtra(-40382642067666L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40339692394706L));
                // The same list element is fetched again for each of the ten calls. Nothing
                // changes the list in between, so all ten read one entry.
                IntentExtras.putMappedExtra(-40481426315474L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40425591740626L));
                IntentExtras.putMappedExtra(-40528670955730L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40507196119250L));
                IntentExtras.putMappedExtra(-40571620628690L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40550145792210L));
                IntentExtras.putMappedExtra(-40614570301650L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40593095465170L));
                IntentExtras.putMappedExtra(-40674699843794L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40636045138130L));
                IntentExtras.putMappedExtra(-40739124353234L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40713354549458L));
                IntentExtras.putMappedExtra(-40790663960786L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40764894157010L));
                IntentExtras.putMappedExtra(-40876563306706L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40863678404818L));
                IntentExtras.putMappedExtra(-40996822390994L, seriesActivity.seriesItems.get(position), seriesActivity.infoIntent, StringLookup.lookup(-40928102914258L));
                // infoIntent is reused across clicks, so extras from an earlier item stay unless
                // the same keys overwrite them. setClass replaces any earlier target.
                seriesActivity.infoIntent.setClass(seriesActivity.getApplicationContext() , SeriesinfoActivity.class);
                // startActivity receives the shared intent object itself, and the next click edits
                // that same object.
                seriesActivity.startActivity(seriesActivity.infoIntent);
            }
}
