package com.lanvalix.data.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * Medals shown together under a name.
 */
public class UserMedalGroup implements Serializable {

    private final UserMedalGroupType type;
    private final String name;
    private final List<UserMedal> list;

    public UserMedalGroup(UserMedalGroupType type, String name, List<UserMedal> list) {
        this.type = type;
        this.name = name;
        this.list = list;
    }

    public UserMedalGroupType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<UserMedal> getList() {
        return list;
    }

    /** The id of the medal that stands for the group: the last one had, else the first. */
    public String getDisplayMid() {
        String id = null;
        if (list != null) {
            for (UserMedal medal : list) {
                if (id == null || medal.isHasThisMedal()) {
                    id = medal.getId();
                }
            }
        }
        return id;
    }
}
