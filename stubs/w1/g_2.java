// Stand-in for Glide 3's SimpleTarget (R8 name w1.g_2): f(resource, animation) receives the loaded
// resource (onResourceReady); x0.b_2 hands it on from Glide.
package w1;

public abstract class g_2<T> {
    public abstract void f(Object resource, v1.c_2 animation);
}
