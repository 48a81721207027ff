/*
 * Pairs two int arrays of identifiers with constant positions, so callers can index either array
 * by name.
 */
package app.attrs;

// Styleable attribute arrays, each followed by the indices into it.
public final class StyleableRes {

    /**
     * Two entries, read through zeroIndex and oneIndex.
     */
    public static final int[] styleableIds = new int[]{2130968975, 2130969631};

    public static final int zeroIndex = 0;

    public static final int oneIndex = 1;

    public static final int[] attrIds = new int[]{16842931, 2130968980, 2130968981, 2130968982, 2130969026, 2130969035, 2130969036};

    /**
     * zeroFlag through sixIndex hold 0 to 6, one position for each entry of the seven-element
     * attrIds.
     */
    public static final int zeroFlag = 0;

    public static final int oneFlag = 1;

    public static final int twoIndex = 2;

    public static final int threeIndex = 3;

    public static final int fourIndex = 4;

    public static final int fiveIndex = 5;

    public static final int sixIndex = 6;
}
