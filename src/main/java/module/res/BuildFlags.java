package module.res;

/**
 * Flags of this build.
 */
public final class BuildFlags {

    /** Debug logs of the widgets; off in this build. */
    public static final boolean debug = false;

    private BuildFlags() {
    }
}
