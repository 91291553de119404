// Stand-in for Glide 3's GlideAnimation (R8 name v1.c_2): the adapters hand none to targets.
package v1;

public interface c_2 {
}
