package base.syncbox.model.family;

/**
 * A member's place in a family.
 */
public enum FamilyRole {
    MASTER(1),
    ADMIN(2),
    MEMBER(3),
    Unknown(0);

    private final int code;

    FamilyRole(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** Any unlisted code gives Unknown. */
    public static FamilyRole valueOf(int code) {
        for (FamilyRole role : values()) {
            if (role.code == code) {
                return role;
            }
        }
        return Unknown;
    }
}
