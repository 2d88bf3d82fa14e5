package base.syncbox.model.live.pk;

/**
 * A guide to PK for the presenter (room message LIVE_PK_GUIDE_TIPS): type 1 is a tip on the bottom
 * bar, type 2 a popup; its message is the text shown.
 */
public class PkGuideNty {

    public int type;
    public String message;

    @Override
    public String toString() {
        return "PkGuideNty{type=" + type + ", message='" + message + "'}";
    }
}
