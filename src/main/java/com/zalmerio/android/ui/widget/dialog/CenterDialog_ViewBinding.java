/*
 * Fills each view field of a CenterDialog from the given view tree by resource id, and clears them
 * again on unbind. A lookup throws if an id is missing or, for typed fields, if the view has the
 * wrong class. Unbind may run only once.
 */
package com.zalmerio.android.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class CenterDialog_ViewBinding<T extends CenterDialog> implements Unbinder {
  protected T target;

  public CenterDialog_ViewBinding(T target, View source) {
    this.target = target;

    // No type check here because the field is a plain View.
    target.mVerticalLineView = Utils.findRequiredView(source, R.id.vertical_line, "field 'mVerticalLineView'");
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", ImageView.class);
    target.mTitleBgIv = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'mTitleBgIv'", ImageView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mCancelTv'", TextView.class);
    target.mEnableTv = Utils.findRequiredViewAsType(source, R.id.iv_enable, "field 'mEnableTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerticalLineView = null;
    target.mBgIv = null;
    target.mTitleBgIv = null;
    target.mCloseIv = null;
    target.mContentTv = null;
    target.mCancelTv = null;
    target.mEnableTv = null;

    // Drops the dialog reference so this binding no longer holds it.
    this.target = null;
  }
}
