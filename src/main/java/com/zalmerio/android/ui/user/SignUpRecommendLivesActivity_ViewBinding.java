/*
 * Binds SignUpRecommendLivesActivity to its layout. It stores the pull-to-refresh layout and the
 * confirm button in the activity, and routes taps on three views, the confirm button among them,
 * to onBtnClick. unbind clears both fields and all three listeners, and throws if called a second
 * time.
 */
package com.zalmerio.android.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalix.md.main.widget.PullRefreshLayout;

public class SignUpRecommendLivesActivity_ViewBinding implements Unbinder {
  private SignUpRecommendLivesActivity target;

  private View confirmBtnView;

  private View firstBtnClickView;

  private View secondBtnClickView;

  @UiThread
  public SignUpRecommendLivesActivity_ViewBinding(final SignUpRecommendLivesActivity target,
      View source) {
    this.target = target;

    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, 2131297962, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    // The chained assignment puts the same view in confirmBtn and confirmBtnView. confirmBtnView
    // survives the field being nulled, so unbind can still detach its listener.
    confirmBtnView = target.confirmBtn = Utils.findRequiredView(source, 2131297043, "field 'confirmBtn' and method 'onBtnClick'");
    confirmBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onBtnClick gets the tapped view, which is its only way to tell the three sources apart.
        target.onBtnClick(v);
      }
    });
    // This view and the next get no activity field, so this class holds the only references.
    firstBtnClickView = Utils.findRequiredView(source, 2131298060, "method 'onBtnClick'");
    firstBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    secondBtnClickView = Utils.findRequiredView(source, 2131296460, "method 'onBtnClick'");
    secondBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpRecommendLivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.confirmBtn = null;

    // Runs after the fields are nulled. That works only because the listener views are kept in
    // this class.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    firstBtnClickView.setOnClickListener(null);
    firstBtnClickView = null;
    secondBtnClickView.setOnClickListener(null);
    secondBtnClickView = null;
  }
}
