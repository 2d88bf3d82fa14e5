package base.syncbox.model.live.gift;

/**
 * A gift's attribute by its number on the wire ("attrType" of a gift); a number the app does not
 * know is {@link #UNKNOWN}.
 */
public enum LiveGiftAttrType {
    UNKNOWN(0);

    public final int value;

    LiveGiftAttrType(int value) {
        this.value = value;
    }

    public static LiveGiftAttrType valueOf(int value) {
        for (LiveGiftAttrType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
