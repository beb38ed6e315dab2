// Stand-in: an empty support class that Glide 3 names.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
