package com.lanvalix.data.user.model;

import java.io.Serializable;

/**
 * A car to show (a medal's reward): its name, id and kind, and its ride effect (the effect file's
 * address and what the effect shows with it).
 */
public class CarData implements Serializable {

    private final long carId;
    private final int carType;
    private final String name;
    private final String effectFid;
    private final String effectInfo;

    public CarData(long carId, int carType, String name, String effectFid, String effectInfo) {
        this.carId = carId;
        this.carType = carType;
        this.name = name;
        this.effectFid = effectFid;
        this.effectInfo = effectInfo;
    }

    public long getCarId() {
        return carId;
    }

    public int getCarType() {
        return carType;
    }

    public String getName() {
        return name;
    }

    public String getEffectFid() {
        return effectFid;
    }

    public String getEffectInfo() {
        return effectInfo;
    }
}
