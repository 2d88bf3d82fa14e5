/*
 * Holds two constants, noneValue and a one-element int array, set once in the static initializer.
 */
package app.config.attr;

public final class StyleableAttrs
{
    public static final int noneValue;
    public static final int[] styleableAttrs;

    static {
        noneValue = 0;
        styleableAttrs = new int[] {
                2130968944,
        };
    }
}
