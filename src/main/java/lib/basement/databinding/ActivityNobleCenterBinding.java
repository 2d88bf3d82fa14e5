/*
 * Wraps a layout with a LinearLayout root and gives typed access to a MicoTextView action button,
 * a LibxTabLayout and a LibxViewPager. The inflate overloads create the view tree and call bind.
 * bind looks the three views up by ID, in that order, and returns a holder only when all are
 * present. Otherwise it throws, naming the first missing ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.textview.MicoTextView;

public final class ActivityNobleCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idNobleActionBtn;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  private ActivityNobleCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idNobleActionBtn, @NonNull LibxTabLayout idTabLayout,
      @NonNull LibxViewPager idViewPager) {
    this.rootView = rootView;
    this.idNobleActionBtn = idNobleActionBtn;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNobleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, leaving the caller to add the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNobleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(LayoutIdRes.activity_noble_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNobleCenterBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = IdRes.id_noble_action_btn;
      MicoTextView idNobleActionBtn = rootView.findViewById(id);
      if (idNobleActionBtn == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityNobleCenterBinding((LinearLayout) rootView, idNobleActionBtn, idTabLayout,
          idViewPager);
    }
    // id holds whichever lookup failed. For example, a present button with a missing tab layout
    // yields IdRes.id_tab_layout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
