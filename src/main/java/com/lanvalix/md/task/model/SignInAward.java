package com.lanvalix.md.task.model;

import java.io.Serializable;
import java.util.List;

/**
 * The awards of one day of the daily sign-in.
 */
public class SignInAward implements Serializable {
    public List<AwardItem> items;
}
