/*
 * Wraps the recommend-finnal layout, whose root LinearLayout is itself the only exposed view, so
 * bind performs no id lookup and never reports a missing child.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;

public final class LayoutItemRecommendFinnalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommendFinnal;

  private LayoutItemRecommendFinnalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendFinnal) {
    this.rootView = rootView;
    this.llRecommendFinnal = llRecommendFinnal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendFinnalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendFinnalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only provides layout parameters; when attachToParent
    // is true the root is added to the parent afterward.
    View root = inflater.inflate(R.layout.layout_item_recommend_finnal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendFinnalBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message
    // "rootView", even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRecommendFinnal and rootView are the same object, and both casts throw ClassCastException
    // if the root is not a LinearLayout.
    LinearLayout llRecommendFinnal = (LinearLayout) rootView;

    return new LayoutItemRecommendFinnalBinding((LinearLayout) rootView, llRecommendFinnal);
  }
}
