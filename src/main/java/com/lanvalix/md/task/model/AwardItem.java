package com.lanvalix.md.task.model;

/**
 * One award of the daily sign-in panel: its kind (an AwardType code) and how many.
 */
public class AwardItem {
    public int type;
    public int count;
}
