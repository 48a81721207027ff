/* Stand-in for QMUI's direction enum, under the name the code uses. */
package g.e.a.p;

public enum e_2 {
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP
}
