/*
 * Wraps the tree inflated from LayoutIdRes.activity_roomin_effect and exposes a RoomInPreviewView
 * and a LibxFrescoImageView. bind is the single point where instances are made. It checks both ids
 * in order and builds the binding only after both resolve.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.ui.decoration.widget.RoomInPreviewView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_roomin_effect: the views that its screen reads. */
public final class ActivityRoominEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomInPreviewView idPowerUserView;

  @NonNull
  public final LibxFrescoImageView idTopBgView;

  private ActivityRoominEffectBinding(@NonNull LinearLayout rootView, @NonNull RoomInPreviewView idPowerUserView, @NonNull LibxFrescoImageView idTopBgView) {
    this.rootView = rootView;
    this.idPowerUserView = idPowerUserView;
    this.idTopBgView = idTopBgView;
  }

  /**
   * Returns the root passed to bind. For callers of inflate, that is the inflated view, which the
   * caller must attach itself when attachToParent was false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoominEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoominEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_roomin_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoominEffectBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Two lookups: if id_power_user_view is missing, id_top_bg_view is never searched, and only
    // the first name appears in the exception.
    missingId: {
      id = IdRes.id_power_user_view;
      RoomInPreviewView idPowerUserView = rootView.findViewById(id);
      if (idPowerUserView == null) {
        break missingId;
      }

      // findViewById searches rootView itself and all its descendants, so this view may sit at any
      // depth in the layout.
      id = IdRes.id_top_bg_view;
      LibxFrescoImageView idTopBgView = rootView.findViewById(id);
      if (idTopBgView == null) {
        break missingId;
      }

      return new ActivityRoominEffectBinding((LinearLayout) rootView, idPowerUserView, idTopBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
