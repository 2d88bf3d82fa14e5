package base.sys.stat.utils.live;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import base.syncbox.model.live.room.LiveRoomEntity;
import core.common.stat.report.StatLogger;

/**
 * The live lists' stat events.
 */
public class LiveStatUtils {

    /**
     * A list page came back empty; rooms are those the list still shows.
     */
    public static void statEmptyRoomList(List<LiveRoomEntity> rooms) {
        StatLogger.d("live_list_empty shown:" + (rooms == null ? 0 : rooms.size()));
    }

    private static final Map<String, Long> TIMERS = new ConcurrentHashMap<>();

    /** Starts timing an event of a page (the room's stream start to its first frame...) for a presenter. */
    public static void startTimer(String pageTag, String event, long uid) {
        TIMERS.put(pageTag + "|" + event + "|" + uid, System.currentTimeMillis());
    }

    /** Ends the event's timing and reports how long it took; nothing when it was not started. */
    public static void endTimer(String pageTag, String event, long uid, String streamId) {
        Long start = TIMERS.remove(pageTag + "|" + event + "|" + uid);
        if (start != null) {
            StatLogger.d(event + " uid:" + uid + " stream:" + streamId + " ms:" + (System.currentTimeMillis() - start));
        }
    }

    /** A room event (a side bar row tapped...). */
    public static void onEvent(String event) {
        StatLogger.d(event);
    }

    /** A room message sent from the input panel in its send mode 1. */
    public static void reportSend() {
        StatLogger.d("live_input_send");
    }

    /** The input panel left for one of its inner panels. */
    public static void reportCancel() {
        StatLogger.d("live_input_cancel");
    }

    /** The guardian list opened (from 1: the room's top panel). */
    public static void reportGuardianList(int from) {
        StatLogger.d("live_guardian_list from:" + from);
    }

    /** Leaving a room during the heart gift's view task: the user stayed or left. */
    public static void onExitViewTaskChoice(boolean stay) {
        StatLogger.d("live_view_task_exit stay:" + stay);
    }

    /** A combo picked on the gift panel's send button: the gift's send type and the row (5: another count). */
    public static void statComobSelected(int giftsendType, int index) {
        StatLogger.d("giftpanel_comob_selected type:" + giftsendType + " index:" + index);
    }

    /** The gift panel's combo popup opened. */
    public static void onGiftsendPopupClick() {
        StatLogger.d("giftpanel_comob_popup_click");
    }

    /** A gift sent from the panel's send button: its send type and count. */
    public static void onGiftsend(int giftsendType, int count) {
        StatLogger.d("giftpanel_send type:" + giftsendType + " count:" + count);
    }

    /** A gift sent again by its combo: its send type and count. */
    public static void onGiftsendComob(int giftsendType, int count) {
        StatLogger.d("giftpanel_send_comob type:" + giftsendType + " count:" + count);
    }

    /** A count typed for a gift's combo: the gift's send type and the count. */
    public static void onGiftsendComobCstm(int giftsendType, int count) {
        StatLogger.d("giftpanel_send_comob_cstm type:" + giftsendType + " count:" + count);
    }

    /** An entry effect put to use from the given place. */
    public static void statEnterEffectEquip(int from) {
        StatLogger.d("enter_effect_equip from:" + from);
    }

    /** A room VIP put to use from the given place. */
    public static void statRoomVipEquip(int from) {
        StatLogger.d("room_vip_equip from:" + from);
    }
}
