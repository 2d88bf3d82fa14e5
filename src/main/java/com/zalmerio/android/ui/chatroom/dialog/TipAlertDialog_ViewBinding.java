/*
 * Wires a TipAlertDialog to its layout by assigning the title and content text views to the
 * dialog's fields. The cancel and confirm buttons are routed through debounced listeners, which
 * ignore rapid repeat taps, to onClickCancel and onClickConfirm. unbind reverses all of this and
 * may run only once.
 */
package com.zalmerio.android.ui.chatroom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class TipAlertDialog_ViewBinding<T extends TipAlertDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  public TipAlertDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTipTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTipTitleTv'", TextView.class);
    target.mTipContentTv = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTipContentTv'", TextView.class);
    // Each required lookup fails with the quoted description if the layout lacks that id, so any
    // layout used with this dialog must contain all four views.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipTitleTv = null;
    target.mTipContentTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
