// Stand-in for androidx.fragment (not served as a jar): the platform fragment under the androidx name.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
