package com.lanvalix.md.task.model;

/**
 * The reply to a sign-in: the day (from 1) whose awards were won, and its bonus.
 */
public class SC2SSignUpRsp {
    public int day;
    public SignInBonus bonus;
}
