package com.lanvalix.data.feed.model;

import java.io.Serializable;

/** The place a post is made from, as the post screen is handed it: where and its name. */
public class LocationInfo implements Serializable {
    public double latitude;
    public double longitude;
    public String name;
}
