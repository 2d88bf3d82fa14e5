/*
 * Holds one mall item's fields as parsed from JSON, with plain getters and setters and no checks.
 * It is Serializable, so it can be put in a Bundle or Intent as long as its effect is serializable
 * too.
 */
package com.lanvalix.md.mall.model;

import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;

import java.io.Serializable;

/**
 * Goods the mall sells (a vehicle): its goods code, name, picture, description and its room-entry
 * effect.
 */
public class MallItem implements Serializable {
    /**
     * An int goods code, which stays 0 if it is never set.
     */
    private int goodsId;
    private String name;
    private String imageUrl;
    private String desc;
    private PrivilegeJoinInfo effect;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PrivilegeJoinInfo getEffect() {
        return effect;
    }

    public void setEffect(PrivilegeJoinInfo effect) {
        this.effect = effect;
    }
}
