package com.lanvalix.model.vo.goods;

import java.io.Serializable;

/** The gift that a backpack item sends: its id, image, experience, the diamonds it gives the presenter, and its effect's files. */
public class BackPackGiftConfig implements Serializable {

    public int giftId;
    public String image;
    public int exp;
    public int diamond;
    public String effect;
    public String effectMD5;
    public String mp4Url;
    public String mp4Md5;
}
