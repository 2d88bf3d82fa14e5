/*
 * Holds three int constants, toastLayout, toastLayoutWide and toastBackground, each assigned once
 * in the static initializer.
 */
package app.toast.res;

public final class ToastResources
{
    public static final int toastLayout;
    public static final int toastLayoutWide;
    public static final int toastBackground;

    static {
        toastLayout = 2131232098;
        toastLayoutWide = 2131232099;
        toastBackground = 2131232332;
    }
}
