/*
 * Binds a layout whose root is a ConstraintLayout containing a FrameLayout and a
 * LiveMusicGateContainer, both found by ID. inflate builds the tree and hands it to bind, which
 * checks both children and then builds the holder. The root is stored twice: privately for getRoot
 * and again in the public rootView field. Both refer to the same object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.music.view.LiveMusicGateContainer;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityPartyHostBinding implements ViewBinding {
  /**
   * getRoot returns this field; the public rootView field below is the same instance under another
   * name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout hostPrepareContainer;

  @NonNull
  public final LiveMusicGateContainer liveMusicGateView;

  /**
   * This is the same object as rootView_. It is obtained by casting the root, not by an ID lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityPartyHostBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout hostPrepareContainer,
      @NonNull LiveMusicGateContainer liveMusicGateView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.hostPrepareContainer = hostPrepareContainer;
    this.liveMusicGateView = liveMusicGateView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPartyHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_party_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyHostBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = IdRes.host_prepare_container;
      FrameLayout hostPrepareContainer = rootView.findViewById(id);
      if (hostPrepareContainer == null) {
        break missingId;
      }

      id = IdRes.live_music_gate_view;
      LiveMusicGateContainer liveMusicGateView = rootView.findViewById(id);
      if (liveMusicGateView == null) {
        break missingId;
      }

      // No findViewById is needed here: the root is the passed view itself, so it is only cast. A
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      return new ActivityPartyHostBinding((ConstraintLayout) rootView, hostPrepareContainer,
          liveMusicGateView, rootView0);
    }
    // id holds the failed lookup, so a present container with a missing gate view reports
    // live_music_gate_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
