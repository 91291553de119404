// Stand-in for AndroidX DialogFragment (readable name): the state flags callers set before showing;
// the dialog itself is run by c_2.
package androidx.fragment.app;

public class DialogFragment extends Fragment {
    public boolean mDismissed;
    public boolean mShownByMe;
}
