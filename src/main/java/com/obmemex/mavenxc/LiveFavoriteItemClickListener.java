/*
 * Handles a tap in the favorites list. From the entry at position and the stored login prefs it
 * builds streamUrl and recordUrl and updates the title, the number and both images. It then plays
 * streamUrl either through an external app named in playerTypePrefs or through the in-app player,
 * and finally sends a guide request for the same entry. Every view, pref and list it touches sits
 * on LiveActivity, while the two factories are handed in once and reused for every tap. streamUrl
 * must be assigned first, because both playback paths read it from the activity.
 */
package com.obmemex.mavenxc;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;

import java.text.DecimalFormat;

import app.ui.MapStringReader;
import app.ui.ToastHelper;
import strings.StringLookup;

/**
 * Plays the tapped favorite, either in an external app or in the in-app player, and refreshes the
 * labels tied to it. position indexes favorites directly, so the adapter's order must match that
 * list.
 */
public class LiveFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of all views, prefs, favorites and the player; the listener keeps no state of its own
     * between taps.
     */
    public final LiveActivity activity;
    /**
     * Used by both playback paths, as the data source of the extractor source and of the HLS
     * factory.
     */
    public final DefaultDataSourceFactory dataSourceFactory;
    /**
     * Read only by the extractor-based path.
     */
    public final DefaultExtractorsFactory extractorsFactory;

    /**
     * The factories are stored as given and shared by every tap, so callers build them once.
     */
    public LiveFavoriteItemClickListener(LiveActivity activity,
                                  DefaultDataSourceFactory dataSourceFactory,
                                  DefaultExtractorsFactory extractorsFactory) {
        this.activity = activity;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    /**
     * position indexes activity.favorites for every lookup. An index past the end throws inside
     * the streamUrl expression before the assignment, so streamUrl and all the views keep their
     * previous values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        // The url is built from three stored segments, each followed by a separator. Then come the
        // item's value, with one replacement applied, and a layout-pref suffix.
        activity.streamUrl = activity.infoPrefs.getString(
                StringLookup.get(-1367159150802L),
                StringLookup.get(-1414403791058L))
                .concat(StringLookup.get(-1418698758354L))
                .concat(activity.infoPrefs.getString(
                        StringLookup.get(-1448763529426L),
                        StringLookup.get(-1487418235090L))
                        .concat(StringLookup.get(-1491713202386L))
                        .concat(activity.infoPrefs.getString(
                                StringLookup.get(-1500303136978L),
                                StringLookup.get(-1538957842642L))
                                .concat(StringLookup.get(-1543252809938L))
                                .concat(MapStringReader.getDecodedString(-1551842744530L,
                                                activity.favorites.get(position))
                                        .replace(
                                                StringLookup.get(-1594792417490L),
                                                StringLookup.get(-1607677319378L))
                                        .concat(activity.layoutPrefs.getString(
                                                StringLookup.get(-1611972286674L),
                                                StringLookup.get(-1672101828818L))))));

        // A missing key makes toString throw out of onItemClick before playback starts.
        activity.scrollingTitle.setText(activity.favorites.get(position)
                .get(StringLookup.get(-1676396796114L)).toString());

        // The image address is read from the entry on each tap, and logo_1 shows until the load
        // finishes. Loading through the application context ties the request to the app rather
        // than to this activity's lifecycle.
        Glide.with(activity.getApplicationContext())
                .load(
                        Uri.parse(
                                activity.favorites.get(position)
                                        .get(StringLookup.get(-1697871632594L))
                                        .toString()))
                .placeholder(R.drawable.logo_1)
                .into(activity.channelIcon);

        // Numbering starts at 1. Position 0 is formatted as 1 with the pattern, then a separator
        // and the item's name follow.
        activity.titleText.setText(new DecimalFormat(StringLookup.get(-1749411240146L))
                .format(Integer.parseInt(String.valueOf(position + 1))) +
                StringLookup.get(-1766591109330L) +
                activity.favorites.get(position)
                .get(StringLookup.get(-1783770978514L))
                .toString());

        // The same kind of load as above, but from a different key and into logoImage, so the two
        // images can differ for one entry.
        Glide.with(activity.getApplicationContext())
                .load(
                        Uri.parse(
                                activity.favorites.get(position)
                                        .get(StringLookup.get(-1805245814994L))
                                        .toString()))
                .placeholder(R.drawable.logo_1)
                .into(activity.logoImage);

        // Shows only the number, with the same 1-based rule: position 4 is formatted as 5. Parsing
        // the string form returns position + 1 unchanged.
        activity.channelNumberText.setText(
                new DecimalFormat(StringLookup.get(-1856785422546L))
                        .format(Integer.parseInt(String.valueOf(position + 1))));

        // This is built like streamUrl, but it ends in a fixed suffix instead of the layout pref.
        activity.recordUrl = activity.infoPrefs.getString(
                StringLookup.get(-1873965291730L),
                StringLookup.get(-1921209931986L))
                .concat(StringLookup.get(-1925504899282L))
                .concat(activity.infoPrefs.getString(
                        StringLookup.get(-1955569670354L),
                        StringLookup.get(-1994224376018L))
                        .concat(StringLookup.get(-1998519343314L))
                        .concat(activity.infoPrefs.getString(
                                StringLookup.get(-2007109277906L),
                                StringLookup.get(-2045763983570L))
                                .concat(StringLookup.get(-2050058950866L))
                                .concat(MapStringReader.getDecodedString(-2058648885458L,
                                                activity.favorites.get(position))
                                        .replace(
                                                StringLookup.get(-2101598558418L),
                                                StringLookup.get(-2114483460306L))
                                        .concat(StringLookup.get(-2118778427602L)))));

        // The external app is used only when neither player type pref equals its compared value.
        // Otherwise the in-app player is used.
        if (!activity.playerTypePrefs.getString(
                    StringLookup.get(-2144548231378L),
                    StringLookup.get(-2183202937042L))
                    .equals(StringLookup.get(-2187497904338L)) &&
                !activity.playerTypePrefs.getString(
                    StringLookup.get(-2191792871634L),
                    StringLookup.get(-2230447577298L))
                    .equals(StringLookup.get(-2234742544594L))) {
            // playerIntent is one object on the activity, reused for every tap, so its action,
            // data and package are replaced each time.
            try {
                // setPlayWhenReady(false) pauses the in-app player before the intent is launched.
                activity.player.setPlayWhenReady(false);
                activity.playerIntent.setAction(StringLookup.get(-2372181498066L));
                // The external app receives streamUrl, not recordUrl.
                activity.playerIntent.setData(Uri.parse(activity.streamUrl));
                // The package name is read from another playerTypePrefs key, which limits the
                // intent to that one app.
                activity.playerIntent.setPackage(
                        activity.playerTypePrefs.getString(
                                                StringLookup.get(-2488145615058L),
                                                StringLookup.get(-2526800320722L)));
                // If no app can handle the intent, or any step above throws, the user sees the
                // invalid_player toast and nothing plays.
                activity.startActivity(activity.playerIntent);
            } catch (Exception e) {
                ToastHelper.showToast(activity.getApplicationContext(),
                        activity.getString(R.string.invalid_player));
            }
        } else {
            // The previous stream is stopped before the new source is prepared.
            activity.player.stop(false);

            BaseMediaSource mediaSource;
            // A layout pref containing the marker selects the extractor-based source. Any other
            // value streams as HLS.
            if (activity.layoutPrefs.getString(
                        StringLookup.get(-2290577119442L),
                        StringLookup.get(-2350706661586L))
                        .contains(StringLookup.get(-2355001628882L))) {
                // The two nulls attach no event handler and no listener to this source.
                mediaSource = new ExtractorMediaSource(
                        Uri.parse(activity.streamUrl),
                        dataSourceFactory,
                        extractorsFactory,
                        null, null);
            } else {
                // A fresh factory is built on every tap, so the chunkless flag set below never
                // reaches a factory used elsewhere.
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                // The factory was built on the line above, so create has not run yet. The check
                // mirrors the rule that settings go on before createMediaSource.
                Assertions.checkState(!factory.isCreateCalled);
                // allowChunklessPreparation is set on the factory before createMediaSource builds
                // the source, so that source is built with it.
                factory.allowChunklessPreparation = true;
                // This is the same streamUrl the external path would send; recordUrl is not used
                // for playback here.
                mediaSource = factory.createMediaSource(Uri.parse(activity.streamUrl));
            }

            // prepare loads the new source and play then starts it. Both run on every in-app tap,
            // even for the same channel.
            activity.player.prepare(mediaSource);
            activity.player.play();
        }

        // The guide request is sent whichever player path ran, including after a failed external
        // launch.
        activity.epgRequest.request(
                StringLookup.get(-2531095288018L),
                                activity.infoPrefs.getString(
                                        StringLookup.get(-2548275157202L),
                                        StringLookup.get(-2595519797458L))
                                .concat(StringLookup.get(-2599814764754L))
                                .concat(activity.infoPrefs.getString(
                                        StringLookup.get(-2836037966034L),
                                        StringLookup.get(-2874692671698L))
                                        .concat(StringLookup.get(-2878987638994L))
                                        .concat(StringLookup.get(-2887577573586L))
                                        .concat(activity.infoPrefs.getString(
                                                StringLookup.get(-2930527246546L),
                                                StringLookup.get(-2969181952210L))
                                                .concat(StringLookup.get(-2973476919506L))
                                                .concat(MapStringReader.getDecodedString(-3025016527058L,
                                                                activity.favorites.get(position))
                                                        .replace(
                                                                StringLookup.get(-3067966200018L),
                                                                StringLookup.get(-3080851101906L))))),
                StringLookup.get(-3085146069202L),
                activity.epgRequestListener);
        // Every click resets the four program labels to their not-found texts.
        activity.programLayout.setVisibility(View.GONE);
        activity.programText1.setText(activity.getString(R.string.program_1_not_found));
        activity.programText2.setText(activity.getString(R.string.program_2_not_found));
        activity.programText3.setText(activity.getString(R.string.program_3_not_found));
        activity.programText4.setText(activity.getString(R.string.program_4_not_found));
    }
}
