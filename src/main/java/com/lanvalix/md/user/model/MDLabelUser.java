package com.lanvalix.md.user.model;

import com.lanvalix.data.user.model.UserLabel;

import java.util.List;

/**
 * A user found by an interest tag, with his tags (the searched one first) and where he was.
 */
public class MDLabelUser extends MDExtendUser {

    private List<UserLabel> userLabelList;

    public List<UserLabel> getUserLabelList() {
        return userLabelList;
    }

    public void setUserLabelList(List<UserLabel> userLabelList) {
        this.userLabelList = userLabelList;
    }
}
