package com.lanvalix.data.feed.service;

/**
 * A post of the user's went out: the pages that show the user's new posts come back to their top.
 */
public class FeedPostEvent {
}
