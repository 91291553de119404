// Stand-in for the default methods of ExoPlayer's Player.EventListener (R8 name d2.h0_2): the
// defaults do nothing.
package d2;

public class h0_2 {
    public static void a(i0_2.a_2 listener, boolean isPlaying) {
    }

    public static void d(i0_2.a_2 listener, int repeatMode) {
    }

    public static void j(i0_2.a_2 listener, p0_2 timeline, int reason) {
    }
}
