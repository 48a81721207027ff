/* Stand-in for AndroidX FragmentManager: begins the transactions that put fragments into the host's views. */
package androidx.fragment.app;

public class FragmentManager {
    final FragmentActivity host;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(host);
    }
}
