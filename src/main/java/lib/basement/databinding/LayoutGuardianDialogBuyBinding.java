/*
 * Binds the layout_guardian_dialog_buy layout to typed view fields. inflate builds the view tree
 * from that resource and hands it to bind. bind looks up fourteen required children by id and
 * passes them, with the RoundedClipLinearLayout root, to the private constructor, which stores
 * them in final fields. The root also fills guardianBuyContainer, so fifteen public fields hold
 * views. If an id is absent, bind throws a NullPointerException naming the first missing id, so a
 * binding is only ever returned with every field filled.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.GuardianLevelViewBig;
import com.live.guardian.GuardianBuyItemView;
import com.live.guardian.GuardianLevelLineView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipLinearLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.viewpager.LibxViewPager;

public final class LayoutGuardianDialogBuyBinding implements ViewBinding {
  @NonNull
  private final RoundedClipLinearLayout rootView;

  @NonNull
  public final TextView btBuyGuardian;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RoundedClipLinearLayout guardianBuyContainer;

  /**
   * The three item views are looked up separately under guardian_item_30, guardian_item_365 and
   * guardian_item_7; each one must exist.
   */
  @NonNull
  public final GuardianBuyItemView guardianItem30;

  @NonNull
  public final GuardianBuyItemView guardianItem365;

  @NonNull
  public final GuardianBuyItemView guardianItem7;

  @NonNull
  public final GuardianLevelViewBig gvGuardLevelPageBuy;

  @NonNull
  public final GuardianLevelLineView gvLine;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final ImageView ivGuardianBidLoading;

  @NonNull
  public final LibxImageView ivGuardianBuyBack;

  @NonNull
  public final ImageView ivGuardianDialogHelpBuy;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView tvGuardTimePageBuy;

  @NonNull
  public final TextView tvGuardianDialogTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null; rootView
   * and guardianBuyContainer receive the same view.
   */
  private LayoutGuardianDialogBuyBinding(@NonNull RoundedClipLinearLayout rootView,
      @NonNull TextView btBuyGuardian, @NonNull FrameLayout flBottom,
      @NonNull RoundedClipLinearLayout guardianBuyContainer,
      @NonNull GuardianBuyItemView guardianItem30, @NonNull GuardianBuyItemView guardianItem365,
      @NonNull GuardianBuyItemView guardianItem7,
      @NonNull GuardianLevelViewBig gvGuardLevelPageBuy, @NonNull GuardianLevelLineView gvLine,
      @NonNull LibxViewPager idViewPager, @NonNull ImageView ivGuardianBidLoading,
      @NonNull LibxImageView ivGuardianBuyBack, @NonNull ImageView ivGuardianDialogHelpBuy,
      @NonNull LinearLayout llBuy, @NonNull TextView tvGuardTimePageBuy,
      @NonNull TextView tvGuardianDialogTitle) {
    this.rootView = rootView;
    this.btBuyGuardian = btBuyGuardian;
    this.flBottom = flBottom;
    this.guardianBuyContainer = guardianBuyContainer;
    this.guardianItem30 = guardianItem30;
    this.guardianItem365 = guardianItem365;
    this.guardianItem7 = guardianItem7;
    this.gvGuardLevelPageBuy = gvGuardLevelPageBuy;
    this.gvLine = gvLine;
    this.idViewPager = idViewPager;
    this.ivGuardianBidLoading = ivGuardianBidLoading;
    this.ivGuardianBuyBack = ivGuardianBuyBack;
    this.ivGuardianDialogHelpBuy = ivGuardianDialogHelpBuy;
    this.llBuy = llBuy;
    this.tvGuardTimePageBuy = tvGuardTimePageBuy;
    this.tvGuardianDialogTitle = tvGuardianDialogTitle;
  }

  @Override
  @NonNull
  public RoundedClipLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianDialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianDialogBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for it, but attach is always false
    // here so inflate returns the layout root rather than the parent; the attaching is done by
    // hand below.
    View root = inflater.inflate(LayoutIdRes.layout_guardian_dialog_buy, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and findViewById also checks the root itself. Only the first
   * absent view is reported: if fl_bottom and gv_line are both missing, the message names
   * fl_bottom.
   */
  @NonNull
  public static LayoutGuardianDialogBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that failed.
      id = IdRes.bt_buy_guardian;
      TextView btBuyGuardian = (TextView) rootView.findViewById(id);
      if (btBuyGuardian == null) {
        break missingId;
      }

      id = IdRes.fl_bottom;
      FrameLayout flBottom = (FrameLayout) rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      // If the root is not a RoundedClipLinearLayout, this cast throws ClassCastException once the
      // first two lookups have passed, rather than a missing-view error.
      RoundedClipLinearLayout guardianBuyContainer = (RoundedClipLinearLayout) rootView;

      id = IdRes.guardian_item_30;
      GuardianBuyItemView guardianItem30 = (GuardianBuyItemView) rootView.findViewById(id);
      if (guardianItem30 == null) {
        break missingId;
      }

      id = IdRes.guardian_item_365;
      GuardianBuyItemView guardianItem365 = (GuardianBuyItemView) rootView.findViewById(id);
      if (guardianItem365 == null) {
        break missingId;
      }

      id = IdRes.guardian_item_7;
      GuardianBuyItemView guardianItem7 = (GuardianBuyItemView) rootView.findViewById(id);
      if (guardianItem7 == null) {
        break missingId;
      }

      id = IdRes.gv_guard_level_page_buy;
      GuardianLevelViewBig gvGuardLevelPageBuy = (GuardianLevelViewBig) rootView.findViewById(id);
      if (gvGuardLevelPageBuy == null) {
        break missingId;
      }

      id = IdRes.gv_line;
      GuardianLevelLineView gvLine = (GuardianLevelLineView) rootView.findViewById(id);
      if (gvLine == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = (LibxViewPager) rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      id = IdRes.iv_guardian_bid_loading;
      ImageView ivGuardianBidLoading = (ImageView) rootView.findViewById(id);
      if (ivGuardianBidLoading == null) {
        break missingId;
      }

      id = IdRes.iv_guardian_buy_back;
      LibxImageView ivGuardianBuyBack = (LibxImageView) rootView.findViewById(id);
      if (ivGuardianBuyBack == null) {
        break missingId;
      }

      id = IdRes.iv_guardian_dialog_help_buy;
      ImageView ivGuardianDialogHelpBuy = (ImageView) rootView.findViewById(id);
      if (ivGuardianDialogHelpBuy == null) {
        break missingId;
      }

      id = IdRes.ll_buy;
      LinearLayout llBuy = (LinearLayout) rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = IdRes.tv_guard_time_page_buy;
      TextView tvGuardTimePageBuy = (TextView) rootView.findViewById(id);
      if (tvGuardTimePageBuy == null) {
        break missingId;
      }

      id = IdRes.tv_guardian_dialog_title;
      TextView tvGuardianDialogTitle = (TextView) rootView.findViewById(id);
      if (tvGuardianDialogTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root is cast again for the
      // rootView parameter.
      return new LayoutGuardianDialogBuyBinding((RoundedClipLinearLayout) rootView, btBuyGuardian,
          flBottom, guardianBuyContainer, guardianItem30, guardianItem365, guardianItem7,
          gvGuardLevelPageBuy, gvLine, idViewPager, ivGuardianBidLoading, ivGuardianBuyBack,
          ivGuardianDialogHelpBuy, llBuy, tvGuardTimePageBuy, tvGuardianDialogTitle);
    }
    // Runs only after a break; it turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
