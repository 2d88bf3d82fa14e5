/*
 * Looks up a filter row's preview image, selection overlay image and name text by id, and assigns
 * them to FilterViewHolder's fields. unbind nulls the three fields and the target; it is
 * single-use and throws if repeated.
 */
package com.zalmerio.android.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class FilterAdapter$FilterViewHolder_ViewBinding<T extends FilterAdapter.FilterViewHolder> implements Unbinder {
  protected T target;

  public FilterAdapter$FilterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws IllegalStateException with the quoted
    // field named in the message.
    target.mFilterIv = Utils.findRequiredViewAsType(source, R.id.view_filter_item, "field 'mFilterIv'", ImageView.class);
    target.itemPressedIv = Utils.findRequiredViewAsType(source, R.id.view_gpu_item_pressed, "field 'itemPressedIv'", ImageView.class);
    target.filterNameTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'filterNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFilterIv = null;
    target.itemPressedIv = null;
    target.filterNameTv = null;

    this.target = null;
  }
}
