// Stand-in for ExoPlayer's Timeline (R8 name d2.p0_2).
package d2;

public abstract class p0_2 {
}
