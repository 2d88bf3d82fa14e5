package com.lanvalix.md.task.model;

/**
 * One award a finished task gave: its kind (an AwardType code) and how many.
 */
public class TaskAward {
    public int type;
    public int count;
}
