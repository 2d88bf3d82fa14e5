/*
 * Enumerates the phone-auth flows with the int codes that the activities shown here read from the
 * "PHONE_AUTH_TAG" intent extra. The helpers treat null and Unknown alike.
 */
package base.auth.library.mobile;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

public enum PhoneAuthTag implements Serializable {
    PHONE_AUTH_LOGIN(1),
    PHONE_AUTH_REGISTER(2),
    PHONE_AUTH_FORGOT_PASSWORD(3),
    PHONE_AUTH_RESET_PASSWORD(4),
    PHONE_AUTH_BIND(5),
    PHONE_AUTH_UPDATE_BIND_CHECK(6),
    PHONE_AUTH_UPDATE_BIND_SET(7),
    PHONE_AUTH_SOCIAL_UNBIND(8),
    PHONE_AUTH_SECURITY_PASSWORD(9),
    PHONE_AUTH_LOGIN_AND_REGISTER(10),
    PHONE_AUTH_REDEEM_CHECK(11),
    Unknown(0);

    private final int code;

    PhoneAuthTag(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Linear scan over all constants. Any unmatched code, such as 0 or 12, returns Unknown, never
     * null.
     */
    public static PhoneAuthTag valueOf(int code) {
        for (PhoneAuthTag than : PhoneAuthTag.values()) {
            if (code == than.code) {
                return than;
            }
        }
        return Unknown;
    }

    public static boolean isNotNull(PhoneAuthTag tag) {
        return ObjectUtils.isNotNull(tag) && Unknown != tag;
    }

    /**
     * 绑定手机不走phonecheck API
     */
    public static boolean isNotPhoneBindApi(PhoneAuthTag tag) {
        // True for null and for every tag except bind.
        return !ObjectUtils.isNotNull(tag) || (PHONE_AUTH_BIND != tag);
    }

    /**
     * 手机登录,注册,登录和注册(通一个接口)
     */
    public static boolean isPhoneAuthApi(PhoneAuthTag tag) {
        // False for null and for every tag outside these three.
        return ObjectUtils.isNotNull(tag) && (PHONE_AUTH_LOGIN == tag ||
                PHONE_AUTH_REGISTER == tag || PHONE_AUTH_LOGIN_AND_REGISTER == tag);
    }
}
