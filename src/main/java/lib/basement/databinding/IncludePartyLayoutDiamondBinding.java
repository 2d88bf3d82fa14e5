/*
 * Binds the include_party_layout_diamond layout: a TopPanelDiamondLayout root, exposed both by
 * getRoot() and as containerDiamond, with a more image view and a revenue text view. inflate
 * builds the tree and passes it to bind, which casts the root, looks up the two children, and
 * builds the binding only if both exist.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.toppanel.ui.view.TopPanelDiamondLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

import widget.ui.textview.MicoTextView;

public final class IncludePartyLayoutDiamondBinding implements ViewBinding {
  @NonNull
  private final TopPanelDiamondLayout rootView;

  @NonNull
  public final TopPanelDiamondLayout containerDiamond;

  @NonNull
  public final LibxImageView idTopPanelMoreIv;

  @NonNull
  public final MicoTextView tvPartyDiamondRevenue;

  private IncludePartyLayoutDiamondBinding(@NonNull TopPanelDiamondLayout rootView,
      @NonNull TopPanelDiamondLayout containerDiamond, @NonNull LibxImageView idTopPanelMoreIv,
      @NonNull MicoTextView tvPartyDiamondRevenue) {
    this.rootView = rootView;
    this.containerDiamond = containerDiamond;
    this.idTopPanelMoreIv = idTopPanelMoreIv;
    this.tvPartyDiamondRevenue = tvPartyDiamondRevenue;
  }

  @Override
  @NonNull
  public TopPanelDiamondLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePartyLayoutDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePartyLayoutDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params for the root but
    // leaves attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.include_party_layout_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePartyLayoutDiamondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // lookup.
      TopPanelDiamondLayout containerDiamond = (TopPanelDiamondLayout) rootView;

      id = IdRes.id_top_panel_more_iv;
      LibxImageView idTopPanelMoreIv = rootView.findViewById(id);
      if (idTopPanelMoreIv == null) {
        break missingId;
      }

      id = IdRes.tv_party_diamond_revenue;
      MicoTextView tvPartyDiamondRevenue = rootView.findViewById(id);
      if (tvPartyDiamondRevenue == null) {
        break missingId;
      }

      // containerDiamond and the root passed here are the same object, cast twice.
      return new IncludePartyLayoutDiamondBinding((TopPanelDiamondLayout) rootView, containerDiamond,
          idTopPanelMoreIv, tvPartyDiamondRevenue);
    }
    // Only the two lookups break here, so the message names id_top_panel_more_iv or, if that view
    // was found, tv_party_diamond_revenue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
