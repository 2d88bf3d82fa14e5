/*
 * Holds the one ImageView of the fragment_level_vj layout, under a LinearLayout root. Both inflate
 * overloads create the layout and pass its root to bind. bind looks the image up by id and builds
 * the binding, or throws naming the id when the lookup returns null. Callers that already hold the
 * inflated view can call bind directly.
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

/** Binds fragment_level_vj: the views that its screen reads. */
public final class FragmentLevelVjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idVjlevelIv;

  private FragmentLevelVjBinding(@NonNull LinearLayout rootView, @NonNull ImageView idVjlevelIv) {
    this.rootView = rootView;
    this.idVjlevelIv = idVjlevelIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelVjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelVjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params that fit that parent. The
    // false flag keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(LayoutIdRes.fragment_level_vj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelVjBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_vjlevel_iv;
      ImageView idVjlevelIv = rootView.findViewById(id);
      if (idVjlevelIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLevelVjBinding((LinearLayout) rootView, idVjlevelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
