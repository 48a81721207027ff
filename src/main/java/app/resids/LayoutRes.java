/*
 * Holds two layout identifiers as public compile-time int constants.
 */
package app.resids;

public final class LayoutRes {

    public static final int firstLayoutId = 2130968633;

    public static final int secondLayoutId = 2130969135;
}
