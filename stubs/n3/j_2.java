// Stand-in for ExoPlayer's TrackSelector (R8 name n3.j_2): a = the player part told when the
// selection must be made again (InvalidationListener, a_2).
package n3;

public abstract class j_2 {
    public a_2 a;

    public interface a_2 {
    }
}
