/*
 * Binds EditInfoActivity to its layout. It stores the post action view, the edit text, the
 * character-limit label and a loading view in the activity, and routes taps on the post view to
 * onViewClick. unbind clears the four fields and the listener, and it can run only once.
 */
package com.zalmerio.android.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalix.md.main.widget.TitleActionView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View postView;

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped so postView can keep the listener's view, then castView checks it is a
    // TitleActionView.
    view = Utils.findRequiredView(source, 2131298174, "field 'postTAV' and method 'onViewClick'");
    target.postTAV = Utils.castView(view, 2131298174, "field 'postTAV'", TitleActionView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is dropped because onViewClick takes no argument; the post view is its
        // only caller here.
        target.onViewClick();
      }
    });
    target.mUpdateInfoEdt = Utils.findRequiredViewAsType(source, 2131296637, "field 'mUpdateInfoEdt'", EditText.class);
    target.mTextNumLimit = Utils.findRequiredViewAsType(source, 2131299629, "field 'mTextNumLimit'", TextView.class);
    // Bound without a type check, so any View satisfies it.
    target.updateLoadingView = Utils.findRequiredView(source, 2131297571, "field 'updateLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postTAV = null;
    target.mUpdateInfoEdt = null;
    target.mTextNumLimit = null;
    target.updateLoadingView = null;

    postView.setOnClickListener(null);
    postView = null;
  }
}
