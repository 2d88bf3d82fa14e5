/*
 * Reads WeChat's user profile reply from JSON into final fields. errcode defaults to 0 when it is
 * absent, so a nonzero getErrCode means the profile request failed.
 */
package base.auth.library.wechat;

import base.common.json.JsonWrapper;

/** WeChat's profile of the signed-in user: openid, nickname and avatar, or its error. */
public class WechatUserInfo {
    private final int errCode;
    private final String errMsg;
    private final String openId;
    private final String nickname;
    private final String headImgUrl;

    public WechatUserInfo(JsonWrapper json) {
        errCode = json.getInt("errcode", 0);
        errMsg = json.getString("errmsg");
        openId = json.getString("openid");
        nickname = json.getString("nickname");
        headImgUrl = json.getString("headimgurl");
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    @Override
    public String toString() {
        // toString leaves out the avatar URL and the error message.
        return "WechatUserInfo{openId=" + openId + ", nickname=" + nickname + "}";
    }
}
