// Stand-in for ExoPlayer's DefaultTrackSelector (R8 name n3.c_2): keeps the current selection
// parameters (e), with the per-renderer overrides and disabled flags the track dialog sets.
package n3;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class c_2 extends e_2 {
    public final AtomicReference<c_3> e = new AtomicReference<>(c_3.DEFAULT);

    /** Parameters: the fields keep the constructor's values; B = overrides, C = disabled renderers. */
    public static class c_3 {
        public static final c_3 DEFAULT = new c_3(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MAX_VALUE, true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, null,
                Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, null, 0, false, 0, false,
                false, true, 0, new SparseArray<Map<z2.y_2, d_2>>(), new SparseBooleanArray());

        public final String c, d;
        public final int e, g, h, i, j, k, o, p, r, s, A;
        public final boolean f, l, m, n, q, t, u, v, w, x, y, z;
        public final SparseArray<Map<z2.y_2, d_2>> B;
        public final SparseBooleanArray C;

        public c_3(int h, int i, int j, int k, boolean l, boolean m, boolean n, int o, int p, boolean q,
                   String c, int r, int s, boolean t, boolean u, boolean v, boolean w, String d, int e,
                   boolean f, int g, boolean x, boolean y, boolean z, int A,
                   SparseArray<Map<z2.y_2, d_2>> B, SparseBooleanArray C) {
            this.h = h; this.i = i; this.j = j; this.k = k; this.l = l; this.m = m; this.n = n;
            this.o = o; this.p = p; this.q = q; this.c = c; this.r = r; this.s = s; this.t = t;
            this.u = u; this.v = v; this.w = w; this.d = d; this.e = e; this.f = f; this.g = g;
            this.x = x; this.y = y; this.z = z; this.A = A; this.B = B; this.C = C;
        }

        /** getRendererDisabled. */
        public boolean c(int rendererIndex) {
            return C.get(rendererIndex);
        }

        /** getSelectionOverride. */
        public d_2 d(int rendererIndex, z2.y_2 groups) {
            Map<z2.y_2, d_2> overrides = B.get(rendererIndex);
            return overrides == null ? null : overrides.get(groups);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof c_3)) return false;
            c_3 p2 = (c_3) other;
            return Arrays.equals(values(), p2.values()) && sameOverrides(B, p2.B) && sameFlags(C, p2.C);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values()) * 31 + C.size() * 7 + B.size();
        }

        private Object[] values() {
            return new Object[]{c, d, e, g, h, i, j, k, o, p, r, s, A, f, l, m, n, q, t, u, v, w, x, y, z};
        }

        private static boolean sameOverrides(SparseArray<Map<z2.y_2, d_2>> a, SparseArray<Map<z2.y_2, d_2>> b) {
            if (a.size() != b.size()) return false;
            for (int index = 0; index < a.size(); index++) {
                if (a.keyAt(index) != b.keyAt(index) || !Objects.equals(a.valueAt(index), b.valueAt(index))) return false;
            }
            return true;
        }

        private static boolean sameFlags(SparseBooleanArray a, SparseBooleanArray b) {
            if (a.size() != b.size()) return false;
            for (int index = 0; index < a.size(); index++) {
                if (a.keyAt(index) != b.keyAt(index) || a.valueAt(index) != b.valueAt(index)) return false;
            }
            return true;
        }
    }

    /** SelectionOverride: c = group index, d = the selected tracks of that group. */
    public static class d_2 {
        public final int c;
        public final int[] d;

        public d_2(int groupIndex, int... tracks) {
            this.c = groupIndex;
            this.d = tracks.clone();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof d_2 && ((d_2) other).c == c && Arrays.equals(((d_2) other).d, d);
        }

        @Override
        public int hashCode() {
            return c * 31 + Arrays.hashCode(d);
        }
    }
}
