package base.sys.notify.tip;

/** How many new items a tip counts now (the count its red dot shows). */
public class TipCounter {

    public static int getCount(MDUpdateTipType type) {
        return TipStateHelper.getTip(type);
    }
}
