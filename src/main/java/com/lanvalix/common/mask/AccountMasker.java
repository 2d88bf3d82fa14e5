package com.lanvalix.common.mask;

/**
 * Hides the middle of a bound account for showing: a phone number keeps its first three and last
 * two digits, an e-mail address the first two characters of its name and its whole domain.
 */
public class AccountMasker {

    public static String maskPhone(String phone) {
        if (phone == null || phone.length() <= 5) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + stars(phone.length() - 5) + phone.substring(phone.length() - 2);
    }

    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return maskPhone(email);
        }
        int kept = Math.min(2, at);
        return email.substring(0, kept) + stars(Math.max(at - kept, 3)) + email.substring(at);
    }

    private static String stars(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}
