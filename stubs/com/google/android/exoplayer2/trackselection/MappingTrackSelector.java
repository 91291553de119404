// Stand-in for ExoPlayer's MappingTrackSelector: currentMappedTrackInfo = the track info of the
// media the player holds (MappedTrackInfo), null before a player is prepared.
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector extends TrackSelector {
    public MappedTrackInfo currentMappedTrackInfo;

    public static class MappedTrackInfo {
        public final int rendererCount;
        public final int[] rendererTrackTypes;
        public final z2.y_2[] rendererTrackGroups;

        public MappedTrackInfo(int[] rendererTrackTypes, z2.y_2[] rendererTrackGroups) {
            this.rendererCount = rendererTrackTypes.length;
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
        }
    }
}
