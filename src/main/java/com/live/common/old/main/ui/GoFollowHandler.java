package com.live.common.old.main.ui;

/**
 * The page or screen around the follow list that takes the user to presenters to follow, when
 * its empty view's button is tapped; true if it did.
 */
public interface GoFollowHandler {
    boolean handleGoFollow();
}
