package com.live.common.old.main.ui;

/**
 * A page that hosts the live lists and hears their room list results.
 */
public interface LiveListListener {
}
