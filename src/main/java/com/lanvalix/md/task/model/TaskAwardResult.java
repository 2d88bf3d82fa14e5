package com.lanvalix.md.task.model;

import java.util.List;

/**
 * The awards a finished task gave.
 */
public class TaskAwardResult {
    public List<TaskAward> awards;
}
