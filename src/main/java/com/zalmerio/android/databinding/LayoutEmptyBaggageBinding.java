/*
 * Gives typed access to the two text views of the layout_empty_baggage layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands its root to bind. bind looks up
 * id_livestore_empty_go_btn and then id_livestore_empty_tv, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyBaggageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLivestoreEmptyGoBtn;

  @NonNull
  public final MicoTextView idLivestoreEmptyTv;

  private LayoutEmptyBaggageBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLivestoreEmptyGoBtn, @NonNull MicoTextView idLivestoreEmptyTv) {
    this.rootView = rootView;
    this.idLivestoreEmptyGoBtn = idLivestoreEmptyGoBtn;
    this.idLivestoreEmptyTv = idLivestoreEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. When attachToParent is true it
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_empty_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBaggageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_livestore_empty_go_btn;
      MicoTextView idLivestoreEmptyGoBtn = rootView.findViewById(id);
      if (idLivestoreEmptyGoBtn == null) {
        break missingId;
      }

      id = R.id.id_livestore_empty_tv;
      MicoTextView idLivestoreEmptyTv = rootView.findViewById(id);
      if (idLivestoreEmptyTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Both views were found by this
      // point, so the fields are non-null.
      return new LayoutEmptyBaggageBinding((LinearLayout) rootView, idLivestoreEmptyGoBtn,
          idLivestoreEmptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
