/*
 * Wraps the layout_empty_live_music resource, whose root is a LinearLayout, and holds typed
 * references to its MicoTextView and its add-music ImageView. Both inflate overloads load the
 * layout and pass its root to bind. bind looks up each child by ID in a fixed order and either
 * builds the binding or throws. The fields are final and set once in the private constructor, so a
 * binding keeps the views that were found when bind ran.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyLiveMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLivestoreEmptyTv;

  @NonNull
  public final ImageView ivAddMusic;

  private LayoutEmptyLiveMusicBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLivestoreEmptyTv, @NonNull ImageView ivAddMusic) {
    this.rootView = rootView;
    this.idLivestoreEmptyTv = idLivestoreEmptyTv;
    this.ivAddMusic = ivAddMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLiveMusicBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = IdRes.id_livestore_empty_tv;
      MicoTextView idLivestoreEmptyTv = rootView.findViewById(id);
      if (idLivestoreEmptyTv == null) {
        break missingId;
      }

      id = IdRes.iv_add_music;
      ImageView ivAddMusic = rootView.findViewById(id);
      if (ivAddMusic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutEmptyLiveMusicBinding((LinearLayout) rootView, idLivestoreEmptyTv,
          ivAddMusic);
    }
    // id still holds the last ID tried, so if both views are absent the message names
    // id_livestore_empty_tv, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
