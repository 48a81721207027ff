/* Stand-in for the permission library, under the names the code uses: f tells whether a permission is granted, o asks for it. */
package g.d.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class i0 {
    public static boolean f(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void o(Activity activity, String permission) {
        activity.requestPermissions(new String[]{permission}, 0);
    }
}
