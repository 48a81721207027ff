/*
 * Holds one identifier for a boolean value as a compile-time constant.
 */
package app.resids;

public final class BoolRes {

    public static final int flagValueId = 2131099854;
}
