// Stand-in for AndroidX FragmentPagerAdapter: the page count and the page fragment for a position,
// read by the ViewPager stand-in.
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    /** The fragment shown at a position; none unless a subclass gives one. */
    public Fragment getItem(int position) {
        // Abstract in AndroidX; here it gives null.
        return null;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
