/*
 * Builds and shows a dialog for choosing playback tracks. createInstance reads a
 * DefaultTrackSelector's current mapped track info and parameters, creates one page fragment per
 * supported renderer with its initial disabled flag and override, and installs a
 * TrackSelectionConfirmListener as the positive listener. onCreateView serves those pages through
 * a ViewPager and TabLayout and wires Cancel and OK to TrackSelectionButtonListener. Each page
 * collects the user's choices from a TrackSelectionView, and OK makes the confirm listener read
 * them back from pages. On dismissal, the caller's dismiss listener is notified.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.mavenxc.R;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackSelectionDialogFragment extends DialogFragment {
    /**
     * pages is keyed by the renderer index into the mapped track info, so keys can have gaps;
     * pageTrackTypes lists the types in the same ascending order.
     */
    public final SparseArray<TrackSelectionPageFragment> pages = new SparseArray<>();
    public final ArrayList<Integer> pageTrackTypes = new ArrayList<>();
    public int titleResId;
    /**
     * Set by createInstance to a TrackSelectionConfirmListener; TrackSelectionButtonListener calls
     * it with mDialog when OK is pressed, before dismissing.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Requires currentMappedTrackInfo to be non-null, or requireNonNull throws before any fragment
     * state is set. The parameters read here seed each page and are the same snapshot the confirm
     * listener later rebuilds from.
     */
    public static TrackSelectionDialogFragment createInstance(DefaultTrackSelector defaultTrackSelector, DialogInterface.OnDismissListener onDismissListener) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo;
        Objects.requireNonNull(mappedTrackInfo);
        TrackSelectionDialogFragment trackSelectionDialogFragment = new TrackSelectionDialogFragment();
        DefaultTrackSelector.Parameters parameters = defaultTrackSelector.parametersReference.get();
        // The fragment is passed to its own confirm listener so that, on OK, the listener can read
        // the pages filled in below.
        DialogInterface.OnClickListener confirmListener = new TrackSelectionConfirmListener(parameters, mappedTrackInfo, trackSelectionDialogFragment,defaultTrackSelector);
        trackSelectionDialogFragment.titleResId = R.string.track_selection_title;
        trackSelectionDialogFragment.positiveListener = confirmListener;
        trackSelectionDialogFragment.dismissListener = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.rendererCount; ++i) {
            TrackGroupArray[] groupArrays = mappedTrackInfo.rendererTrackGroups;
            boolean supported = false;
            // Only non-empty entries of type 1, 2 or 3 get a page
            if (groupArrays[i].length != 0) {
                int trackType = mappedTrackInfo.rendererTrackTypes[i];
                supported = trackType == 1 || trackType == 2 || trackType == 3;
            }
            if (supported) {
                int trackType = mappedTrackInfo.rendererTrackTypes[i];
                TrackGroupArray groupArray = groupArrays[i];
                TrackSelectionPageFragment page = new TrackSelectionPageFragment();
                // Both values come from the snapshot: the disabled flag for renderer i and any
                // override stored for its whole group array.
                boolean rendererDisabled = parameters.getRendererDisabled(i);
                DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(i, groupArray);

                page.mappedTracks = mappedTrackInfo;
                page.rendererIndex = i;
                page.rendererDisabled = rendererDisabled;
                // Both list forms are immutable; the page replaces the list in
                // onTrackSelectionChanged rather than editing it.
                page.trackOverrides = (selectionOverride == null) ? Collections.emptyList() : Collections.singletonList(selectionOverride);
                // With allowMultipleOverrides false, the page view applies at most one override,
                // matching the single override the confirm listener keeps.
                page.allowAdaptive = true;
                page.allowMultipleOverrides = false;

                // Indices that are not supported get no page, and on confirm they are treated as
                // enabled.
                trackSelectionDialogFragment.pages.put(i, page);
                trackSelectionDialogFragment.pageTrackTypes.add(trackType);
            }
        }
        return trackSelectionDialogFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // dismissInternal is called only when mViewDestroyed is false. dismissListener is always
        // called afterwards, so createInstance must have set it or this throws.
        if (!this.mViewDestroyed) {
            this.dismissInternal(true, true);
        }
        this.dismissListener.onDismiss(dialogInterface);
    }

    /**
     * Retaining the instance lets the plain fields set by createInstance survive activity
     * recreation, since none of them is saved in arguments or a bundle.
     */
    public TrackSelectionDialogFragment() {
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.track_selection_dialog, viewGroup, false);
        TabLayout tabLayout = view.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = view.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = view.findViewById(R.id.track_selection_dialog_ok_button);
        viewPager.setAdapter(new TrackSelectionPagerAdapter(this.getSupportChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Tabs are shown only when there is more than one page.
        tabLayout.setVisibility(this.pages.size() > 1 ? View.VISIBLE : View.GONE);
        // Option 0 makes the listener cancel; 1, like any non-zero value, makes it run the confirm
        // listener before dismissing.
        View.OnClickListener cancelListener = new TrackSelectionButtonListener(this,0);
        cancelButton.setOnClickListener(cancelListener);
        View.OnClickListener okListener = new TrackSelectionButtonListener(this,1);
        okButton.setOnClickListener(okListener);
        return view;
    }
    /**
     * Returns the page fragments already held in pages rather than creating new ones.
     */
    public final class TrackSelectionPagerAdapter
            extends FragmentPagerAdapter {
        public TrackSelectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // One page per entry in pages.
            return TrackSelectionDialogFragment.this.pages.size();
        }

        /**
         * Example: with keys 0 and 2, position 1 returns the page for renderer 2.
         */
        @Override
        public Fragment getItem(int position) {
            // Pages come in ascending key order.
            return TrackSelectionDialogFragment.this.pages.valueAt(position);
        }
    }

    /**
     * Holds one renderer's state. createInstance fills the fields before the page is shown, the
     * view seeds a TrackSelectionView from them, and user changes come back through
     * onTrackSelectionChanged.
     */
    public static final class TrackSelectionPageFragment
            extends Fragment
            implements TrackSelectionView.TrackSelectionListener {
        public MappingTrackSelector.MappedTrackInfo mappedTracks;
        public int rendererIndex;
        /**
         * Holds zero or one element as set by createInstance, and afterwards whatever list the
         * view reports.
         */
        public List<DefaultTrackSelector.SelectionOverride> trackOverrides;
        public boolean rendererDisabled;
        public boolean allowAdaptive;
        public boolean allowMultipleOverrides;

        public TrackSelectionPageFragment() {
            this.setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = layoutInflater.inflate(R.layout.exo_track_selection_dialog, viewGroup, false);
            TrackSelectionView trackSelectionView = view.findViewById(R.id.exo_track_selection_view);
            // The setters run before the direct field writes, and the count below reads
            // allowMultipleOverrides back from the view, so it depends on that setter.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptive);
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mappedTracks;
            int groupIndex = rendererIndex;
            boolean disabled = rendererDisabled;
            List<DefaultTrackSelector.SelectionOverride> list = trackOverrides;
            // These fields are set directly, and updateViews() is called only after all of them and
            // the overrides are in place.
            trackSelectionView.mappedTrackInfo = mappedTrackInfo;
            trackSelectionView.rendererIndex = groupIndex;
            trackSelectionView.isDisabled = disabled;
            // Registers this page so the view's changes reach onTrackSelectionChanged.
            trackSelectionView.listener = this;

            // Example: with three overrides and allowMultipleOverrides false, only the first is
            // applied.
            int count = trackSelectionView.allowMultipleOverrides ? list.size() : Math.min(list.size(), 1);

            for (int i = 0; i < count; i++) {
                DefaultTrackSelector.SelectionOverride selectionOverride = list.get(i);
                // Keyed by groupIndex, so two overrides for the same group leave only the later
                // one.
                trackSelectionView.overrides.put(selectionOverride.groupIndex, selectionOverride);
            }

            trackSelectionView.updateViews();

            return view;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
            // Keeps the page's choices for the confirm listener, which reads them on OK.
            rendererDisabled = isDisabled;
            trackOverrides = overrides;
        }
    }

}
