/*
 * Wraps the view tree inflated from LayoutIdRes.activity_leves and exposes its tab layout, frame
 * container and view pager as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the instance through the private constructor. It throws if any child is
 * absent, so a returned binding never holds a null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_leves: the views that its screen reads. */
public final class ActivityLevesBinding implements ViewBinding {
  /**
   * Root of the tree, held privately and returned by getRoot; bind casts it to LinearLayout, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final FrameLayout idTbcontainerFl;

  @NonNull
  public final LibxViewPager vpLiveLevel;

  private ActivityLevesBinding(@NonNull LinearLayout rootView, @NonNull LibxTabLayout idTabLayout, @NonNull FrameLayout idTbcontainerFl, @NonNull LibxViewPager vpLiveLevel) {
    this.rootView = rootView;
    this.idTabLayout = idTabLayout;
    this.idTbcontainerFl = idTbcontainerFl;
    this.vpLiveLevel = vpLiveLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params apply, but passes false to the inflater and
   * attaches by hand below. Passing attachToParent true with a null parent therefore throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityLevesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_leves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevesBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = IdRes.id_tbcontainer_fl;
      FrameLayout idTbcontainerFl = rootView.findViewById(id);
      if (idTbcontainerFl == null) {
        break missingId;
      }

      id = IdRes.vp_live_level;
      LibxViewPager vpLiveLevel = rootView.findViewById(id);
      if (vpLiveLevel == null) {
        break missingId;
      }

      return new ActivityLevesBinding((LinearLayout) rootView, idTabLayout, idTbcontainerFl, vpLiveLevel);
    }
    // Example: if id_tab_layout and id_tbcontainer_fl are found but vp_live_level is not, id still
    // holds IdRes.vp_live_level here, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
