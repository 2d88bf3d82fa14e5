/*
 * Wraps the activity_bramevik_center layout in a view binding that holds typed references to its
 * root and thirteen descendant views. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated root straight to bind. bind looks each
 * view up by id in a fixed order. It builds the binding only after every lookup succeeds, and
 * otherwise it throws, naming the first id that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import com.biz.gifter.ui.widget.GifterCenterRootLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import widget.ui.view.ProgressView;
import libx.android.design.recyclerview.LibxRecyclerView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.design.viewpager.LibxViewPager;

/**
 * Binds the root and thirteen child views of activity_bramevik_center. bind returns only when all
 * thirteen are found, so no field is ever null.
 */
public final class ActivityBramevikCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to GifterCenterRootLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final GifterCenterRootLayout rootView;

  @NonNull
  public final LibxLinearLayout idBottomFloatCertificatedLl;

  @NonNull
  public final LibxLinearLayout idBottomFloatLl;

  @NonNull
  public final LibxTextView idCertificateBtn;

  @NonNull
  public final LibxTextView idCertificateHelpTv;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ProgressView idLoadingView;

  @NonNull
  public final LibxTextView idMyBackpackBtn;

  @NonNull
  public final RelativeLayout idPrivilegesContentRl;

  @NonNull
  public final LibxTextView idPrivilegesLabelTv;

  @NonNull
  public final LibxRecyclerView idRecyclerView;

  @NonNull
  public final TitleActionView idTbActionHelp;

  @NonNull
  public final LibxTextView idToRechargeBtn;

  @NonNull
  public final LibxViewPager idViewPager;

  /**
   * Private, so instances come only from bind. bind calls it only after confirming that each child
   * reference is non-null.
   */
  private ActivityBramevikCenterBinding(@NonNull GifterCenterRootLayout rootView,
      @NonNull LibxLinearLayout idBottomFloatCertificatedLl,
      @NonNull LibxLinearLayout idBottomFloatLl, @NonNull LibxTextView idCertificateBtn,
      @NonNull LibxTextView idCertificateHelpTv, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ProgressView idLoadingView, @NonNull LibxTextView idMyBackpackBtn,
      @NonNull RelativeLayout idPrivilegesContentRl, @NonNull LibxTextView idPrivilegesLabelTv,
      @NonNull LibxRecyclerView idRecyclerView, @NonNull TitleActionView idTbActionHelp,
      @NonNull LibxTextView idToRechargeBtn, @NonNull LibxViewPager idViewPager) {
    this.rootView = rootView;
    this.idBottomFloatCertificatedLl = idBottomFloatCertificatedLl;
    this.idBottomFloatLl = idBottomFloatLl;
    this.idCertificateBtn = idCertificateBtn;
    this.idCertificateHelpTv = idCertificateHelpTv;
    this.idFixedToolbar = idFixedToolbar;
    this.idLoadingView = idLoadingView;
    this.idMyBackpackBtn = idMyBackpackBtn;
    this.idPrivilegesContentRl = idPrivilegesContentRl;
    this.idPrivilegesLabelTv = idPrivilegesLabelTv;
    this.idRecyclerView = idRecyclerView;
    this.idTbActionHelp = idTbActionHelp;
    this.idToRechargeBtn = idToRechargeBtn;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public GifterCenterRootLayout getRoot() {
    // Returns the view that was handed to bind, as stored by the constructor; no lookup is
    // repeated.
    return rootView;
  }

  @NonNull
  public static ActivityBramevikCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id that was last looked up.
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so after a break id still holds the id
      // of the view that was not found. For example, if id_certificate_btn is absent, the first
      // two lookups have passed and id equals IdRes.id_certificate_btn when control leaves the
      // block.
      id = IdRes.id_bottom_float_certificated_ll;
      // The cast runs on whatever findViewById returns. A view with this id but of another class
      // throws ClassCastException here and never reaches the null check, while a null result casts
      // without error.
      LibxLinearLayout idBottomFloatCertificatedLl = (LibxLinearLayout) rootView.findViewById(id);
      if (idBottomFloatCertificatedLl == null) {
        break missingId;
      }

      id = IdRes.id_bottom_float_ll;
      LibxLinearLayout idBottomFloatLl = (LibxLinearLayout) rootView.findViewById(id);
      if (idBottomFloatLl == null) {
        break missingId;
      }

      id = IdRes.id_certificate_btn;
      LibxTextView idCertificateBtn = (LibxTextView) rootView.findViewById(id);
      if (idCertificateBtn == null) {
        break missingId;
      }

      id = IdRes.id_certificate_help_tv;
      LibxTextView idCertificateHelpTv = (LibxTextView) rootView.findViewById(id);
      if (idCertificateHelpTv == null) {
        break missingId;
      }

      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_loading_view;
      ProgressView idLoadingView = (ProgressView) rootView.findViewById(id);
      if (idLoadingView == null) {
        break missingId;
      }

      id = IdRes.id_my_backpack_btn;
      LibxTextView idMyBackpackBtn = (LibxTextView) rootView.findViewById(id);
      if (idMyBackpackBtn == null) {
        break missingId;
      }

      id = IdRes.id_privileges_content_rl;
      RelativeLayout idPrivilegesContentRl = (RelativeLayout) rootView.findViewById(id);
      if (idPrivilegesContentRl == null) {
        break missingId;
      }

      id = IdRes.id_privileges_label_tv;
      LibxTextView idPrivilegesLabelTv = (LibxTextView) rootView.findViewById(id);
      if (idPrivilegesLabelTv == null) {
        break missingId;
      }

      id = IdRes.id_recycler_view;
      LibxRecyclerView idRecyclerView = (LibxRecyclerView) rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_help;
      TitleActionView idTbActionHelp = (TitleActionView) rootView.findViewById(id);
      if (idTbActionHelp == null) {
        break missingId;
      }

      id = IdRes.id_to_recharge_btn;
      LibxTextView idToRechargeBtn = (LibxTextView) rootView.findViewById(id);
      if (idToRechargeBtn == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = (LibxViewPager) rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast happens last, so a
      // root of the wrong type shows up only after every child id has been found.
      return new ActivityBramevikCenterBinding((GifterCenterRootLayout) rootView,
          idBottomFloatCertificatedLl, idBottomFloatLl, idCertificateBtn, idCertificateHelpTv,
          idFixedToolbar, idLoadingView, idMyBackpackBtn, idPrivilegesContentRl, idPrivilegesLabelTv,
          idRecyclerView, idTbActionHelp, idToRechargeBtn, idViewPager);
    }
    // Reached only through a break. getResourceName turns the int id into its resource entry name
    // for the message. Only the first missing view in lookup order is reported, even if later ones
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBramevikCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBramevikCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without adding it. Attaching is done separately below, so the view is added at most
    // once.
    View root = inflater.inflate(LayoutIdRes.activity_bramevik_center, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout that lacks any required id throws here
    // instead of returning a partial binding.
    return bind(root);
  }
}
