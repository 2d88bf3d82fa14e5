/*
 * Wraps the tree inflated from LayoutIdRes.activity_user_feeds and exposes a TitleActionView plus
 * two views typed only as View. bind looks up the three ids in order and stops at the first absent
 * one. Otherwise it builds the binding through the private constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_user_feeds: the views that its screen reads. */
public final class ActivityUserFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleActionView idTbActionCreateFeed;

  /**
   * Typed as plain View, so bind accepts any view class under id_title_container_fl, and callers
   * must cast it themselves to use container methods.
   */
  @NonNull
  public final View idTitleContainerFl;

  /**
   * Also plain View; only its presence is checked, never its class.
   */
  @NonNull
  public final View idTitleDividerView;

  private ActivityUserFeedsBinding(@NonNull LinearLayout rootView, @NonNull TitleActionView idTbActionCreateFeed, @NonNull View idTitleContainerFl, @NonNull View idTitleDividerView) {
    this.rootView = rootView;
    this.idTbActionCreateFeed = idTbActionCreateFeed;
    this.idTitleContainerFl = idTitleContainerFl;
    this.idTitleDividerView = idTitleDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_user_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedsBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_tb_action_create_feed;
      // Unlike the two later lookups, this assignment throws ClassCastException if the view found
      // is not a TitleActionView.
      TitleActionView idTbActionCreateFeed = rootView.findViewById(id);
      if (idTbActionCreateFeed == null) {
        break missingId;
      }

      id = IdRes.id_title_container_fl;
      View idTitleContainerFl = rootView.findViewById(id);
      if (idTitleContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_title_divider_view;
      View idTitleDividerView = rootView.findViewById(id);
      if (idTitleDividerView == null) {
        break missingId;
      }

      return new ActivityUserFeedsBinding((LinearLayout) rootView, idTbActionCreateFeed, idTitleContainerFl, idTitleDividerView);
    }
    // Example: with the title action view found but id_title_container_fl missing, id equals
    // IdRes.id_title_container_fl and the divider is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
