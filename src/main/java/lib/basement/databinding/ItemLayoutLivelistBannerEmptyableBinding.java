/*
 * Binds the item_layout_livelist_banner_emptyable layout, whose root must be a LinearLayout
 * holding one ViewStub. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks the stub up once and either returns a binding or throws naming the absent id, so a caller
 * never holds a binding with a null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ItemLayoutLivelistBannerEmptyableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Once the stub inflates it replaces itself in its parent, so this field then refers to a
   * detached stub, and inflating it again throws.
   */
  @NonNull
  public final ViewStub idBannerEmptyVs;

  private ItemLayoutLivelistBannerEmptyableBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub idBannerEmptyVs) {
    this.rootView = rootView;
    this.idBannerEmptyVs = idBannerEmptyVs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLivelistBannerEmptyableBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = IdRes.id_banner_empty_vs;
      ViewStub idBannerEmptyVs = rootView.findViewById(id);
      if (idBannerEmptyVs == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ItemLayoutLivelistBannerEmptyableBinding((LinearLayout) rootView,
          idBannerEmptyVs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLivelistBannerEmptyableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLivelistBannerEmptyableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_layout_livelist_banner_emptyable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
