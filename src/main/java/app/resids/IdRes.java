/*
 * Holds three item identifiers as public compile-time int constants.
 */
package app.resids;

public final class IdRes {

    public static final int firstItemId = 2131493026;

    public static final int secondItemId = 2131493027;

    public static final int thirdItemId = 2131493034;
}
