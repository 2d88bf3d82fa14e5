/*
 * parse turns a JSON string into UserLabel objects and always returns a list. The list is empty
 * when the string, the labels node or usable items are missing.
 */
package com.lanvalix.data.feed.model;

import com.lanvalix.data.user.model.UserLabel;

import java.util.ArrayList;
import java.util.List;

import base.common.json.JsonWrapper;

public class UserLabelParser {

    /** The labels in a feed's extend JSON ("labels": [{lid, originText, locale, name}]); unnamed ones are skipped. */
    public static List<UserLabel> parse(String extend) {
        List<UserLabel> labels = new ArrayList<>();
        if (extend == null || extend.isEmpty()) {
            return labels;
        }
        JsonWrapper body = new JsonWrapper(extend).getJsonNode("labels");
        if (body == null || body.isNull() || !body.isArray()) {
            return labels;
        }
        for (int i = 0; i < body.size(); i++) {
            JsonWrapper item = body.getArrayNode(i);
            if (item != null && !item.isNull()) {
                String name = item.get("name");
                if (name != null && !name.isEmpty()) {
                    // For example, items named "A" and "" give one label, the one named A; lid,
                    // originText and locale pass through unchecked.
                    labels.add(new UserLabel(item.getLong("lid"), item.get("originText"), item.get("locale"), name));
                }
            }
        }
        return labels;
    }
}
