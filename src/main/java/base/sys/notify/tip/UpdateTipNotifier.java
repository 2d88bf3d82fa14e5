package base.sys.notify.tip;

/**
 * Tells the screens that show tips that a tip's state changed.
 */
public class UpdateTipNotifier {

    public static void notifyTip(MDUpdateTipType type) {
        new UpdateTipEvent(type).post();
    }
}
