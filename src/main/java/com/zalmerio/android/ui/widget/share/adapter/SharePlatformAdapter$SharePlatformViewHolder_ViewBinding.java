/*
 * Binds the share platform view holder's icon and name fields to the views with those ids in the
 * item view, and fails at construction if either is missing or of the wrong type.
 */
package com.zalmerio.android.ui.widget.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class SharePlatformAdapter$SharePlatformViewHolder_ViewBinding<T extends SharePlatformAdapter.SharePlatformViewHolder> implements Unbinder {
  protected T target;

  public SharePlatformAdapter$SharePlatformViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_share_platform_icon, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_platform_name, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first unbind nulls the target after clearing both
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconIv = null;
    target.nameTv = null;

    this.target = null;
  }
}
