/*
 * Wraps the inflated acitivty_live_store layout and gives callers typed references to its
 * idTabLayout and idViewPager. Both inflate overloads end in bind, which looks up each required id
 * under the root and builds the binding only when every view is present. Otherwise it throws,
 * naming the first absent id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds acitivty_live_store: the views that its screen reads. */
public final class AcitivtyLiveStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  private AcitivtyLiveStoreBinding(@NonNull LinearLayout rootView, @NonNull LibxTabLayout idTabLayout, @NonNull LibxViewPager idViewPager) {
    this.rootView = rootView;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyLiveStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyLiveStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and attaching is done
    // below so that bind always receives the inflated root itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIdRes.acitivty_live_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyLiveStoreBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new AcitivtyLiveStoreBinding((LinearLayout) rootView, idTabLayout, idViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
