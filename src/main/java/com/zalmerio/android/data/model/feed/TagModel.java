package com.zalmerio.android.data.model.feed;

import com.google.gson.annotations.SerializedName;

/** A tag that lives carry: its id and the name shown. */
public class TagModel {
    @SerializedName(value = "id")
    int id;
    @SerializedName(value = "display_name")
    String display_name;

    public int getId() {
        return id;
    }

    public String getDisplay_name() {
        return display_name;
    }
}
