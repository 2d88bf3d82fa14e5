/*
 * Connects MyProfileActivity to its layout. The constructor finds each required view in source by
 * id and assigns the activity's fields. It also installs click listeners on six views, which
 * forward to the activity's password and edit methods. unbind clears those listeners, nulls every
 * field and drops the activity, and it throws if the bindings were already cleared.
 */
package com.zalmerio.android.ui.user;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.CircleImageView;

public class MyProfileActivity_ViewBinding<T extends MyProfileActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is held only so that unbind can remove its listener.
   */
  private View updatePasswordView;

  private View portraitEditView;

  private View nicknameEditView;

  private View genderEditView;

  private View descriptionEditView;

  private View emailEditView;

  public MyProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with this id and to match the given type; ButterKnife
    // throws otherwise.
    target.mProfileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'mProfileLayout'", ViewGroup.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field 'mAvatar'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mNickName'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'mUserId'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'mGender'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mDescription'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'mEmail'", TextView.class);
    target.mUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_update_password, "field 'mUpdatePassword'", TextView.class);
    // update_password is both the updatePasswordRl field and a click target, so it is found once
    // and cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.update_password, "field 'updatePasswordRl' and method 'goUpdatePassword'");
    target.updatePasswordRl = Utils.castView(view, R.id.update_password, "field 'updatePasswordRl'", RelativeLayout.class);
    updatePasswordView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdatePassword();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The five edit rows have no field; each one only forwards its click to the matching goto
    // method.
    view = Utils.findRequiredView(source, R.id.portrait_edit, "method 'gotoEditAvatar'");
    portraitEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEditAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_edit, "method 'gotoEditNickname'");
    nicknameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEditNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_edit, "method 'gotoEditGender'");
    genderEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEditGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.description_edit, "method 'gotoEditDescription'");
    descriptionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEditDescription();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_edit, "method 'gotoEditEmail'");
    emailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEditEmail();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProfileLayout = null;
    target.mAvatar = null;
    target.mNickName = null;
    target.mUserId = null;
    target.mGender = null;
    target.mDescription = null;
    target.mEmail = null;
    target.mUpdatePassword = null;
    target.updatePasswordRl = null;
    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    portraitEditView.setOnClickListener(null);
    portraitEditView = null;
    nicknameEditView.setOnClickListener(null);
    nicknameEditView = null;
    genderEditView.setOnClickListener(null);
    genderEditView = null;
    descriptionEditView.setOnClickListener(null);
    descriptionEditView = null;
    emailEditView.setOnClickListener(null);
    emailEditView = null;

    this.target = null;
  }
}
