/*
 * Asks the user to confirm exchanging points for a rebate and shows both amounts in the message.
 * show() sets the amounts and the listener directly on the new instance, not through arguments.
 * The close icon only dismisses the dialog. The confirm button dismisses it and calls the
 * listener. The listener is cleared when it is taken and again on detach, so it fires at most once
 * and never after the dialog has detached.
 */
package com.lanvalix.family.pointsrebate.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.activity.BaseActivity;
import base.widget.dialog.BaseFeaturedDialogFragment;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class PointsExchangeDialog extends BaseFeaturedDialogFragment {

    /**
     * Only read when the message is built; a negative value shows as 0, as does a negative rebate
     * below.
     */
    private long points;
    private long rebate;
    private ExchangeConfirmListener exchangeListener;

    public static void show(BaseActivity baseActivity, long points, long rebate, ExchangeConfirmListener listener) {
        PointsExchangeDialog dialog = new PointsExchangeDialog();
        dialog.points = points;
        dialog.rebate = rebate;
        dialog.exchangeListener = listener;
        dialog.show(baseActivity,"PointsExchange");
    }

    protected int getLayoutResId() {
        return LayoutRes2.dialog_family_points_exchange;
    }

    protected void initViews(View view, @NonNull LayoutInflater layoutInflater) {
        super.initViews(view, layoutInflater);
        TextView contentTv = (TextView) view.findViewById(IdRes2.id_content_txt_tv);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PointsExchangeDialog.this.dismiss();
            }
        }, view.findViewById(IdRes2.id_close_iv));

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is copied to a local and the field is cleared before the call, so a
                // second tap finds null and calls nothing. The callback runs after dismiss() is
                // requested.
                ExchangeConfirmListener exchangeConfirmListener = exchangeListener;
                exchangeListener = null;
                dismiss();
                if (ObjectUtils.isNotNull(exchangeConfirmListener))
                    exchangeConfirmListener.onConfirm();
            }
        }, view.findViewById(IdRes2.id_confirm_btn));

        // Each amount is clamped at 0 before it is turned into text; for example, points -5 and
        // rebate 20 give "0" and "20".
        TextViewUtils.setText(contentTv, ResourceUtils.getString(StringRes.string_family_points_exchange_content, String.valueOf(Math.max(0, points)), String.valueOf(Math.max(0, rebate))));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A dialog that detaches without a confirm drops its listener here, so it never calls back
        // and stops holding the listener.
        exchangeListener = null;
    }

    /**
     * Called with no arguments once per confirmed exchange; the caller does the exchange itself.
     */
    public interface ExchangeConfirmListener {
        void onConfirm();
    }
}
