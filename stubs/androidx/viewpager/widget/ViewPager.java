// Stand-in for AndroidX ViewPager: a FrameLayout that shows the view of the adapter's current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        removeAllViews();
        // Out-of-range items empty the pager and keep the index; AndroidX clamps them.
        if (adapter == null || item < 0 || item >= adapter.getCount()) {
            return;
        }
        Fragment page = adapter.getItem(item);
        if (page != null) {
            // Inflated directly; AndroidX adds pages by fragment transaction.
            View pageView = page.onCreateView(LayoutInflater.from(getContext()), this, null);
            if (pageView != null) {
                addView(pageView);
            }
        }
    }
}
