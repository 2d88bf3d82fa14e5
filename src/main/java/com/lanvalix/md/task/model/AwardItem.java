package com.lanvalix.md.task.model;

import java.io.Serializable;

/**
 * One award of the daily sign-in panel: its kind (an AwardType code) and how many.
 */
public class AwardItem implements Serializable {
    public int type;
    public int count;
}
