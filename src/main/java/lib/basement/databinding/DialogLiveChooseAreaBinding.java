/*
 * Binds the views of the area-choice dialog layout, dialog_live_choose_area, to typed fields under
 * a ConstraintLayout root. inflate builds the layout and hands its root to bind, and callers that
 * already hold the inflated view can call bind directly. bind finds each required child by id and
 * builds the holder only after all five are found, so no field of a returned instance is null. An
 * absent child ends binding with a NullPointerException that names its resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogLiveChooseAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChooseAreaChina;

  @NonNull
  public final FrameLayout flChooseAreaMalay;

  @NonNull
  public final MicoTextView tvChooseAreaConfirm;

  @NonNull
  public final TextView tvChooseAreaTips;

  @NonNull
  public final TextView tvChooseAreaTitle;

  private DialogLiveChooseAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChooseAreaChina, @NonNull FrameLayout flChooseAreaMalay,
      @NonNull MicoTextView tvChooseAreaConfirm, @NonNull TextView tvChooseAreaTips,
      @NonNull TextView tvChooseAreaTitle) {
    this.rootView = rootView;
    this.flChooseAreaChina = flChooseAreaChina;
    this.flChooseAreaMalay = flChooseAreaMalay;
    this.tvChooseAreaConfirm = tvChooseAreaConfirm;
    this.tvChooseAreaTips = tvChooseAreaTips;
    this.tvChooseAreaTitle = tvChooseAreaTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params but still
    // returns the dialog root itself, which bind needs; addView then attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialog_live_choose_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChooseAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found; only
    // the first missing view in field order is reported.
    missingId: {
      id = IdRes.fl_choose_area_china;
      FrameLayout flChooseAreaChina = rootView.findViewById(id);
      if (flChooseAreaChina == null) {
        break missingId;
      }

      id = IdRes.fl_choose_area_malay;
      FrameLayout flChooseAreaMalay = rootView.findViewById(id);
      if (flChooseAreaMalay == null) {
        break missingId;
      }

      id = IdRes.tv_choose_area_confirm;
      MicoTextView tvChooseAreaConfirm = rootView.findViewById(id);
      if (tvChooseAreaConfirm == null) {
        break missingId;
      }

      id = IdRes.tv_choose_area_tips;
      TextView tvChooseAreaTips = rootView.findViewById(id);
      if (tvChooseAreaTips == null) {
        break missingId;
      }

      id = IdRes.tv_choose_area_title;
      TextView tvChooseAreaTitle = rootView.findViewById(id);
      if (tvChooseAreaTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogLiveChooseAreaBinding((ConstraintLayout) rootView, flChooseAreaChina,
          flChooseAreaMalay, tvChooseAreaConfirm, tvChooseAreaTips, tvChooseAreaTitle);
    }
    // getResourceName gives the package:id/entry form of the id, so a missing tips view yields a
    // message ending in id/tv_choose_area_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
