package base.syncbox.model.live.gift;

/**
 * How a gift shows when sent, by its number on the wire ("type" of a gift); an unknown number is
 * {@link #Unknown}, a gift with nothing but its image.
 */
public enum LiveGiftType {
    Unknown(0),
    TYPE_EFFECT(1),
    TYPE_EFFECT_AUDIO(2),
    TYPE_MAGIC_FACE(3),
    TYPE_DRAWN(4),
    TYPE_RED_ENVELOPE(5);

    public final int value;

    LiveGiftType(int value) {
        this.value = value;
    }

    public static LiveGiftType valueOf(int value) {
        for (LiveGiftType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Unknown;
    }
}
