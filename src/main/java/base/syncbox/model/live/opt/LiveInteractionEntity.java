package base.syncbox.model.live.opt;

import android.text.TextUtils;

import base.common.json.JsonWrapper;

/** An interaction the background offers in the room (kinds 2 and 4, JSON): its kind, picture and link. */
public class LiveInteractionEntity {
    public int interactionType;
    public String image;
    public String linkUrl;

    /** Null for empty text or text that is no JSON object. */
    public static LiveInteractionEntity parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JsonWrapper wrapper = new JsonWrapper(value);
        if (!wrapper.isValid()) {
            return null;
        }
        LiveInteractionEntity entity = new LiveInteractionEntity();
        entity.interactionType = wrapper.getInt("interactionType");
        entity.image = wrapper.getString("image");
        entity.linkUrl = wrapper.getString("url");
        return entity;
    }
}
