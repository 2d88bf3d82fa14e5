/*
 * Binds the layout_liveroom_widget layout: a FrameLayout root with four required children, a
 * LibxViewPager, a MultiPanelView, a RecyclerFlowLayout and a ScrollView. The inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind. bind looks the four
 * children up in a fixed order and stops at the first one that is absent. So a returned binding
 * has every field non-null, and a failure names exactly one id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.inputpanel.MultiPanelView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;

import widget.nice.common.RecyclerFlowLayout;

public final class LayoutLiveroomWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxViewPager idExtraInputVp;

  @NonNull
  public final MultiPanelView idMultiPanelView;

  @NonNull
  public final RecyclerFlowLayout idShortphrasesPanelRfl;

  @NonNull
  public final ScrollView idShortphrasesPanelView;

  private LayoutLiveroomWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull LibxViewPager idExtraInputVp, @NonNull MultiPanelView idMultiPanelView,
      @NonNull RecyclerFlowLayout idShortphrasesPanelRfl,
      @NonNull ScrollView idShortphrasesPanelView) {
    this.rootView = rootView;
    this.idExtraInputVp = idExtraInputVp;
    this.idMultiPanelView = idMultiPanelView;
    this.idShortphrasesPanelRfl = idShortphrasesPanelRfl;
    this.idShortphrasesPanelView = idShortphrasesPanelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root, which bind casts; the parent is used
    // only for layout params.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_widget, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; for example, if idExtraInputVp is found but
    // idMultiPanelView is not, the break leaves id at id_multi_panel_view, and the two later
    // lookups never run.
    missingId: {
      id = IdRes.id_extra_input_vp;
      // Each findViewById searches the whole subtree, so these views need not be direct children
      // of the root.
      LibxViewPager idExtraInputVp = rootView.findViewById(id);
      if (idExtraInputVp == null) {
        break missingId;
      }

      id = IdRes.id_multi_panel_view;
      MultiPanelView idMultiPanelView = rootView.findViewById(id);
      if (idMultiPanelView == null) {
        break missingId;
      }

      // A child found with the right id but a different type throws ClassCastException on
      // assignment instead of breaking out.
      id = IdRes.id_shortphrases_panel_rfl;
      RecyclerFlowLayout idShortphrasesPanelRfl = rootView.findViewById(id);
      if (idShortphrasesPanelRfl == null) {
        break missingId;
      }

      id = IdRes.id_shortphrases_panel_view;
      ScrollView idShortphrasesPanelView = rootView.findViewById(id);
      if (idShortphrasesPanelView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new LayoutLiveroomWidgetBinding((FrameLayout) rootView, idExtraInputVp, idMultiPanelView, idShortphrasesPanelRfl, idShortphrasesPanelView);
    }
    // The numeric id is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
