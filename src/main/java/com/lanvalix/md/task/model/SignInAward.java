package com.lanvalix.md.task.model;

import java.util.List;

/**
 * The awards of one day of the daily sign-in.
 */
public class SignInAward {
    public List<AwardItem> items;
}
