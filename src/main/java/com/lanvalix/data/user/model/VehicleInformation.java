package com.lanvalix.data.user.model;

import java.io.Serializable;

/** The ride a user's profile shows driving in: its id (0 for none), name and picture. */
public class VehicleInformation implements Serializable {
    private final long id;
    private final String name;
    private final String img;

    public VehicleInformation(long id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
