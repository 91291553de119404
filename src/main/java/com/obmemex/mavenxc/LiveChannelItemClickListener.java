/*
 * Handles a tap on the live channel list. It reads the tapped map from activity.channels at the
 * tapped position and combines it with infoPrefs values into stream, record and program-request
 * addresses. The three fields are set once in the constructor, and the two factories are used only
 * when the built-in player builds a media source. After the header views are updated, one of three
 * paths runs: a full-screen layout when the tapped number matches the one saved in layoutPrefs,
 * the built-in player for either of two playerTypePrefs values, or an external app through
 * playerIntent.
 */
package com.obmemex.mavenxc;

import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;

import java.text.DecimalFormat;

import strings.StringLookup;
import app.ui.MapStringReader;
import app.ui.ToastHelper;

/**
 * Tap handler for the live channel list: builds the stream address from stored preferences and the
 * tapped channel, updates titles, logos and numbers, then picks how to play.
 */
public class LiveChannelItemClickListener implements AdapterView.OnItemClickListener {
	
	public final LiveActivity activity;
	/**
	 * Used by both built-in player paths, as the data source of the extractor source and of the
	 * HLS factory.
	 */
	public final DefaultDataSourceFactory dataSourceFactory;
	/**
	 * Used only by the ExtractorMediaSource path.
	 */
	public final DefaultExtractorsFactory extractorsFactory;

public LiveChannelItemClickListener(final LiveActivity activity, final DefaultDataSourceFactory dataSourceFactory, final DefaultExtractorsFactory extractorsFactory) {
	this.activity = activity;
	this.dataSourceFactory = dataSourceFactory;
	this.extractorsFactory = extractorsFactory;
}

		/**
		 * position indexes activity.channels directly, so that list must match what the adapter
		 * shows. Any exception before the try below, such as a missing key, ends the tap with no
		 * playback, no program request and no saved number.
		 */
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
			// This form of streamUrl is what the external-player branch sends. The built-in-player
			// branch overwrites it with its own form.
			activity.streamUrl = activity.infoPrefs.getString(StringLookup.lookup(-3201110186194L), StringLookup.lookup(-3248354826450L) ).concat(StringLookup.lookup(-3252649793746L).concat(activity.infoPrefs.getString(StringLookup.lookup(-3282714564818L), StringLookup.lookup(-3321369270482L) ).concat(StringLookup.lookup(-3325664237778L).concat(activity.infoPrefs.getString(StringLookup.lookup(-3334254172370L), StringLookup.lookup(-3372908878034L) ).concat(StringLookup.lookup(-3377203845330L).concat(MapStringReader.getDecodedString(-3385793779922L, activity.channels.get(position)).replace(StringLookup.lookup(-3428743452882L), StringLookup.lookup(-3441628354770L) ).concat(activity.layoutPrefs.getString(StringLookup.lookup(-3445923322066L), StringLookup.lookup(-3506052864210L) ))))))));
			// The tapped channel map must hold this key, otherwise toString throws before any
			// playback starts.
			activity.scrollingTitle.setText(activity.channels.get(position).get(StringLookup.lookup(-3510347831506L)).toString());
			// channelIcon and logoImage are loaded from two separately keyed fields, each showing
			// logo_1 until its load completes.
			Glide.with(activity.getApplicationContext()).load(Uri.parse(activity.channels.get(position).get(StringLookup.lookup(-3531822667986L)).toString())).placeholder(R.drawable.logo_1).into(activity.channelIcon);
			// Numbering is position + 1, so the first row shows as channel 1.
			activity.titleText.setText(new DecimalFormat(StringLookup.lookup(-3583362275538L)).format(position + 1).concat(StringLookup.lookup(-3600542144722L).concat(activity.channels.get(position).get(StringLookup.lookup(-3617722013906L)).toString())));
			Glide.with(activity.getApplicationContext()).load(Uri.parse(activity.channels.get(position).get(StringLookup.lookup(-3639196850386L)).toString())).placeholder(R.drawable.logo_1).into(activity.logoImage);
			// parseInt(String.valueOf(position + 1)) yields position + 1 again, so position 4
			// shows as 5 through the DecimalFormat pattern, the same number used in titleText.
			activity.channelNumberText.setText(new DecimalFormat(StringLookup.lookup(-3690736457938L)).format(Integer.parseInt(String.valueOf(position + 1))));
			// recordUrl is built from the same preference values as streamUrl and adds a
			// trailing suffix.
			activity.recordUrl = activity.infoPrefs.getString(StringLookup.lookup(-3707916327122L), StringLookup.lookup(-3755160967378L) ).concat(StringLookup.lookup(-3759455934674L).concat(activity.infoPrefs.getString(StringLookup.lookup(-3789520705746L), StringLookup.lookup(-3828175411410L) ).concat(StringLookup.lookup(-3832470378706L).concat(activity.infoPrefs.getString(StringLookup.lookup(-3841060313298L), StringLookup.lookup(-3879715018962L) ).concat(StringLookup.lookup(-3884009986258L).concat(MapStringReader.getDecodedString(-3892599920850L, activity.channels.get(position)).replace(StringLookup.lookup(-3935549593810L), StringLookup.lookup(-3948434495698L) ).concat(StringLookup.lookup(-3952729462994L))))))));
			try {
				// String.valueOf(Double.parseDouble(...)) turns "5" into "5.0", which is the same
				// form stored at the end of this method. Tapping the channel already saved there
				// therefore takes this branch. A non-numeric field throws into the outer catch,
				// which skips all three branches but still runs the code after the try.
				if (activity.layoutPrefs.getString(StringLookup.lookup(-3969909332178L), StringLookup.lookup(-4012859005138L) ).equals(String.valueOf(Double.parseDouble(activity.channels.get(position).get(StringLookup.lookup(-4017153972434L)).toString())))) {
					// Hiding these four panels leaves the video area alone on screen.
					activity.controlsLayout.setVisibility(View.GONE);
					activity.infoLayout.setVisibility(View.GONE);
					activity.bottomPanel.setVisibility(View.GONE);
					activity.categoryLayout.setVisibility(View.GONE);
					// setTranslationY is in pixels, so bottomPanel is shifted 5 px down while
					// hidden.
					activity.bottomPanel.setTranslationY(5.0f);
					Display display = activity.getWindowManager().getDefaultDisplay();
					Point size = new Point();
					try {
						// The fallback covers platforms without getRealSize, where the size then
						// comes from getSize.
						display.getRealSize(size);
					}catch (NoSuchMethodError err) {
						display.getSize(size);
					}
					
					// Stretch the video container over the full screen width
					int sWidth = size.x;
					int numScrns = 1;
					// With numScrns at 1 the container takes the full width, e.g. a 1920 px
					// display gives 1920 px.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( sWidth / numScrns, LinearLayout.LayoutParams.MATCH_PARENT );
					activity.videoContainer.setLayoutParams(params);
					
					int numScrns2 = 1;
					// numScrns2 is also 1, so sideLayout gets the full display width as well, plus
					// the weight set below.
					LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( sWidth / numScrns2, LinearLayout.LayoutParams.MATCH_PARENT );
					// Weight 10 lets sideLayout take the leftover space in its parent ahead of
					// siblings with lower weight.
					params2.weight = 10.0f;
					activity.sideLayout.setLayoutParams(params2);
					// Making the container focusable lets it take D-pad focus once the other
					// panels are gone.
					activity.videoContainer.setFocusable(true);
					activity.sideLayout.setPadding(0, 0, 0, 0);
				}
				
				else if (activity.playerTypePrefs.getString(StringLookup.lookup(-4060103645394L), StringLookup.lookup(-4098758351058L)).equals(StringLookup.lookup(-4103053318354L)) || activity.playerTypePrefs.getString(StringLookup.lookup(-4107348285650L), StringLookup.lookup(-4146002991314L)).equals(StringLookup.lookup(-4150297958610L))) {
					// Play the stream in the built-in player
					activity.player.stop(false);
					// Both branches below assign mediaSource1 before it is passed to player.prepare.
					BaseMediaSource mediaSource1;
					// The contains check picks between two address forms: an ExtractorMediaSource built
					// with both factories, or an HLS source.
					if (activity.layoutPrefs.getString(StringLookup.lookup(-4206132533458L), StringLookup.lookup(-4266262075602L) ).contains(StringLookup.lookup(-4270557042898L))) {
						// This overwrites the streamUrl built at the top with the form used for an
						// extractor source, which ends with its own suffix.
						activity.streamUrl = activity.infoPrefs.getString(StringLookup.lookup(-4287736912082L), StringLookup.lookup(-4334981552338L) ).concat(StringLookup.lookup(-4339276519634L).concat(activity.infoPrefs.getString(StringLookup.lookup(-4369341290706L), StringLookup.lookup(-4407995996370L) ).concat(StringLookup.lookup(-4412290963666L).concat(activity.infoPrefs.getString(StringLookup.lookup(-4420880898258L), StringLookup.lookup(-4459535603922L) ).concat(StringLookup.lookup(-4463830571218L).concat(activity.channels.get(position).get(StringLookup.lookup(-4472420505810L)).toString().replace(StringLookup.lookup(-4515370178770L), StringLookup.lookup(-4528255080658L) ).concat(StringLookup.lookup(-4532550047954L))))))));
						// The two nulls pass no event handler or listener, so load events from
						// this source are not reported.
						mediaSource1 = new ExtractorMediaSource(Uri.parse(activity.streamUrl), dataSourceFactory, extractorsFactory, null, null);
					}
					else {
						// The HLS form has the same structure as the extractor form and differs
						// only in the looked-up strings.
						activity.streamUrl = activity.infoPrefs.getString(StringLookup.lookup(-4549729917138L), StringLookup.lookup(-4596974557394L) ).concat(StringLookup.lookup(-4601269524690L).concat(activity.infoPrefs.getString(StringLookup.lookup(-4631334295762L), StringLookup.lookup(-4669989001426L) ).concat(StringLookup.lookup(-4674283968722L).concat(activity.infoPrefs.getString(StringLookup.lookup(-4682873903314L), StringLookup.lookup(-4721528608978L) ).concat(StringLookup.lookup(-4725823576274L).concat(activity.channels.get(position).get(StringLookup.lookup(-4734413510866L)).toString().replace(StringLookup.lookup(-4777363183826L), StringLookup.lookup(-4790248085714L) ).concat(StringLookup.lookup(-4794543053010L))))))));
						HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
						// A freshly built factory has not created a source yet, so this check
						// passes. allowChunklessPreparation has to be set before createMediaSource
						// is called.
						Assertions.checkState(!factory.isCreateCalled);
						// Chunkless preparation lets ExoPlayer prepare an HLS stream from the
						// playlist alone when the playlist declares the needed format information,
						// which skips chunk downloads at start.
						factory.allowChunklessPreparation = true;
						mediaSource1 = factory.createMediaSource(Uri.parse(activity.streamUrl));
					}
					// prepare loads the new source into the player stopped above, and play starts
					// it once it is ready.
					activity.player.prepare(mediaSource1);
					activity.player.play();
				}
				else {
					// Hand the stream to the player package stored in the preferences
					try {
						// The built-in player is paused so it does not keep playing behind the
						// external app.
						activity.player.setPlayWhenReady(false);
						// playerIntent is shared with other handlers, so extras from earlier uses
						// travel with this view request.
						activity.playerIntent.setAction(StringLookup.lookup(-4820312856786L));
						activity.playerIntent.setData(Uri.parse(activity.streamUrl));
						// setPackage limits resolution to the stored package. If that package is
						// missing, startActivity throws and the invalid_player toast is shown.
						activity.playerIntent.setPackage(activity.playerTypePrefs.getString(StringLookup.lookup(-4936276973778L), StringLookup.lookup(-4974931679442L) ));
						// If startActivity throws, only the toast below runs. The code after the
						// outer try still sends the program request.
						activity.startActivity(activity.playerIntent);
					}catch (Exception err) {
						ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.invalid_player));
					}
				}
			}catch (Exception err) {}
			// The request runs on every tap, whichever branch above ran or failed.
			activity.epgRequest.request(StringLookup.lookup(-4979226646738L), activity.infoPrefs.getString(StringLookup.lookup(-4996406515922L), StringLookup.lookup(-5043651156178L) ).concat(StringLookup.lookup(-5047946123474L).concat(activity.infoPrefs.getString(StringLookup.lookup(-5284169324754L), StringLookup.lookup(-5322824030418L) ).concat(StringLookup.lookup(-5327118997714L).concat(StringLookup.lookup(-5335708932306L).concat(activity.infoPrefs.getString(StringLookup.lookup(-5378658605266L), StringLookup.lookup(-5417313310930L) ).concat(StringLookup.lookup(-5421608278226L).concat(MapStringReader.getDecodedString(-5473147885778L, activity.channels.get(position)).replace(StringLookup.lookup(-5516097558738L), StringLookup.lookup(-5528982460626L) )))))))), StringLookup.lookup(-5533277427922L), activity.epgRequestListener);
			// programLayout is hidden on every tap, whichever path ran above.
			activity.programLayout.setVisibility(View.GONE);
			// All four program fields are reset to the not-found text on each tap, before the
			// request returns.
			activity.programText1.setText(activity.getString(R.string.program_1_not_found));
			activity.programText2.setText(activity.getString(R.string.program_2_not_found));
			activity.programText3.setText(activity.getString(R.string.program_3_not_found));
			activity.programText4.setText(activity.getString(R.string.program_4_not_found));
			// A missing or non-numeric number field stores nothing. commit writes synchronously
			// on the UI thread.
			try {
				// A number field of "7" is stored as "7.0". On the next tap of that channel, the
				// comparison at the top of the try matches it, and the full-screen path runs
				// instead of playback.
				activity.layoutPrefs.edit().putString(StringLookup.lookup(-5541867362514L), String.valueOf(Double.parseDouble(activity.channels.get(position).get(StringLookup.lookup(-5584817035474L)).toString()))).commit();
			}catch (Exception err) {}
		}
	}
