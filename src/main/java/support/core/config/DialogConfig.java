package support.core.config;

/**
 * How the app's dialogs look and close: the theme they use and whether a touch outside closes them.
 */
public class DialogConfig {
    public final int themeResId;
    public final boolean cancelOnTouchOutside;

    public DialogConfig(int themeResId, boolean cancelOnTouchOutside) {
        this.themeResId = themeResId;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }
}
