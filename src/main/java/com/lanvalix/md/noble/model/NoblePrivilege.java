package com.lanvalix.md.noble.model;

/**
 * A privilege of a noble rank: its name, its icons (image addresses) when it can be used and when
 * not, the images that show it, and whether it is shown (enabled) and can be opened (available).
 */
public class NoblePrivilege {
    public String title;
    public String activeIcon;
    public String inactiveIcon;
    public int[] images;
    public boolean enabled;
    public boolean available;
}
