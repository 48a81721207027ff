/*
 * Holds one attribute identifier as a public compile-time int constant.
 */
package app.attrs;

public final class AttrRes {

    public static final int rootAttrId = 2130968813;
}
