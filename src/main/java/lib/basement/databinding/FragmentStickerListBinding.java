/*
 * Binds the fragment_sticker_list layout, a LinearLayout root containing one RecyclerView. The
 * inflate overloads create the tree and defer to bind, which finds the list by id or throws with
 * that id's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class FragmentStickerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStickerList;

  private FragmentStickerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStickerList) {
    this.rootView = rootView;
    this.rvStickerList = rvStickerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIdRes.fragment_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.rv_sticker_list;
      RecyclerView rvStickerList = rootView.findViewById(id);
      if (rvStickerList == null) {
        break missingId;
      }

      // Reached only after the list was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentStickerListBinding((LinearLayout) rootView, rvStickerList);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
