/*
 * Wires a BaseProfileActivity to its inflated layout. The constructor looks up each required view
 * under source, stores it in the activity's fields, and routes taps on six views to the activity's
 * onBaseViewClick. unbind reverses this: it nulls the activity fields, detaches every listener,
 * and may run only once per binding. ProfileSelfActivity_ViewBinding and
 * ProfileUserActivity_ViewBinding extend this class; their constructors call this one first, and
 * their unbind methods clear their own bindings before calling this one.
 */
package com.zalmerio.android.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.ui.main.widget.FansAvatarContainerView;
import com.zalmerio.android.ui.profile.view.ProfileBackgroundEffectView;
import com.zalmerio.android.ui.profile.view.ProfileBasicInfoView;
import com.zalmerio.android.ui.profile.view.ProfileCountFaceView;
import com.zalmerio.android.ui.profile.view.ProfileLevelView;
import com.zalmerio.android.ui.profile.view.ProfileUserIdView;
import com.live.guardian.GuardianAvatarImageView;
import com.lanvalix.md.user.profile.widget.ProfileMomentsView;

import widget.nice.common.FitsWindowFrameLayout;

public class BaseProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value is how unbind detects it already
   * ran. It is private, so subclasses keep their own typed reference.
   */
  private BaseProfileActivity target;

  /**
   * Views that carry a click listener are also held here, because unbind nulls the activity fields
   * before it detaches listeners. Three of these views have no activity field at all.
   */
  private View profileFamilyContainerView;

  private View profileMedalContainerView;

  private View guardianKnightContainerView;

  private View firstBaseClickView;

  private View secondBaseClickView;

  private View thirdBaseClickView;

  /**
   * Must run on the main thread. Each lookup throws if the id has no view under source, and the
   * typed variants also throw on a class mismatch; the quoted string names the field or method in
   * that error. A failure partway leaves the fields assigned before it set.
   */
  @UiThread
  public BaseProfileActivity_ViewBinding(final BaseProfileActivity target, View source) {
    this.target = target;

    target.profileScrollView = Utils.findRequiredViewAsType(source, 2131298005, "field 'profileScrollView'", NestedScrollView.class);
    target.profileBasicInfoView = Utils.findRequiredViewAsType(source, 2131297866, "field 'profileBasicInfoView'", ProfileBasicInfoView.class);
    target.profileCountFaceView = Utils.findRequiredViewAsType(source, 2131297869, "field 'profileCountFaceView'", ProfileCountFaceView.class);
    target.topFansAvatarContainerView = Utils.findRequiredViewAsType(source, 2131297146, "field 'topFansAvatarContainerView'", FansAvatarContainerView.class);
    target.profileMomentsView = Utils.findRequiredViewAsType(source, 2131297884, "field 'profileMomentsView'", ProfileMomentsView.class);
    target.profileLevelView = Utils.findRequiredViewAsType(source, 2131297874, "field 'profileLevelView'", ProfileLevelView.class);
    target.profileUserIdView = Utils.findRequiredViewAsType(source, 2131297888, "field 'profileUserIdView'", ProfileUserIdView.class);
    target.profileGoldIdView = Utils.findRequiredViewAsType(source, 2131297871, "field 'profileGoldIdView'", ProfileUserIdView.class);
    target.profileBgEffectView = Utils.findRequiredViewAsType(source, 2131297868, "field 'profileBgEffectView'", ProfileBackgroundEffectView.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, 2131298211, "field 'toolbarContainer'", FitsWindowFrameLayout.class);
    target.guardianAvatarImageView = Utils.findRequiredViewAsType(source, 2131296814, "field 'guardianAvatarImageView'", GuardianAvatarImageView.class);
    // The chained assignment stores one view in both the activity field and this class's field.
    // The string names both because this view backs a field and a click method.
    profileFamilyContainerView = target.profileFamilyContainer = Utils.findRequiredView(source, 2131297885, "field 'profileFamilyContainer' and method 'onBaseViewClick'");
    // DebouncingOnClickListener forwards to doClick only while no other debounced click is
    // pending, so a rapid double tap calls onBaseViewClick once.
    profileFamilyContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the tapped view. All six listeners call the same method, so the activity can tell
        // them apart only through v.
        target.onBaseViewClick(v);
      }
    });
    profileMedalContainerView = target.profileMedalContainer = Utils.findRequiredView(source, 2131297877, "field 'profileMedalContainer' and method 'onBaseViewClick'");
    profileMedalContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClick(v);
      }
    });
    guardianKnightContainerView = target.guardianKnightContainer = Utils.findRequiredView(source, 2131297873, "field 'guardianKnightContainer' and method 'onBaseViewClick'");
    guardianKnightContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClick(v);
      }
    });
    // This view is bound for its click only and gets no activity field, so this class's reference
    // is the only one unbind can use.
    firstBaseClickView = Utils.findRequiredView(source, 2131297867, "method 'onBaseViewClick'");
    firstBaseClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClick(v);
      }
    });
    secondBaseClickView = Utils.findRequiredView(source, 2131298262, "method 'onBaseViewClick'");
    secondBaseClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClick(v);
      }
    });
    thirdBaseClickView = Utils.findRequiredView(source, 2131297887, "method 'onBaseViewClick'");
    thirdBaseClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated call fails at the check above instead of
    // touching views that are already nulled.
    this.target = null;

    target.profileScrollView = null;
    target.profileBasicInfoView = null;
    target.profileCountFaceView = null;
    target.topFansAvatarContainerView = null;
    target.profileMomentsView = null;
    target.profileLevelView = null;
    target.profileUserIdView = null;
    target.profileGoldIdView = null;
    target.profileBgEffectView = null;
    target.toolbarContainer = null;
    target.guardianAvatarImageView = null;
    target.profileFamilyContainer = null;
    target.profileMedalContainer = null;
    target.guardianKnightContainer = null;

    // Each listener holds the activity through its closure, so detaching it drops the view's path
    // back to the activity before the reference is released.
    profileFamilyContainerView.setOnClickListener(null);
    profileFamilyContainerView = null;
    profileMedalContainerView.setOnClickListener(null);
    profileMedalContainerView = null;
    guardianKnightContainerView.setOnClickListener(null);
    guardianKnightContainerView = null;
    firstBaseClickView.setOnClickListener(null);
    firstBaseClickView = null;
    secondBaseClickView.setOnClickListener(null);
    secondBaseClickView = null;
    thirdBaseClickView.setOnClickListener(null);
    thirdBaseClickView = null;
  }
}
