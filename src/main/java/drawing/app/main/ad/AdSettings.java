/*
 * Whether ads may be personalized, kept in SharedPreferences so that a restart shows the stored
 * value; on until the user turns it off. init() reads it when the app starts.
 */
package drawing.app.main.ad;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdSettings {
    private static final String KEY = "personalized";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalized() {
        return preferences.getBoolean(KEY, true);
    }

    public static void setPersonalized(boolean personalized) {
        preferences.edit().putBoolean(KEY, personalized).apply();
    }
}
