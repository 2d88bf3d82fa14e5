/*
 * Login methods keyed by integer codes; valueOf(int) scans every constant and falls back to
 * Unknown (code 0) for codes with no match, such as 11, which no constant uses.
 */
package base.auth.model;

import java.io.Serializable;

/**
 * 登陆类型
 */
public enum LoginType implements Serializable {
    EMAIL(1),
    MICOID(2),
    MOBILE(3),
    Google(4),
    Facebook(5),
    Instagram(6),
    Twitter(7),
    Wechat(8),
    HUA_WEI(9),
    Solo(10),
    WEIBO(12),
    LINE(13),
    Kitty_Login_Trouble(99),
    Unknown(0);
    private final int code;

    LoginType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }

    public static LoginType valueOf(int valueCode) {
        for (LoginType loginType : values()) {
            if (valueCode == loginType.code) {
                return loginType;
            }
        }
        return Unknown;
    }
}
