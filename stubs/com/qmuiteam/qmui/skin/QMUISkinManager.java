/* Stand-in for QMUI's skin manager: defaultInstance gives the one for a context. This app has one skin. */
package com.qmuiteam.qmui.skin;

import android.content.Context;

public final class QMUISkinManager {
    private static final QMUISkinManager DEFAULT = new QMUISkinManager();

    public static QMUISkinManager defaultInstance(Context context) {
        return DEFAULT;
    }
}
