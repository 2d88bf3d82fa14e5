/*
 * Binds live_screen_record_btn_layout, a FrameLayout holding two custom circle views: a
 * CircleToRectangleView and a CircleSolidView. inflate builds the tree and hands it to bind. bind
 * requires both children and throws, naming the first absent one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.CircleSolidView;
import com.live.common.widget.CircleToRectangleView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LiveScreenRecordBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleToRectangleView hollowView;

  @NonNull
  public final CircleSolidView solidView;

  private LiveScreenRecordBtnLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleToRectangleView hollowView, @NonNull CircleSolidView solidView) {
    this.rootView = rootView;
    this.hollowView = hollowView;
    this.solidView = solidView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScreenRecordBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScreenRecordBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is separate, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.live_screen_record_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScreenRecordBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // hollow_view is checked before solid_view, and the first break stops the search, so if both
    // are missing the message names hollow_view.
    missingId: {
      id = IdRes.hollow_view;
      CircleToRectangleView hollowView = rootView.findViewById(id);
      if (hollowView == null) {
        break missingId;
      }

      id = IdRes.solid_view;
      CircleSolidView solidView = rootView.findViewById(id);
      if (solidView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once both children are found, so a root of another type
      // raises ClassCastException here.
      return new LiveScreenRecordBtnLayoutBinding((FrameLayout) rootView, hollowView, solidView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
