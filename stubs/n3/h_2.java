// Stand-in for ExoPlayer's TrackSelectionArray (R8 name n3.h_2).
package n3;

public class h_2 {
}
