/*
 * Fills a BarrageItemView's avatar, name, content and level fields from the views under source.
 * The avatar must be a MarkedImageView and the rest plain image or text views. unbind sets the
 * same four fields to null and can run only once.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class BarrageItemView_ViewBinding<T extends BarrageItemView> implements Unbinder {

    protected T target;

    public BarrageItemView_ViewBinding(final T target, View source) {
        // Each lookup fails with the quoted field description when the id is absent or the view
        // has another type, so the item layout must hold all four.
        this.target = target;

        target.mBarrageAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_barrage_avatar, "field 'mBarrageAvatarIv'", MarkedImageView.class);
        target.mBarrageNameTv = Utils.findRequiredViewAsType(source, R.id.txt_barrage_name, "field 'mBarrageNameTv'", TextView.class);
        target.mBarrageContentTv = Utils.findRequiredViewAsType(source, R.id.txt_barrage_content, "field 'mBarrageContentTv'", TextView.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'mLevelIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBarrageAvatarIv = null;
        target.mBarrageNameTv = null;
        target.mBarrageContentTv = null;
        target.mLevelIv = null;

        this.target = null;
    }
}
