package base.okhttp.api.biz.service;

import base.okhttp.utils.BaseResult;

/**
 * The backgrounds' list has come (kept in BgListCache), or could not be had.
 */
public class ImageBgResult extends BaseResult {

    public ImageBgResult(Object sender, boolean flag, int errorCode, String errorMsg) {
        super(sender, flag, errorCode);
        this.errorMsg = errorMsg;
    }
}
