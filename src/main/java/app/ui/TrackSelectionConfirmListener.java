/*
 * Applies the track selection dialog's choices when OK is pressed. It starts from the parameters
 * snapshot taken when the dialog was created, copies its override maps and renderer-disabled
 * flags, and rewrites them per renderer from the dialog's pages. It then rebuilds a
 * DefaultTrackSelector.Parameters that keeps every other setting. The result is swapped into the
 * selector's parametersReference, and a track-selection-invalidated message is posted to the
 * player's internal handler only when the result differs from the previous value.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Util;

// Update the parameters' renderer-disabled flags and track overrides
public final class TrackSelectionConfirmListener implements DialogInterface.OnClickListener {
        /**
         * This snapshot is read from parametersReference at dialog creation; any change made to
         * the selector's parameters between then and OK is replaced by the rebuilt object.
         */
        public final DefaultTrackSelector.Parameters parameters;
        /**
         * Mapping from the same moment; its rendererCount and rendererTrackGroups decide which
         * indices are visited and which group array keys each override.
         */
        public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        /**
         * Read only through its pages map, so the pages must still hold the user's choices when
         * onClick runs.
         */
        public final TrackSelectionDialogFragment dialog;
        public final DefaultTrackSelector selector;

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {

            DefaultTrackSelector.Parameters parameters = this.parameters;
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
            TrackSelectionDialogFragment trackSelectionDialogFragment = this.dialog;
            DefaultTrackSelector defaultTrackSelector = this.selector;

            // Every field of the old parameters is read here so the new object differs from it
            // only in the overrides and the renderer-disabled flags.
            String preferredAudioLanguage = parameters.preferredAudioLanguage;
            String preferredTextLanguage = parameters.preferredTextLanguage;
            int preferredTextRoleFlags = parameters.preferredTextRoleFlags;
            boolean selectUndeterminedTextLanguage = parameters.selectUndeterminedTextLanguage;
            int disabledTextTrackSelectionFlags = parameters.disabledTextTrackSelectionFlags;
            int maxVideoWidth = parameters.maxVideoWidth;
            int maxVideoHeight = parameters.maxVideoHeight;
            int maxVideoFrameRate = parameters.maxVideoFrameRate;
            int maxVideoBitrate = parameters.maxVideoBitrate;
            boolean exceedVideoConstraintsIfNecessary = parameters.exceedVideoConstraintsIfNecessary;
            boolean allowVideoMixedMimeTypeAdaptiveness = parameters.allowVideoMixedMimeTypeAdaptiveness;
            boolean allowVideoNonSeamlessAdaptiveness = parameters.allowVideoNonSeamlessAdaptiveness;
            int viewportWidth = parameters.viewportWidth;
            int viewportHeight = parameters.viewportHeight;
            boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
            int maxAudioChannelCount = parameters.maxAudioChannelCount;
            int maxAudioBitrate = parameters.maxAudioBitrate;
            boolean exceedAudioConstraintsIfNecessary = parameters.exceedAudioConstraintsIfNecessary;
            boolean allowAudioMixedMimeTypeAdaptiveness = parameters.allowAudioMixedMimeTypeAdaptiveness;
            boolean allowAudioMixedSampleRateAdaptiveness = parameters.allowAudioMixedSampleRateAdaptiveness;
            boolean allowAudioMixedChannelCountAdaptiveness = parameters.allowAudioMixedChannelCountAdaptiveness;
            boolean forceLowestBitrate = parameters.forceLowestBitrate;
            boolean forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
            boolean exceedRendererCapabilitiesIfNecessary = parameters.exceedRendererCapabilitiesIfNecessary;
            int tunnelingAudioSessionId = parameters.tunnelingAudioSessionId;

            SparseArray<Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride>>
                    selectionOverrides = parameters.selectionOverrides;
            // Each inner map is copied into a new HashMap, so the removals and puts below leave
            // the old parameters' maps untouched; the SelectionOverride values themselves are
            // shared.
            SparseArray<Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride>> overridesCopy =
                    new SparseArray<>();
            for (int i = 0; i < selectionOverrides.size(); ++i) {
                overridesCopy.put(
                        selectionOverrides.keyAt(i),
                        new HashMap<>(selectionOverrides.valueAt(i)));
            }

            // Cloned for the same reason, so the flag edits below do not reach the old parameters.
            SparseBooleanArray rendererDisabledFlags = parameters.rendererDisabledFlags.clone();

            // Visits every renderer index, including those without a page.
            for (int i = 0; i < mappedTrackInfo.rendererCount; ++i) {
                Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> override = overridesCopy.get(i);
                // Example: a renderer that held an override for its group array loses it here and
                // gets one back only if its page has a non-empty override list below. Empty maps
                // are left in place.
                if (override != null && !override.isEmpty()) {
                    overridesCopy.remove(i);
                }

                TrackSelectionDialogFragment.TrackSelectionPageFragment page = trackSelectionDialogFragment.pages.get(i);
                // An index with no page, because createInstance skipped it, counts as enabled
                // and loses its flag.
                boolean rendererDisabled = page != null && page.rendererDisabled;

                // Only a mismatch is written. A disabled renderer gets true; an enabled one has
                // its entry deleted instead of stored as false. Example: stored true at index 1
                // with its page enabled, so index 1 is deleted.
                if (rendererDisabledFlags.get(i) != rendererDisabled) {
                    if (rendererDisabled) {
                        rendererDisabledFlags.put(i, true);
                    } else {
                        rendererDisabledFlags.delete(i);
                    }
                }

                // Same lookup as above; a missing page yields an empty list, so no override is
                // added.
                TrackSelectionDialogFragment.TrackSelectionPageFragment pageFragment = trackSelectionDialogFragment.pages.get(i);
                List<DefaultTrackSelector.SelectionOverride> pageOverrides =
                        pageFragment == null
                                ? Collections.emptyList()
                                : pageFragment.trackOverrides;

                // Only the first override in the page's list is kept, keyed by the renderer's
                // whole TrackGroupArray; any later entries are dropped.
                if (!pageOverrides.isEmpty()) {
                    TrackGroupArray groupArray = mappedTrackInfo.rendererTrackGroups[i];
                    DefaultTrackSelector.SelectionOverride selectionOverride = pageOverrides.get(0);
                    Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> groupOverrides = overridesCopy.get(i);
                    // After the removal above, the map is absent or empty, so a new map is created
                    // or the empty one is reused.
                    if (groupOverrides == null) {
                        groupOverrides = new HashMap<>();
                        overridesCopy.put(i, groupOverrides);
                    }

                    // With an absent or empty map this condition holds, so the page's override is
                    // always stored.
                    if (!groupOverrides.containsKey(groupArray) || !Util.areEqual(groupOverrides.get(groupArray), selectionOverride)) {
                        groupOverrides.put(groupArray, selectionOverride);
                    }
                }
            }

            // Fails with NullPointerException before any field of the selector is read.
            Objects.requireNonNull(defaultTrackSelector);
            // The arguments follow this constructor's order, which differs from the read order
            // above. Swapping two same-typed ints or booleans compiles without error, so match
            // each position when editing.
            DefaultTrackSelector.Parameters newParameters = new DefaultTrackSelector.Parameters(
                    maxVideoWidth,
                    maxVideoHeight,
                    maxVideoFrameRate,
                    maxVideoBitrate,
                    exceedVideoConstraintsIfNecessary,
                    allowVideoMixedMimeTypeAdaptiveness,
                    allowVideoNonSeamlessAdaptiveness,
                    viewportWidth,
                    viewportHeight,
                    viewportOrientationMayChange,
                    preferredAudioLanguage,
                    maxAudioChannelCount,
                    maxAudioBitrate,
                    exceedAudioConstraintsIfNecessary,
                    allowAudioMixedMimeTypeAdaptiveness,
                    allowAudioMixedSampleRateAdaptiveness,
                    allowAudioMixedChannelCountAdaptiveness,
                    preferredTextLanguage,
                    preferredTextRoleFlags,
                    selectUndeterminedTextLanguage,
                    disabledTextTrackSelectionFlags,
                    forceLowestBitrate,
                    forceHighestSupportedBitrate,
                    exceedRendererCapabilitiesIfNecessary,
                    tunnelingAudioSessionId,
                    overridesCopy,
                    rendererDisabledFlags);

            // getAndSet stores the new parameters atomically and returns the old ones; confirming
            // with nothing changed gives an equal object, so no message is sent.
            if (!defaultTrackSelector.parametersReference.getAndSet(newParameters).equals(newParameters)) {
                TrackSelector.InvalidationListener listener = defaultTrackSelector.listener;
                // With no listener, the new parameters are stored but nothing is notified.
                if (listener != null) {
                    // The listener must be an ExoPlayerImplInternal; any other implementation
                    // throws ClassCastException here.
                    ExoPlayerImplInternal owner = (ExoPlayerImplInternal) listener;
                    // This only posts MSG_TRACK_SELECTION_INVALIDATED; the reselection happens
                    // later on the handler's thread, not inside onClick.
                    owner.handler.sendEmptyMessage(ExoPlayerImplInternal.MSG_TRACK_SELECTION_INVALIDATED);
                }
            }

        }

    public TrackSelectionConfirmListener(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialogFragment trackSelectionDialogFragment, DefaultTrackSelector defaultTrackSelector) {
        this.parameters = parameters;
            this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = trackSelectionDialogFragment;
        this.selector = defaultTrackSelector;
    }
}
