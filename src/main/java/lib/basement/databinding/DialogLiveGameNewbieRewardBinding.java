/*
 * Binds the newbie-reward dialog layout, dialog_live_game_newbie_reward, which has a FrameLayout
 * root, to its button, image and two text views. bind looks the views up in field order and
 * constructs the holder only once all four are found, so callers can use every field without null
 * checks. A missing view ends binding with a NullPointerException that names it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogLiveGameNewbieRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idBtn;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MicoTextView micoTextView2;

  @NonNull
  public final MicoTextView tvNumber;

  private DialogLiveGameNewbieRewardBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idBtn, @NonNull ImageView imageView3,
      @NonNull MicoTextView micoTextView2, @NonNull MicoTextView tvNumber) {
    this.rootView = rootView;
    this.idBtn = idBtn;
    this.imageView3 = imageView3;
    this.micoTextView2 = micoTextView2;
    this.tvNumber = tvNumber;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGameNewbieRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGameNewbieRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout root itself; addView follows only when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialog_live_game_newbie_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGameNewbieRewardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after the block can name it; a layout lacking both
    // imageView3 and tv_number reports imageView3, the first in order.
    missingId: {
      id = IdRes.id_btn;
      MicoTextView idBtn = rootView.findViewById(id);
      if (idBtn == null) {
        break missingId;
      }

      id = IdRes.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = IdRes.micoTextView2;
      MicoTextView micoTextView2 = rootView.findViewById(id);
      if (micoTextView2 == null) {
        break missingId;
      }

      id = IdRes.tv_number;
      MicoTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogLiveGameNewbieRewardBinding((FrameLayout) rootView, idBtn, imageView3,
          micoTextView2, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
