package base.sys.stat.utils.live;

/** The live area's reported events, and where an offer was shown from. */
public final class LiveStatEvent {
    public static final String FIRST_RECHARGE_CLICK = "live_first_recharge_click";
    public static final String BANNER_SHOW = "live_giftpanel_banner_show";
    public static final String BANNER_CLICK = "live_giftpanel_banner_click";

    /** Shown from a live room. */
    public static final int LIVE_ROOM = 1;

    private LiveStatEvent() {
    }
}
