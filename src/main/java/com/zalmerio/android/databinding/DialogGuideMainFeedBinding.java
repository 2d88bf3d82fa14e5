/*
 * Binds the dialog_guide_main_feed layout, whose root is a HollowedLinearLayout, to typed fields:
 * an image view, a text view, a gesture container, a plain hollowed view and the root itself.
 * inflate builds the tree and hands it to bind. bind checks four child ids in order and stops at
 * the first one missing, throwing an exception with that id's resource name.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.zalmerio.android.R;

import widget.nice.common.hollow.HollowedLinearLayout;
import widget.ui.textview.MicoTextView;

public final class DialogGuideMainFeedBinding implements ViewBinding {
  @NonNull
  private final HollowedLinearLayout rootView;

  @NonNull
  public final MicoImageView idGuideAnimMiv;

  @NonNull
  public final MicoTextView idGuideContentTv;

  @NonNull
  public final LinearLayout idGuideGestureContainerLl;

  @NonNull
  public final View idHollowedView;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one instance.
   */
  @NonNull
  public final HollowedLinearLayout idRootLayout;

  private DialogGuideMainFeedBinding(@NonNull HollowedLinearLayout rootView,
      @NonNull MicoImageView idGuideAnimMiv, @NonNull MicoTextView idGuideContentTv,
      @NonNull LinearLayout idGuideGestureContainerLl, @NonNull View idHollowedView,
      @NonNull HollowedLinearLayout idRootLayout) {
    this.rootView = rootView;
    this.idGuideAnimMiv = idGuideAnimMiv;
    this.idGuideContentTv = idGuideContentTv;
    this.idGuideGestureContainerLl = idGuideGestureContainerLl;
    this.idHollowedView = idHollowedView;
    this.idRootLayout = idRootLayout;
  }

  @Override
  @NonNull
  public HollowedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideMainFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only lets it supply layout params to the root; the view is added by
    // hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide_main_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideMainFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. If both the content text and the gesture container are absent,
      // the error names id_guide_content_tv, the first one reached.
      id = R.id.id_guide_anim_miv;
      MicoImageView idGuideAnimMiv = rootView.findViewById(id);
      if (idGuideAnimMiv == null) {
        break missingId;
      }

      id = R.id.id_guide_content_tv;
      MicoTextView idGuideContentTv = rootView.findViewById(id);
      if (idGuideContentTv == null) {
        break missingId;
      }

      id = R.id.id_guide_gesture_container_ll;
      LinearLayout idGuideGestureContainerLl = rootView.findViewById(id);
      if (idGuideGestureContainerLl == null) {
        break missingId;
      }

      id = R.id.id_hollowed_view;
      View idHollowedView = rootView.findViewById(id);
      if (idHollowedView == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up by id, so this step can never break out
      // of the block; a root of another type fails the cast instead.
      HollowedLinearLayout idRootLayout = (HollowedLinearLayout) rootView;

      return new DialogGuideMainFeedBinding((HollowedLinearLayout) rootView, idGuideAnimMiv,
          idGuideContentTv, idGuideGestureContainerLl, idHollowedView, idRootLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
