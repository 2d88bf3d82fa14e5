package com.lanvalix.md.task.model;

/**
 * What a sign-in adds besides its awards: user experience (firstValue) and noble experience
 * (secondValue).
 */
public class SignInBonus {
    public int firstValue;
    public int secondValue;
}
