package com.lanvalix.md.mall.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import base.syncbox.model.live.goods.GoodsId;

import com.lanvalix.md.noble.OnReloadRequestListener;
import com.lanvalix.md.noble.core.NobleDataCenter;

/**
 * Tells that a noble was bought or renewed; a newly bought one shows its badge. Once it is closed, a
 * screen that reloads on request loads the user's nobles again.
 */
public class NobleSuccessDialog {

    public static void show(Activity activity, int titleRes, String content, GoodsId goodsId, boolean bought) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (activity instanceof OnReloadRequestListener && !activity.isFinishing()) {
                        ((OnReloadRequestListener) activity).onReloadRequested();
                    }
                });
        int badge = goodsId == null ? -1 : NobleDataCenter.getNobleImage(goodsId.code);
        if (bought && badge != -1) {
            builder.setIcon(badge);
        }
        builder.show();
    }
}
