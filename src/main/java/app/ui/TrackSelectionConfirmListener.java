package app.ui;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.ExoPlayerImplInternal;
import n3.c_2;
import n3.e_2;
import n3.j_2;
import r3.a0_2;
import z2.y_2;

// Update the parameters' selected state and track overrides
public final class TrackSelectionConfirmListener implements DialogInterface.OnClickListener {
        /**
         * All four values are captured when the dialog is created, so the parameters are a
         * snapshot taken at that time, not when OK is pressed.
         */
        public final c_2.c_3 parameters;
        public final e_2.a_2 tracks;
        public final TrackSelectionDialogFragment dialog;
        public final c_2 selector;

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {

            c_2.c_3 parameters = this.parameters;
            e_2.a_2 mappedTrackInfo = this.tracks;
            TrackSelectionDialogFragment trackSelectionDialogFragment = this.dialog;
            c_2 defaultTrackSelector = this.selector;

            // Every field of the old parameters is read here so the new object differs from it
            // only in the overrides and the selected-state array.
            String paramC = parameters.c;
            String paramD = parameters.d;
            int paramE = parameters.e;
            boolean paramF = parameters.f;
            int paramG = parameters.g;
            int paramH = parameters.h;
            int paramI = parameters.i;
            int paramJ = parameters.j;
            int paramK = parameters.k;
            boolean paramL = parameters.l;
            boolean paramM = parameters.m;
            boolean paramN = parameters.n;
            int paramO = parameters.o;
            int paramP = parameters.p;
            boolean paramQ = parameters.q;
            int paramR = parameters.r;
            int paramS = parameters.s;
            boolean paramT = parameters.t;
            boolean paramU = parameters.u;
            boolean paramV = parameters.v;
            boolean paramW = parameters.w;
            boolean paramX = parameters.x;
            boolean paramY = parameters.y;
            boolean paramZ = parameters.z;
            int paramA = parameters.A;

            // Deep copy: each inner map is copied, so the edits below never touch the maps of the
            // old parameters, which the equals check further down still compares against.
            SparseArray<Map<y_2, c_2.d_2>>
                    selectionOverrides = parameters.B;
            SparseArray<Map<y_2, c_2.d_2>> overridesCopy =
                    new SparseArray<>();
            for (int i = 0; i < selectionOverrides.size(); ++i) {
                overridesCopy.put(
                        selectionOverrides.keyAt(i),
                        new HashMap<>(selectionOverrides.valueAt(i)));
            }

            // Cloned for the same reason: the old parameters must stay unchanged.
            SparseBooleanArray sparseBooleanArray = parameters.C.clone();

            for (int i = 0; i < mappedTrackInfo.a; ++i) {
                // A non-empty override map for this index is dropped, so only what the page holds
                // survives; an empty map is left in place.
                Map<y_2, c_2.d_2> override = overridesCopy.get(i);
                if (override != null && !override.isEmpty()) {
                    overridesCopy.remove(i);
                }

                TrackSelectionDialogFragment.TrackSelectionPageFragment trackSelectionView = trackSelectionDialogFragment.trackGroups.get(i);
                // An index with no page, because createInstance skipped it, counts as not selected
                // and loses its flag.
                boolean selected = trackSelectionView != null && trackSelectionView.selected;

                // Only true is stored; false is expressed by a missing key, which get also reports
                // as false.
                if (sparseBooleanArray.get(i) != selected) {
                    if (selected) {
                        sparseBooleanArray.put(i, true);
                    } else {
                        sparseBooleanArray.delete(i);
                    }
                }

                TrackSelectionDialogFragment.TrackSelectionPageFragment pageFragment = trackSelectionDialogFragment.trackGroups.get(i);
                List<c_2.d_2> pageOverrides =
                        pageFragment == null
                                ? Collections.emptyList()
                                : pageFragment.trackOverrides;

                // Only the first override of the page is used; an empty list leaves this index
                // with no override.
                if (!pageOverrides.isEmpty()) {
                    y_2 groupArray = mappedTrackInfo.c[i];
                    c_2.d_2 selectionOverride = pageOverrides.get(0);
                    Map<y_2, c_2.d_2> groupOverrides = overridesCopy.get(i);
                    // The map may be missing because it was removed above or never existed.
                    if (groupOverrides == null) {
                        groupOverrides = new HashMap<>();
                        overridesCopy.put(i, groupOverrides);
                    }

                    if (!groupOverrides.containsKey(groupArray) || !a0_2.a(groupOverrides.get(groupArray), selectionOverride)) {
                        groupOverrides.put(groupArray, selectionOverride);
                    }
                }
            }

            Objects.requireNonNull(defaultTrackSelector);
            // The argument order differs from the order of the fields read above; it has to follow
            // the constructor.
            c_2.c_3 newParameters = new c_2.c_3(
                    paramH,
                    paramI,
                    paramJ,
                    paramK,
                    paramL,
                    paramM,
                    paramN,
                    paramO,
                    paramP,
                    paramQ,
                    paramC,
                    paramR,
                    paramS,
                    paramT,
                    paramU,
                    paramV,
                    paramW,
                    paramD,
                    paramE,
                    paramF,
                    paramG,
                    paramX,
                    paramY,
                    paramZ,
                    paramA,
                    overridesCopy,
                    sparseBooleanArray);

            // getAndSet stores the new parameters in one atomic step; the listener is notified
            // only when the stored value actually changed.
            if (!defaultTrackSelector.e.getAndSet(newParameters).equals(newParameters)) {
                j_2.a_2 listener = defaultTrackSelector.a;
                if (listener != null) {
                    // The listener must be an ExoPlayerImplInternal; any other implementation
                    // throws ClassCastException here.
                    ExoPlayerImplInternal owner = (ExoPlayerImplInternal) listener;
                    owner.handler.sendEmptyMessage(11);
                }
            }

        }

    public TrackSelectionConfirmListener(c_2.c_3 parameters, e_2.a_2 mappedTrackInfo, TrackSelectionDialogFragment trackSelectionDialogFragment, c_2 defaultTrackSelector) {
        this.parameters = parameters;
            this.tracks = mappedTrackInfo;
        this.dialog = trackSelectionDialogFragment;
        this.selector = defaultTrackSelector;
    }
}
