/*
 * Maps integer verification codes to VerifyStatus constants and back, with value() returning the
 * stored code.
 */
package com.lanvalix.md.income.model

/**
 * Check verify status: 0, none; 1, OTP verify; 2, password verify; -1, check none
 */
enum class VerifyStatus(private val code:Int) {
    NONE(0),
    SMS(1),
    PASSWORD(2),
    DISABLED(-1);

    fun value(): Int {
        return code
    }

    companion object {
        fun fromCode(code: Int): VerifyStatus {
            for (enum in VerifyStatus.values()) {
                if (code == enum.code) {
                    return enum
                }
            }
            // Any code matching no constant (for example 5) falls back to DISABLED instead of
            // throwing.
            return VerifyStatus.DISABLED
        }
    }
}
