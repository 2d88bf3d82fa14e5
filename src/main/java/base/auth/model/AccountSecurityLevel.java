/*
 * Maps numeric codes to account security levels and derives the current account's level from a
 * score built from its bindings in AccountBindManager.
 */
package base.auth.model;

import base.auth.bind.AccountBindManager;

import core.common.log.Logger;

import java.io.Serializable;

/**
 * 帐号安全等级一(低) 二(中) 三(高)
 */
public enum AccountSecurityLevel implements Serializable {
    LOW(1),
    MIDDLE(2),
    HIGH(3),
    UNKNOWN(0),
    ;
    private final int code;

    AccountSecurityLevel(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }

    /**
     * Scans every constant in order; a code with no match yields UNKNOWN rather than null.
     */
    public static AccountSecurityLevel valueOf(int valueCode) {
        for (AccountSecurityLevel accountSecurityLevel : values()) {
            if (valueCode == accountSecurityLevel.code) {
                return accountSecurityLevel;
            }
        }
        return UNKNOWN;
    }

    /**
     * Facebook adds 30; a bound mobile adds 35, plus 35 more when it has no password or an email
     * is bound. Email only counts with a mobile. A score of 30 or less is LOW, up to 70 MIDDLE,
     * above that HIGH; e.g. Facebook plus a mobile with a password and no email gives 65, MIDDLE.
     */
    public static AccountSecurityLevel getAccountSecurityLevel() {
        int facebookScore;
        int emailScore = 0;
        if (AccountBindManager.isBound(LoginType.Facebook)) {
            facebookScore = 30;
        } else {
            facebookScore = 0;
        }
        int bindScore = facebookScore;
        if (AccountBindManager.isBound(LoginType.MOBILE)) {
            bindScore += 35;
            if (!AccountBindManager.hasPassword(LoginType.MOBILE) || AccountBindManager.isEmailBound()) {
                emailScore = 35;
            }
            bindScore += emailScore;
        }
        AccountSecurityLevel accountSecurityLevel = LOW;
        if (bindScore <= 30) {
            accountSecurityLevel = LOW;
        } else if (bindScore <= 70) {
            accountSecurityLevel = MIDDLE;
        } else {
            accountSecurityLevel = HIGH;
        }
        Logger.d("getAccountSecurityLevel securityScore:" + bindScore + ",accountSecurityLevel:" + accountSecurityLevel);
        return accountSecurityLevel;
    }
}
