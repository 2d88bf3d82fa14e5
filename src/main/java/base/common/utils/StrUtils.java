package base.common.utils;

/**
 * Reads ids and checks text that come as strings.
 */
public class StrUtils {

    /** A user's uin written as a string; 0 when it is no number. */
    public static long toUin(String uin) {
        if (uin == null) {
            return 0L;
        }
        try {
            return Long.parseLong(uin.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static boolean isEmptyStr(String text) {
        return text == null || text.isEmpty();
    }
}
