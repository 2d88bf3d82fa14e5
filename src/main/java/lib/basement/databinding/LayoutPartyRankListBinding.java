/*
 * Binds a ConstraintLayout-rooted layout with three MicoTextView tab labels, a LibxViewPager, a
 * LibxTabLayout and a title MicoTextView. bind resolves the six children in declaration order and
 * builds the holder only when all are found; otherwise it throws with the first missing id's
 * resource name. Callers reach bind either through inflate, which inflates the layout resource
 * first, or directly with a view tree they already hold.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.textview.MicoTextView;

public final class LayoutPartyRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MicoTextView idTabCompany;

  @NonNull
  public final MicoTextView idTabLivinglevel;

  @NonNull
  public final MicoTextView idTabUserlevel;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final LibxTabLayout tabLayout;

  @NonNull
  public final MicoTextView title;

  private LayoutPartyRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MicoTextView idTabCompany, @NonNull MicoTextView idTabLivinglevel,
      @NonNull MicoTextView idTabUserlevel, @NonNull LibxViewPager idViewPager,
      @NonNull LibxTabLayout tabLayout, @NonNull MicoTextView title) {
    this.rootView = rootView;
    this.idTabCompany = idTabCompany;
    this.idTabLivinglevel = idTabLivinglevel;
    this.idTabUserlevel = idTabUserlevel;
    this.idViewPager = idViewPager;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_party_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable without inflate, on any view tree the caller already holds, provided the root is a
   * ConstraintLayout and all six ids exist within it.
   */
  @NonNull
  public static LayoutPartyRankListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      MicoTextView idTabCompany = rootView.findViewById(IdRes.id_tab_company);
      if (idTabCompany == null) {
        id = IdRes.id_tab_company;
        break missingId;
      }
      MicoTextView idTabLivinglevel = rootView.findViewById(IdRes.id_tab_livinglevel);
      if (idTabLivinglevel == null) {
        id = IdRes.id_tab_livinglevel;
        break missingId;
      }
      MicoTextView idTabUserlevel = rootView.findViewById(IdRes.id_tab_userlevel);
      if (idTabUserlevel == null) {
        id = IdRes.id_tab_userlevel;
        break missingId;
      }
      LibxViewPager idViewPager = rootView.findViewById(IdRes.id_view_pager);
      if (idViewPager == null) {
        id = IdRes.id_view_pager;
        break missingId;
      }
      LibxTabLayout tabLayout = rootView.findViewById(IdRes.tab_layout);
      if (tabLayout == null) {
        id = IdRes.tab_layout;
        break missingId;
      }
      // IdRes.title is also looked up by the room-info dialog binding. The search is scoped to
      // rootView, so only a title inside this tree counts.
      MicoTextView title = rootView.findViewById(IdRes.title);
      if (title == null) {
        id = IdRes.title;
        break missingId;
      }
      // The fields are final and assigned once, so the holder keeps these exact view instances for
      // its whole lifetime.
      return new LayoutPartyRankListBinding((ConstraintLayout) rootView, idTabCompany,
          idTabLivinglevel, idTabUserlevel, idViewPager, tabLayout, title);
    }
    // getResourceName resolves the id through the root's Resources to give a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
