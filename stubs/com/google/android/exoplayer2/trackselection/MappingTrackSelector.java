// Stand-in for ExoPlayer's MappingTrackSelector: currentMappedTrackInfo = the track info of the
// media the player holds (MappedTrackInfo), null before a player is prepared.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector extends TrackSelector {
    public MappedTrackInfo currentMappedTrackInfo;

    public static class MappedTrackInfo {
        public final int rendererCount;
        public final int[] rendererTrackTypes;
        public final TrackGroupArray[] rendererTrackGroups;

        public MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups) {
            this.rendererCount = rendererTrackTypes.length;
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
        }
    }
}
