/*
 * Binds RegionHeaderView's three annotated fields to views found by id, and clears them again on
 * unbind.
 */
package com.zalmerio.android.ui.feed.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.function.widget.flowlayout.FlowTagLayout;

public class RegionHeaderView_ViewBinding<T extends RegionHeaderView> implements Unbinder {
  protected T target;

  /**
   * ButterKnife.bind finds this class by name and calls this constructor. Each lookup throws if
   * its id is missing or the view has another type; the quoted field name is used in that error.
   */
  public RegionHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRegionFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_new_live_region, "field 'mRegionFlowLayout'", FlowTagLayout.class);
    target.mRegionMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_live_region_more, "field 'mRegionMoreLayout'", LinearLayout.class);
    target.mLatestHeadRL = Utils.findRequiredViewAsType(source, R.id.rl_new_live_latest_head, "field 'mLatestHeadRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRegionFlowLayout = null;
    target.mRegionMoreLayout = null;
    target.mLatestHeadRL = null;

    this.target = null;
  }
}
