/*
 * Reads WeChat's token reply from JSON into final fields. errcode defaults to 0 when it is absent,
 * so a nonzero getErrCode marks a failed exchange.
 */
package base.auth.library.wechat;

import base.common.json.JsonWrapper;

/** WeChat's answer to a sign-in code: the access token and the user's openid, or its error. */
public class WechatAccessToken {
    private final int errCode;
    private final String errMsg;
    private final String accessToken;
    private final String openId;

    public WechatAccessToken(JsonWrapper json) {
        errCode = json.getInt("errcode", 0);
        errMsg = json.getString("errmsg");
        accessToken = json.getString("access_token");
        openId = json.getString("openid");
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        // toString leaves out the access token and the error message.
        return "WechatAccessToken{openId=" + openId + ", errCode=" + errCode + "}";
    }
}
