package com.lanvalix.data.user.event;

import java.util.Arrays;
import java.util.List;

/**
 * A user's data changed (avatar, name...): the screens showing the user redraw it.
 */
public class UserUpdateEvent {
    private final long uid;
    private final List<MDUpdateUserType> updateTypes;

    public UserUpdateEvent(long uid, MDUpdateUserType... updateTypes) {
        this.uid = uid;
        this.updateTypes = Arrays.asList(updateTypes);
    }

    public long getUid() {
        return uid;
    }

    public List<MDUpdateUserType> getTypes() {
        return updateTypes;
    }

    /** Whether any of the given kinds of change is in this event. */
    public boolean isUpdateType(MDUpdateUserType... updateTypes) {
        for (MDUpdateUserType updateType : updateTypes) {
            if (this.updateTypes.contains(updateType)) {
                return true;
            }
        }
        return false;
    }
}
