package base.okhttp.api.secure;

/**
 * The error codes that the API answers with (body {"errorCode", "errorMsg"} on a non-2xx status),
 * and the codes of failures on the way.
 */
public enum RestApiError {
    NETWORK_ERROR(-1),
    RESPONSE_ERROR(-2),
    NO_RESULT(1000),
    SOCIAL_ACCOUNT_NOT_REGISTERED(2001),
    PHONE_LOGIN_PASSWORD_ERROR(2002),
    UNBIND_PHONE_BEFORE(2003),
    FAMILY_ALREADY_JOIN_THIS(3001),
    FAMILY_ALREADY_JOIN_OTHER(3002),
    FAMILY_HAS_APPLY_JOIN(3003),
    FAMILY_LEVEL_LIMIT(3004),
    FAMILY_NO_AUTH(3005),
    FAMILY_MEMBER_MAX(3006),
    FAMILY_DID_NOT_APPLY(3007);

    private final int errorCode;

    RestApiError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static RestApiError valueOf(int errorCode) {
        for (RestApiError error : values()) {
            if (error.errorCode == errorCode) {
                return error;
            }
        }
        return null;
    }

    public static boolean isNeedRegisterSocialAccount(int errorCode) {
        return SOCIAL_ACCOUNT_NOT_REGISTERED.errorCode == errorCode;
    }
}
