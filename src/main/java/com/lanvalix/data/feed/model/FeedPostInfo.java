package com.lanvalix.data.feed.model;

import java.io.Serializable;

/** A feed being posted; extraInfo is what the post screen recorded about where it came from. */
public class FeedPostInfo implements Serializable {
    public String extraInfo;
}
