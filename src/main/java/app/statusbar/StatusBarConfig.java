package app.statusbar;

public class StatusBarConfig {

    /**
     * When true, setWindowStatusBar skips both colouring and the fits update. Package-private, so
     * only app.statusbar code can set it.
     */
    static boolean forceCompat = false;
}
