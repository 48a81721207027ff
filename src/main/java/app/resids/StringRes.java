/*
 * Holds one string label identifier as a public compile-time constant.
 */
package app.resids;

public final class StringRes {

    public static final int labelId = 2131755249;
}
