// Stand-in for the support library class that Glide 3 names; empty.
package android.support.v4.app;

public class Fragment {
}
