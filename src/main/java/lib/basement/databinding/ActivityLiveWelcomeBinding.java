/*
 * Binds a welcome screen rooted in a FrameLayout with two images and three text views. Inflate
 * builds the tree and passes it to bind. Bind takes the root itself as the welcome container, then
 * looks up the five child views in a fixed order. The first missing id stops the lookup and bind
 * throws a NullPointerException naming it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.md.view.main.RLImageView;

public final class ActivityLiveWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flLiveWelcome;

  @NonNull
  public final ImageView ivLiveWelcomePeople;

  @NonNull
  public final RLImageView ivLiveWelcomePlanet;

  @NonNull
  public final TextView tvLiveWelcomeJoin;

  @NonNull
  public final TextView tvLiveWelcomeName;

  @NonNull
  public final TextView tvLiveWelcomeTitle;

  private ActivityLiveWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLiveWelcome, @NonNull ImageView ivLiveWelcomePeople,
      @NonNull RLImageView ivLiveWelcomePlanet, @NonNull TextView tvLiveWelcomeJoin,
      @NonNull TextView tvLiveWelcomeName, @NonNull TextView tvLiveWelcomeTitle) {
    this.rootView = rootView;
    this.flLiveWelcome = flLiveWelcome;
    this.ivLiveWelcomePeople = ivLiveWelcomePeople;
    this.ivLiveWelcomePlanet = ivLiveWelcomePlanet;
    this.tvLiveWelcomeJoin = tvLiveWelcomeJoin;
    this.tvLiveWelcomeName = tvLiveWelcomeName;
    this.tvLiveWelcomeTitle = tvLiveWelcomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root it returns is what bind needs, and the parent only
    // supplies layout parameters.
    View root = inflater.inflate(LayoutRes2.activity_live_welcome, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Needs no lookup and so can never be the missing id; the only failure here is a
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout flLiveWelcome = (FrameLayout) rootView;

      // From here the first assignment to id happens, so every break leaves id set to a lookup
      // that really ran.
      id = IdRes2.iv_live_welcome_people;
      ImageView ivLiveWelcomePeople = (ImageView) rootView.findViewById(id);
      if (ivLiveWelcomePeople == null) {
        break missingId;
      }

      // Looked up as RLImageView; a plain ImageView with this id throws ClassCastException.
      id = IdRes2.iv_live_welcome_planet;
      RLImageView ivLiveWelcomePlanet = (RLImageView) rootView.findViewById(id);
      if (ivLiveWelcomePlanet == null) {
        break missingId;
      }

      // Order sets the error text: if the join and title views are both missing, the message names
      // the join view.
      id = IdRes2.tv_live_welcome_join;
      TextView tvLiveWelcomeJoin = (TextView) rootView.findViewById(id);
      if (tvLiveWelcomeJoin == null) {
        break missingId;
      }

      id = IdRes2.tv_live_welcome_name;
      TextView tvLiveWelcomeName = (TextView) rootView.findViewById(id);
      if (tvLiveWelcomeName == null) {
        break missingId;
      }

      id = IdRes2.tv_live_welcome_title;
      TextView tvLiveWelcomeTitle = (TextView) rootView.findViewById(id);
      if (tvLiveWelcomeTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flLiveWelcome, so both fields point
      // to the same FrameLayout.
      return new ActivityLiveWelcomeBinding((FrameLayout) rootView, flLiveWelcome,
          ivLiveWelcomePeople, ivLiveWelcomePlanet, tvLiveWelcomeJoin, tvLiveWelcomeName,
          tvLiveWelcomeTitle);
    }
    // Reached only by a break, so id names the first of the five lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
