/*
 * Extends the base profile binding for ProfileUserActivity. After the base constructor binds the
 * shared views, this binds five more activity fields and routes taps on three views to the
 * activity's onViewClick. unbind clears these and then calls the base unbind, so one call releases
 * both layers.
 */
package com.zalmerio.android.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.ui.profile.view.ProfileLivingView;

public class ProfileUserActivity_ViewBinding extends BaseProfileActivity_ViewBinding {
  /**
   * Its own typed reference, since the base target is private; its null state guards this unbind.
   */
  private ProfileUserActivity target3;

  private View profileLivingClickView;

  private View followBtnView;

  private View clickView;

  @UiThread
  public ProfileUserActivity_ViewBinding(final ProfileUserActivity target, View source) {
    super(target, source);

    this.target3 = target;

    View view;
    // Found as a plain View, then checked by castView as a ProfileLivingView before it is stored.
    // The plain reference keeps the listener for unbind.
    view = Utils.findRequiredView(source, 2131297875, "field 'profileLivingView' and method 'onViewClick'");
    target.profileLivingView = Utils.castView(view, 2131297875, "field 'profileLivingView'", ProfileLivingView.class);
    profileLivingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v tells the activity which of the three views was tapped.
        target.onViewClick(v);
      }
    });
    followBtnView = target.followBtn = Utils.findRequiredView(source, 2131297870, "field 'followBtn' and method 'onViewClick'");
    followBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound without a listener, so unbind only nulls this field.
    target.followBtnTxtTV = Utils.findRequiredViewAsType(source, 2131297220, "field 'followBtnTxtTV'", TextView.class);
    target.userViewContainer = Utils.findRequiredView(source, 2131298296, "field 'userViewContainer'");
    target.llAnchorLevelContainer = Utils.findRequiredView(source, 2131298864, "field 'llAnchorLevelContainer'");
    // Listener only; no activity field refers to this view.
    clickView = Utils.findRequiredView(source, 2131297872, "method 'onViewClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileUserActivity target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.profileLivingView = null;
    target.followBtn = null;
    target.followBtnTxtTV = null;
    target.userViewContainer = null;
    target.llAnchorLevelContainer = null;

    profileLivingClickView.setOnClickListener(null);
    profileLivingClickView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    clickView.setOnClickListener(null);
    clickView = null;

    // Comes after this class's own clearing. The base unbind reads its private target and throws
    // if that was already cleared.
    super.unbind();
  }
}
