package base.syncbox.model.live.room;

import android.text.TextUtils;

import base.common.json.JsonWrapper;

/** A message the background puts into the room (kind 1, JSON): its text and where it links. */
public class LiveRoomMsgEntity {
    public String content;
    public String link;

    /** Null for empty text or text that is no JSON object. */
    public static LiveRoomMsgEntity parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JsonWrapper wrapper = new JsonWrapper(value);
        if (!wrapper.isValid()) {
            return null;
        }
        LiveRoomMsgEntity entity = new LiveRoomMsgEntity();
        entity.content = wrapper.getString("content");
        entity.link = wrapper.getString("link");
        return entity;
    }
}
