/*
 * Binds the thirteen views of LevelActivity from the given view: the progress bar, the marked
 * avatar image, the level and statistics text views, the two animated experience counters and the
 * toolbar. On unbind it clears them.
 */
package com.zalmerio.android.ui.user;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.CountAnimationTextView;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class LevelActivity_ViewBinding<T extends LevelActivity> implements Unbinder {
  protected T target;

  public LevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if its id is absent or the view
    // has another class.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The avatar field is looked up under the profile avatar id, so that id must exist in this
    // layout.
    target.mMarkedImageView = Utils.findRequiredViewAsType(source, R.id.iv_main_me_profile_avatar, "field 'mMarkedImageView'", MarkedImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mCurrentLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'mCurrentLevelTv'", TextView.class);
    target.mNextLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'mNextLevelTv'", TextView.class);
    target.mOnlineNumTv = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'mOnlineNumTv'", TextView.class);
    target.mWatchingNumTv = Utils.findRequiredViewAsType(source, R.id.tv_watching_num, "field 'mWatchingNumTv'", TextView.class);
    target.mInteractiveNumTv = Utils.findRequiredViewAsType(source, R.id.tv_interactive_num, "field 'mInteractiveNumTv'", TextView.class);
    target.mSendGiftNumTv = Utils.findRequiredViewAsType(source, R.id.tv_send_gift_num, "field 'mSendGiftNumTv'", TextView.class);
    target.mShareNumTv = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mShareNumTv'", TextView.class);
    // Both experience fields must be CountAnimationTextView in the layout, not plain TextView, or
    // the type check fails.
    target.mExpTv = Utils.findRequiredViewAsType(source, R.id.tv_my_exp, "field 'mExpTv'", CountAnimationTextView.class);
    target.mNextExpTv = Utils.findRequiredViewAsType(source, R.id.tv_my_next_exp, "field 'mNextExpTv'", CountAnimationTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: target is set to null at the end, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access to these fields in LevelActivity reads null.
    target.mProgressBar = null;
    target.mMarkedImageView = null;
    target.mLevelTv = null;
    target.mCurrentLevelTv = null;
    target.mNextLevelTv = null;
    target.mOnlineNumTv = null;
    target.mWatchingNumTv = null;
    target.mInteractiveNumTv = null;
    target.mSendGiftNumTv = null;
    target.mShareNumTv = null;
    target.mExpTv = null;
    target.mNextExpTv = null;
    target.mToolbar = null;

    this.target = null;
  }
}
