/*
 * Binds TagHeaderView's two annotated fields to views found by id, and clears them on unbind.
 */
package com.zalmerio.android.ui.feed.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.function.widget.flowlayout.FlowTagLayout;

public class TagHeaderView_ViewBinding<T extends TagHeaderView> implements Unbinder {
  protected T target;

  /**
   * ButterKnife.bind finds this class by name and calls this constructor. A missing id or a wrong
   * view type throws, and the quoted field name is used in the message.
   */
  public TagHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_new_live_tag, "field 'mTagFlowLayout'", FlowTagLayout.class);
    target.mTagMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_live_tag_more, "field 'mTagMoreLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagFlowLayout = null;
    target.mTagMoreLayout = null;

    this.target = null;
  }
}
