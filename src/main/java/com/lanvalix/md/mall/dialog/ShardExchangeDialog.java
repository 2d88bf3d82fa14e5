/*
 * A dialog showing one shard's name, needed and owned counts, description and image. The shard
 * arrives as a Serializable argument under "tag": showForShard stores it, onAttach reads it back,
 * and onViewCreated dismisses the dialog when none was found. The exchange button is enabled only
 * when the owned count reaches the needed count, and tapping it opens the shard exchange
 * confirmation with that count and name. Tapping the root view or the close icon dismisses the
 * dialog.
 */
package com.lanvalix.md.mall.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.widget.activity.BaseActivity;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.mall.model.ShardInfo;

import lib.image.loader.ImageLoader3;
import lib.image.loader.ImageLoader2;

import res.base.DrawableRes2;
import res.base.IdRes2;
import res.base.LayoutRes2;
import res.base.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class ShardExchangeDialog extends BaseFeaturedDialogFragment implements View.OnClickListener {

    private ShardInfo shardInfo;
    private TextView exchangeButton;

    /**
     * With needed 10, owning 9 disables the button and owning 10 enables it. Without shard info,
     * the texts stay as laid out and the button stays disabled.
     */
    private void bindViews(View view) {
        ImageView backgroundIv = view.findViewById(IdRes2.id_background_iv);
        MicoImageView coverIv = view.findViewById(IdRes2.id_shred_cover_iv);
        View closeIv = view.findViewById(IdRes2.id_close_iv);
        TextView nameTv = view.findViewById(IdRes2.is_shred_name_tv);
        TextView needTv = view.findViewById(IdRes2.id_shred_need_tv);
        TextView ownTv = view.findViewById(IdRes2.id_shred_own_tv);
        TextView descTv = view.findViewById(IdRes2.id_shred_desc_tv);
        exchangeButton = view.findViewById(IdRes2.id_exchange_btn);

        ViewUtil.setOnClickListener(this, closeIv, exchangeButton);

        boolean buttonEnabled = false;

        if (ObjectUtils.isNotNull(shardInfo)) {
            long needCount = shardInfo.getNeedCount();
            long currentCount = shardInfo.getCurrentCount();
            buttonEnabled = currentCount >= needCount;

            TextViewUtils.setText(nameTv, shardInfo.getShardName());
            TextViewUtils.setText(needTv, String.valueOf(needCount));
            TextViewUtils.setText(ownTv, String.valueOf(currentCount));
            TextViewUtils.setTextOrGone(descTv, shardInfo.getShardDesc());

            ImageLoader3.displayImage(shardInfo.getShardImage(), coverIv);
        }

        ViewUtil.setEnabled(exchangeButton, buttonEnabled);

        // The background is loaded from a resource whether or not shard info exists.
        ImageLoader2.displayResId(backgroundIv, DrawableRes2.ic_live_shred_background);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_shard_exchange;
    }

    @Override
    protected void initViews(View root, @NonNull LayoutInflater inflater) {
        super.initViews(root, inflater);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bindViews(root);
    }

    /**
     * Returns an empty string when no shard is set.
     */
    public String getShardId() {
        if (ObjectUtils.isNull(shardInfo)) {
            return "";
        }
        return shardInfo.getShardId();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Cleared first so a reused instance does not keep an earlier shard when the arguments
        // lack one.
        shardInfo = null;

        Bundle args = getArguments();
        if (ObjectUtils.isNotNull(args)) {
            shardInfo = (ShardInfo) args.getSerializable("tag");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes2.id_close_iv) {
            dismiss();
        } else if (id == IdRes2.id_exchange_btn) {
            if (ObjectUtils.isNotNull(shardInfo)) {
                GoodsDialogs.showShardExchange((BaseActivity) getActivity(), shardInfo.getNeedCount(), shardInfo.getShardName());
            } else {
                ToastUtils.show(StringRes.string_game_coin_exchange_failed);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dismisses right after creation when no shard arrived in the arguments.
        if (ObjectUtils.isNull(shardInfo)) {
            dismiss();
        }
    }

    /**
     * Dismisses only when show is true and both shards are non-null and equal.
     */
    public void dismissIfSame(ShardInfo info, boolean show) {
        if (ObjectUtils.isNotNull(info, shardInfo)) {
            if (show && info.equals(shardInfo)) {
                dismiss();
            }
        }
    }

    /**
     * Reuses any existing arguments, so showing again replaces the shard under the same key.
     */
    public void showForShard(FragmentManager activity, ShardInfo shardInfo) {
        Bundle args = getArguments();
        if (ObjectUtils.isNull(args)) {
            args = new Bundle();
            setArguments(args);
        }

        args.putSerializable("tag", shardInfo);
        show(activity, "ShredExchange");

    }
}
