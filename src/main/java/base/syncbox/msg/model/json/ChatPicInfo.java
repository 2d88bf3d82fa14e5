package base.syncbox.msg.model.json;

import base.syncbox.msg.model.ext.PicType;

/** A chat message's picture: its kind and its size in pixels (0 when unknown). */
public class ChatPicInfo {

    public PicType picType;
    public int width;
    public int height;
}
