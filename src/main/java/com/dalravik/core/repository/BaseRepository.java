package com.dalravik.core.repository;

/**
 * A party room's repository: what it keeps is cleared by reset().
 */
public abstract class BaseRepository {

    public abstract void reset();
}
