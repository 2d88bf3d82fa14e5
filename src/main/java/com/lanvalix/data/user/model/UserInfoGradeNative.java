package com.lanvalix.data.user.model;

import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's two levels for the levels page: as a spender (the user level) and as a
 * presenter (the anchor level), each with its score and the scores where that level began and where
 * the next one begins, and the avatar frames and room-entry effects the user level has opened.
 */
public class UserInfoGradeNative {

    public int userGrade;
    public long userScore;
    public long userGradeScore;
    public long userNextGradeScore;

    public int anchorGrade;
    public long anchorScore;
    public long anchorGradeScore;
    public long anchorNextGradeScore;

    public List<PrivilegeAvatarInfo> privilegeAvatarInfos = new ArrayList<>();
    public List<PrivilegeJoinInfo> privilegeJoinInfos = new ArrayList<>();
}
