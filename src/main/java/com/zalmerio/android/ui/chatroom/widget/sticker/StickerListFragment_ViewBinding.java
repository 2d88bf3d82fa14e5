/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * Unbind drops the target reference first, so a second call throws IllegalStateException.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class StickerListFragment_ViewBinding<T extends StickerListFragment> implements Unbinder {
  protected T target;

  public StickerListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with a descriptive exception if the id is absent or the view is not a RecyclerView.
    target.mStickerRv = Utils.findRequiredViewAsType(source, R.id.rv_sticker_list, "field 'mStickerRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickerRv = null;
  }
}
