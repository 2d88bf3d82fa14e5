/*
 * Pairs a UserModel with an int relation code for the follow relationship, both parsed by Gson.
 * The constants 0 to 5 list the codes the relation field is compared with.
 */
package com.zalmerio.android.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户关注信息
 */
public class UserRelationModel implements Serializable{

    /**
     * 关注关系
     * @see UserRelationModel#STRANGER 陌生人，未建立任何关注关系
     * @see UserRelationModel#FOLLOWING 关注，但相对方未关注自己
     * @see UserRelationModel#FOLLOWED 被关注，但相对方未关注自己
     * @see UserRelationModel#FRIEND 双方好友，互相关注
     * @see UserRelationModel#UNFOLLOWING 取消关注中
     * @see UserRelationModel#UNFOLLOWED 被取消关注中
     */
    @SerializedName(value = "relation")
    private int relation;

    /**
     * 用户详细信息
     */
    @SerializedName(value = "user")
    private UserModel user;

    /**
     * 陌生人，是指未建立任何关注关系
     */
    public static final int STRANGER = 0;
    /**
     * 关注，但相对方未关注自己
     */
    public static final int FOLLOWING = 1;
    /**
     * 被关注，但相对方未关注自己
     */
    public static final int FOLLOWED = 2;
    /**
     * 好友，双方互相关注
     */
    public static final int FRIEND = 3;
    /**
     * 取消关注中
     */
    public static final int UNFOLLOWING = 4;
    /**
     * 被取消关注中
     */
    public static final int UNFOLLOWED = 5;

    /**
     * Returns the raw int; nothing here limits it to the declared constants, and a missing key
     * yields 0, the STRANGER value.
     */
    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    /**
     * Null when the user key is absent.
     */
    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * Embeds the nested user's own toString text, or the word null when no user was parsed.
     */
    @Override
    public String toString(){
        return "UserRelationModel [" +
                "relation = " + relation +
                "\', user = " + user +
                "]";
    }
}
