/*
 * Creates payment-result events and posts them on the EventBus. A success carries the target user,
 * the goods id, an optional title and the stat type; a failure carries only an error code. Posting
 * a failure also shows the reason as a toast, unless the payment came from the PAY_FIX_AUTO
 * source.
 */
package com.lanvalix.library.pay.mico.utils;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;
import core.app.pay.VipPayConfig;

public class ProductPayResult extends BaseResult {
    public long targetUid;
    public String title;
    public String goodsId;
    public VipPayStatType vipPayStatType;

    public ProductPayResult(Object sender, long targetUid, String title, String goodsId, VipPayStatType vipPayStatType) {
        // Success results are always built with flag true and error code 0.
        super(sender, true, 0);

        this.targetUid = targetUid;
        this.title = title;
        this.goodsId = goodsId;
        this.vipPayStatType = vipPayStatType;
    }

    private static void postPayResult(Object sender, long targetUid, String title, String goodsId, VipPayStatType vipPayStatType) {
        Logger.debug("postPayResult:" + targetUid + ",title:" + title + ",goodsId:" + goodsId);

        EventBus.post(new ProductPayResult(sender, targetUid, title, goodsId, vipPayStatType));
    }

    public ProductPayResult(Object sender, int errorCode) {
        // The failure form leaves targetUid at 0 and the other fields null.
        super(sender, false, errorCode);
        Logger.debug("postPayResult with error code:" + errorCode);
    }

    public static void postPayFailed(Object sender, ProductPaySource productPaySource, int errorCode, String failedReason) {
        // Auto payments skip the toast and the log line, but the failure event is still posted
        // below.
        if (ProductPaySource.PAY_FIX_AUTO != productPaySource) {
            ToastUtils.show(failedReason);
            Logger.debug("postPayFailed:" + errorCode + ",failedReason:" + failedReason);
        }

        EventBus.post(new ProductPayResult(sender, errorCode));
    }

    public static void postPaySuccGiveGoogle(Object sender, long targetUid, String goodsId, VipPayStatType vipPayStatType) {
        String title = "";
        // A title is looked up only when buying for another user with a non-empty goodsId. The
        // first VipPayConfig model whose pid equals goodsId supplies it; with no match, the title
        // stays empty.
        if (!ProfileSourceHelper.isSelf(targetUid) && !ObjectUtils.isEmpty(goodsId)) {
            for (VipPayModel model : VipPayConfig.getModels()) {
                if (goodsId.equals(model.getPid())) {
                    title = model.getTitle();
                    break;
                }
            }
        }
        postPayResult(sender, targetUid, title, goodsId, vipPayStatType);
    }

    public static void postPaySuccSelf(Object sender, long targetUid, String goodsId, VipPayStatType vipPayStatType) {
        postPayResult(sender, targetUid, "", goodsId, vipPayStatType);
    }
}
