package com.lanvalix.data.user.model;

import java.io.Serializable;

/** A label a user put on their profile: its id, the text as written, its locale and its name. */
public class UserLabel implements Serializable {
    public final long lid;
    public final String originText;
    public final String locale;
    public final String name;

    public UserLabel(long lid, String originText, String locale, String name) {
        this.lid = lid;
        this.originText = originText;
        this.locale = locale;
        this.name = name;
    }
}
