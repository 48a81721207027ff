/* Stand-in for QMUI's skin manager, under the names the code uses: g gives the one for a context. This app has one skin. */
package g.e.a.n;

import android.content.Context;

public final class h_2 {
    private static final h_2 DEFAULT = new h_2();

    public static h_2 g(Context context) {
        return DEFAULT;
    }
}
