// Stand-in for ExoPlayer's DefaultTrackSelector: keeps the current selection parameters
// (parametersReference), with the per-renderer overrides and disabled flags the track dialog sets.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultTrackSelector extends MappingTrackSelector {
    /**
     * Public, and there is no setParameters: a value stored here reaches the player only when
     * something calls applyTrackSelection or sends MSG_TRACK_SELECTION_INVALIDATED through
     * listener, whereas the library's setParameters invalidates the selection itself.
     */
    public final AtomicReference<Parameters> parametersReference = new AtomicReference<>(Parameters.DEFAULT);

    /** Parameters: the fields keep the constructor's values. */
    public static class Parameters {
        public static final Parameters DEFAULT = new Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MAX_VALUE, true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, null,
                Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, null, 0, false, 0, false,
                false, true, 0, new SparseArray<Map<TrackGroupArray, SelectionOverride>>(), new SparseBooleanArray());

        public final String preferredAudioLanguage, preferredTextLanguage;
        public final int preferredTextRoleFlags, disabledTextTrackSelectionFlags, maxVideoWidth, maxVideoHeight,
                maxVideoFrameRate, maxVideoBitrate, viewportWidth, viewportHeight, maxAudioChannelCount,
                maxAudioBitrate, tunnelingAudioSessionId;
        public final boolean selectUndeterminedTextLanguage, exceedVideoConstraintsIfNecessary,
                allowVideoMixedMimeTypeAdaptiveness, allowVideoNonSeamlessAdaptiveness,
                viewportOrientationMayChange, exceedAudioConstraintsIfNecessary,
                allowAudioMixedMimeTypeAdaptiveness, allowAudioMixedSampleRateAdaptiveness,
                allowAudioMixedChannelCountAdaptiveness, forceLowestBitrate, forceHighestSupportedBitrate,
                exceedRendererCapabilitiesIfNecessary;
        public final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides;
        public final SparseBooleanArray rendererDisabledFlags;

        public Parameters(int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate,
                          boolean exceedVideoConstraintsIfNecessary, boolean allowVideoMixedMimeTypeAdaptiveness,
                          boolean allowVideoNonSeamlessAdaptiveness, int viewportWidth, int viewportHeight,
                          boolean viewportOrientationMayChange, String preferredAudioLanguage,
                          int maxAudioChannelCount, int maxAudioBitrate, boolean exceedAudioConstraintsIfNecessary,
                          boolean allowAudioMixedMimeTypeAdaptiveness, boolean allowAudioMixedSampleRateAdaptiveness,
                          boolean allowAudioMixedChannelCountAdaptiveness, String preferredTextLanguage,
                          int preferredTextRoleFlags, boolean selectUndeterminedTextLanguage,
                          int disabledTextTrackSelectionFlags, boolean forceLowestBitrate,
                          boolean forceHighestSupportedBitrate, boolean exceedRendererCapabilitiesIfNecessary,
                          int tunnelingAudioSessionId,
                          SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides,
                          SparseBooleanArray rendererDisabledFlags) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.maxVideoFrameRate = maxVideoFrameRate;
            this.maxVideoBitrate = maxVideoBitrate;
            this.exceedVideoConstraintsIfNecessary = exceedVideoConstraintsIfNecessary;
            this.allowVideoMixedMimeTypeAdaptiveness = allowVideoMixedMimeTypeAdaptiveness;
            this.allowVideoNonSeamlessAdaptiveness = allowVideoNonSeamlessAdaptiveness;
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = viewportOrientationMayChange;
            this.preferredAudioLanguage = preferredAudioLanguage;
            this.maxAudioChannelCount = maxAudioChannelCount;
            this.maxAudioBitrate = maxAudioBitrate;
            this.exceedAudioConstraintsIfNecessary = exceedAudioConstraintsIfNecessary;
            this.allowAudioMixedMimeTypeAdaptiveness = allowAudioMixedMimeTypeAdaptiveness;
            this.allowAudioMixedSampleRateAdaptiveness = allowAudioMixedSampleRateAdaptiveness;
            this.allowAudioMixedChannelCountAdaptiveness = allowAudioMixedChannelCountAdaptiveness;
            this.preferredTextLanguage = preferredTextLanguage;
            this.preferredTextRoleFlags = preferredTextRoleFlags;
            this.selectUndeterminedTextLanguage = selectUndeterminedTextLanguage;
            this.disabledTextTrackSelectionFlags = disabledTextTrackSelectionFlags;
            this.forceLowestBitrate = forceLowestBitrate;
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
            this.tunnelingAudioSessionId = tunnelingAudioSessionId;
            this.selectionOverrides = selectionOverrides;
            this.rendererDisabledFlags = rendererDisabledFlags;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabledFlags.get(rendererIndex);
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            // Lookups match TrackGroupArray keys by identity, since that stub defines no equals,
            // whereas the library's TrackGroupArray compares by content.
            return overrides == null ? null : overrides.get(groups);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Parameters)) return false;
            Parameters p2 = (Parameters) other;
            return Arrays.equals(values(), p2.values()) && sameOverrides(selectionOverrides, p2.selectionOverrides)
                    && sameFlags(rendererDisabledFlags, p2.rendererDisabledFlags);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values()) * 31 + rendererDisabledFlags.size() * 7 + selectionOverrides.size();
        }

        private Object[] values() {
            return new Object[]{preferredAudioLanguage, preferredTextLanguage, preferredTextRoleFlags,
                    disabledTextTrackSelectionFlags, maxVideoWidth, maxVideoHeight, maxVideoFrameRate,
                    maxVideoBitrate, viewportWidth, viewportHeight, maxAudioChannelCount, maxAudioBitrate,
                    tunnelingAudioSessionId, selectUndeterminedTextLanguage, exceedVideoConstraintsIfNecessary,
                    allowVideoMixedMimeTypeAdaptiveness, allowVideoNonSeamlessAdaptiveness,
                    viewportOrientationMayChange, exceedAudioConstraintsIfNecessary,
                    allowAudioMixedMimeTypeAdaptiveness, allowAudioMixedSampleRateAdaptiveness,
                    allowAudioMixedChannelCountAdaptiveness, forceLowestBitrate, forceHighestSupportedBitrate,
                    exceedRendererCapabilitiesIfNecessary};
        }

        private static boolean sameOverrides(SparseArray<Map<TrackGroupArray, SelectionOverride>> a, SparseArray<Map<TrackGroupArray, SelectionOverride>> b) {
            if (a.size() != b.size()) return false;
            for (int index = 0; index < a.size(); index++) {
                if (a.keyAt(index) != b.keyAt(index) || !Objects.equals(a.valueAt(index), b.valueAt(index))) return false;
            }
            return true;
        }

        private static boolean sameFlags(SparseBooleanArray a, SparseBooleanArray b) {
            if (a.size() != b.size()) return false;
            for (int index = 0; index < a.size(); index++) {
                if (a.keyAt(index) != b.keyAt(index) || a.valueAt(index) != b.valueAt(index)) return false;
            }
            return true;
        }
    }

    /** SelectionOverride: a group index and the selected tracks of that group. */
    public static class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            // Copies without sorting, whereas the library's SelectionOverride sorts its tracks, so
            // here SelectionOverride(0, 2, 1) does not equal SelectionOverride(0, 1, 2).
            this.tracks = tracks.clone();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof SelectionOverride && ((SelectionOverride) other).groupIndex == groupIndex
                    && Arrays.equals(((SelectionOverride) other).tracks, tracks);
        }

        @Override
        public int hashCode() {
            return groupIndex * 31 + Arrays.hashCode(tracks);
        }
    }
}
