/*
 * Fills the seven view fields of a replay row holder with views looked up by id in the row's view,
 * and clears them again on unbind; the holder's constructor starts this through ButterKnife.bind.
 */
package com.zalmerio.android.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class UserReplayAdapter$UserReplayHolder_ViewBinding<T extends UserReplayAdapter.UserReplayHolder>
  implements Unbinder
{
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  protected T target;
  
  public UserReplayAdapter$UserReplayHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mReplayselect = Utils.findRequiredViewAsType(source, R.id.img_replay_select, "field 'mReplayselect'", ImageView.class);
    target.mReplayAvatar = Utils.findRequiredViewAsType(source, R.id.img_replay_avatar, "field 'mReplayAvatar'", ImageView.class);
    target.mReplayAudience = Utils.findRequiredViewAsType(source, R.id.tv_replay_audience, "field 'mReplayAudience'", TextView.class);
    target.mReplayTittle = Utils.findRequiredViewAsType(source, R.id.tv_replay_tittle, "field 'mReplayTittle'", TextView.class);
    target.mReplayLocation = Utils.findRequiredViewAsType(source, R.id.tv_replay_location, "field 'mReplayLocation'", TextView.class);
    target.mReplayTime = Utils.findRequiredViewAsType(source, R.id.tv_replay_time, "field 'mReplayTime'", TextView.class);
    target.mReplayDuration = Utils.findRequiredViewAsType(source, R.id.txt_replay_duration, "field 'mReplayDuration'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mReplayselect = null;
    target.mReplayAvatar = null;
    target.mReplayAudience = null;
    target.mReplayTittle = null;
    target.mReplayLocation = null;
    target.mReplayTime = null;
    target.mReplayDuration = null;
    this.target = null;
  }
}
