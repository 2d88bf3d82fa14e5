package base.syncbox.model.live.gift;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A gift of the gift panel: what it is and costs, where it may be shown, and, when it is being
 * sent, to whom ({@link #targetUid}: a linked user with {@link #sytaTo}, the other room's side with
 * {@link #toOpposite}).
 */
public class GiftInfo implements Serializable {

    public int giftId;
    public String name;
    public String image;
    public int price;
    public int exp;
    /** the lowest pay level that sees the gift; 0 for everyone */
    public int payLevelLimit;
    /** only on the panel's first tab */
    public boolean firstTabOnly;
    /** only in live rooms, not in private chats */
    public boolean roomOnly;
    /** an event's gift: only on the first tab, and not in private chats */
    public boolean activity;
    /** one of the lucky gifts, which may win back coins */
    public boolean lucky;
    /** marked hot on the panel */
    public boolean hot;
    /** announced to every room */
    public boolean world;
    /** a PK gift that knocks the other side's points down */
    public boolean eliminate;
    /** for a host's guardians */
    public boolean guardian;
    /** paid with silver coins rather than coins */
    public boolean silver;

    /** a drawn gift's drawing as its message carries it (GiftDrawingView's JSON) */
    public String giftDrawnData;

    public long targetUid;
    public boolean sytaTo;
    public boolean toOpposite;

    /** the effect played when sent: its file and MD5, and its video form */
    public String effect;
    public String effectMd5;
    public String mp4Url;
    public String mp4Md5;

    private LiveGiftType giftType = LiveGiftType.Unknown;
    public LiveGiftAttrType attrType = LiveGiftAttrType.UNKNOWN;

    public void setEffect(String effect, String effectMd5, String mp4Url, String mp4Md5) {
        this.effect = effect;
        this.effectMd5 = effectMd5;
        this.mp4Url = mp4Url;
        this.mp4Md5 = mp4Md5;
    }

    /** The effect's file to fetch: its video form when it has one. */
    public String effectDownloadUrl() {
        return mp4Url != null && !mp4Url.isEmpty() ? mp4Url : effect;
    }

    /** The price in coins, as the coin sums that multiply it take it. */
    public long getCoinPrice() {
        return price;
    }

    public LiveGiftType getGiftType() {
        return giftType;
    }

    public void setGiftType(LiveGiftType giftType) {
        this.giftType = giftType == null ? LiveGiftType.Unknown : giftType;
    }

    /** A gift that plays an effect file when sent. */
    public static boolean isEffectGift(GiftInfo gift) {
        return gift != null && (gift.giftType == LiveGiftType.TYPE_EFFECT || gift.giftType == LiveGiftType.TYPE_EFFECT_AUDIO)
                && gift.effectDownloadUrl() != null && !gift.effectDownloadUrl().isEmpty();
    }

    public static boolean isDrawnGift(GiftInfo gift) {
        return gift != null && gift.giftType == LiveGiftType.TYPE_DRAWN;
    }

    public static boolean isMagic(GiftInfo gift) {
        return gift != null && gift.giftType == LiveGiftType.TYPE_MAGIC_FACE;
    }

    public static boolean isSound(GiftInfo gift) {
        return gift != null && gift.giftType == LiveGiftType.TYPE_EFFECT_AUDIO;
    }

    public static boolean isHotGift(GiftInfo gift) {
        return gift != null && gift.hot;
    }

    public static boolean isWorldGift(GiftInfo gift) {
        return gift != null && gift.world;
    }

    public static boolean isEliminateGift(GiftInfo gift) {
        return gift != null && gift.eliminate;
    }

    public static boolean isGuardingGift(GiftInfo gift) {
        return gift != null && gift.guardian;
    }

    public static boolean isSilverGift(GiftInfo gift) {
        return gift != null && gift.silver;
    }

    public static boolean isLuckyGift(GiftInfo gift) {
        return gift != null && gift.lucky;
    }

    public static boolean isRedEnvelopeGift(GiftInfo gift) {
        return gift != null && gift.giftType == LiveGiftType.TYPE_RED_ENVELOPE;
    }

    public static boolean isFirstTabOnlyGift(GiftInfo gift) {
        return gift != null && gift.firstTabOnly;
    }

    public static boolean isRoomOnlyGift(GiftInfo gift) {
        return gift != null && gift.roomOnly;
    }

    public static boolean isActivityGift(GiftInfo gift) {
        return gift != null && gift.activity;
    }

    /** The gift as a gift message's JSON tells it (LiveGiftEntity.giftExt); null when it can't be read. */
    public static GiftInfo parse(String giftExt) {
        try {
            return giftExt == null || giftExt.isEmpty() ? null : fromJson(new JSONObject(giftExt));
        } catch (Exception e) {
            return null;
        }
    }

    /** The gift that gift turns into once sent enough (the JSON's "upper"); null when none. */
    public static GiftInfo parseUpper(String giftExt) {
        try {
            JSONObject upper = giftExt == null || giftExt.isEmpty() ? null : new JSONObject(giftExt).optJSONObject("upper");
            return upper == null ? null : fromJson(upper);
        } catch (Exception e) {
            return null;
        }
    }

    private static GiftInfo fromJson(JSONObject json) {
        GiftInfo gift = new GiftInfo();
        gift.giftId = json.optInt("giftId");
        gift.name = json.optString("name", null);
        gift.image = json.optString("image", null);
        gift.price = json.optInt("price");
        gift.exp = json.optInt("exp");
        gift.setGiftType(LiveGiftType.valueOf(json.optInt("type")));
        return gift;
    }

    /** Whether the gift has a picture to show on the room's gift tracks. */
    public static boolean isDisplayable(GiftInfo gift) {
        return gift != null && gift.image != null && !gift.image.isEmpty();
    }

    public static boolean isPayLevelLimited(GiftInfo gift) {
        return gift != null && gift.payLevelLimit > 0;
    }

    @Override
    public String toString() {
        return "GiftInfo{giftId=" + giftId + ", name=" + name + ", price=" + price + ", type=" + giftType + "}";
    }
}
