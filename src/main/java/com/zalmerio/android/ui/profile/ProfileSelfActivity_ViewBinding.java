/*
 * Extends the base profile binding for ProfileSelfActivity. After the base constructor binds the
 * shared profile views, this binds two more activity fields and routes taps on four views to
 * onViewClick. unbind clears these bindings and then hands over to the base unbind, which clears
 * the rest.
 */
package com.zalmerio.android.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalix.md.main.widget.TitleActionView;

public class ProfileSelfActivity_ViewBinding extends BaseProfileActivity_ViewBinding {
  /**
   * Kept separately because the base class's target is private and typed as BaseProfileActivity;
   * it is null after unbind.
   */
  private ProfileSelfActivity target2;

  private View editView;

  private View myGuardianContainerView;

  private View firstClickView;

  private View secondClickView;

  @UiThread
  public ProfileSelfActivity_ViewBinding(final ProfileSelfActivity target, View source) {
    // Runs first, so the shared views are bound before anything here, and a missing shared view
    // throws before this class binds anything.
    super(target, source);

    this.target2 = target;

    View view;
    // Looked up as a plain View so one reference can hold the listener, while castView checks the
    // TitleActionView type before storing it in editTAV.
    view = Utils.findRequiredView(source, 2131298168, "field 'editTAV' and method 'onViewClick'");
    target.editTAV = Utils.castView(view, 2131298168, "field 'editTAV'", TitleActionView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    myGuardianContainerView = target.myGuardianContainer = Utils.findRequiredView(source, 2131297886, "field 'myGuardianContainer' and method 'onViewClick'");
    myGuardianContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    firstClickView = Utils.findRequiredView(source, 2131298278, "method 'onViewClick'");
    firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    secondClickView = Utils.findRequiredView(source, 2131298325, "method 'onViewClick'");
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here, before super.unbind, so the base class is not cleared twice
    // through this path.
    ProfileSelfActivity target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.editTAV = null;
    target.myGuardianContainer = null;

    editView.setOnClickListener(null);
    editView = null;
    myGuardianContainerView.setOnClickListener(null);
    myGuardianContainerView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;

    // Called last, so this class's own views are released before the base fields. Skipping it
    // would leave the base bindings in place.
    super.unbind();
  }
}
