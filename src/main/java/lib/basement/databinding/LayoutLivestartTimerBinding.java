/*
 * Wraps the layout_livestart_timer layout in a ViewBinding whose only member is its
 * StartLiveTimerView root. The inflate overloads inflate the layout and optionally attach it to a
 * parent. Both end in bind, which rejects a null root and casts it, so getRoot returns that
 * StartLiveTimerView.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.livepreparing.StartLiveTimerView;

import app.resources.LayoutIdRes;

import java.util.Objects;

public final class LayoutLivestartTimerBinding implements ViewBinding {
  @NonNull
  private final StartLiveTimerView rootView;

  private LayoutLivestartTimerBinding(@NonNull StartLiveTimerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StartLiveTimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivestartTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivestartTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; false keeps the returned view the timer
    // root itself.
    View root = inflater.inflate(LayoutIdRes.layout_livestart_timer, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivestartTimerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the given view is not a StartLiveTimerView.
    return new LayoutLivestartTimerBinding((StartLiveTimerView) rootView);
  }
}
