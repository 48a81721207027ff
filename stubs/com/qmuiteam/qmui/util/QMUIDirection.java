/* Stand-in for QMUI's slide direction enum. */
package com.qmuiteam.qmui.util;

public enum QMUIDirection {
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP
}
