package com.lanvalix.md.income;

/**
 * Where diamonds are cashed out to: a Payoneer account, a bank account, or cash.
 */
public enum CashOutWay {
    UNKNOWN,
    PAYONEER,
    BANK,
    CASH
}
