// Stand-in for ExoPlayer's PlaybackParameters (R8 name d2.f0_2).
package d2;

public class f0_2 {
    public final float speed;

    public f0_2(float speed) {
        this.speed = speed;
    }
}
