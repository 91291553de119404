// Stand-in for AndroidX FragmentPagerAdapter (R8 name q_2): the page count (c()) and the page
// fragment for a position, read by the ViewPager stand-in.
package androidx.fragment.app;

public abstract class q_2 {
    public final FragmentManager fragmentManager;

    public q_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getCount. */
    public abstract int c();

    /** The fragment shown at a position; none unless a subclass gives one. */
    public Fragment getItem(int position) {
        return null;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
