// Stand-in: the androidx Fragment as the platform Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
