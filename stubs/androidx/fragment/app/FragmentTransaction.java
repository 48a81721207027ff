/*
 * Stand-in for AndroidX FragmentTransaction: replace() then commit() empties the container and
 * attaches the fragment there, creating its view at once.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentTransaction {
    private final FragmentActivity host;
    private int containerViewId;
    private Fragment fragment;

    FragmentTransaction(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public int commit() {
        ViewGroup container = host.findViewById(containerViewId);
        container.removeAllViews();
        fragment.host = host;
        fragment.onAttach(host);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        return 0;
    }
}
