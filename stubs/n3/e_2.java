// Stand-in for ExoPlayer's MappingTrackSelector (R8 name n3.e_2): c = the track info of the media
// the player holds (MappedTrackInfo, a_2), null before a player is prepared.
package n3;

public abstract class e_2 extends j_2 {
    public a_2 c;

    /** MappedTrackInfo: a = renderer count, b = renderer track types, c = track groups per renderer. */
    public static class a_2 {
        public final int a;
        public final int[] b;
        public final z2.y_2[] c;

        public a_2(int[] rendererTrackTypes, z2.y_2[] rendererTrackGroups) {
            this.a = rendererTrackTypes.length;
            this.b = rendererTrackTypes;
            this.c = rendererTrackGroups;
        }
    }
}
