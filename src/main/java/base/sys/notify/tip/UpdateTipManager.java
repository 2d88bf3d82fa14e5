package base.sys.notify.tip;

public class UpdateTipManager {

    public static void showTip(MDUpdateTipType type, int count) {
        TipStateHelper.setTip(type, count);
    }

    public static void clearTip(MDUpdateTipType type) {
        TipStateHelper.clearTip(type);
    }

    /** How many new items the tip shows; 0 when it is hidden. */
    public static int getTipCount(MDUpdateTipType type) {
        return TipStateHelper.getTip(type);
    }

    public static boolean hasNewTip(MDUpdateTipType type) {
        return TipStateHelper.getTip(type) > 0;
    }
}
