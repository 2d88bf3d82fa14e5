/*
 * Maps the layout_guardian_dialog_list layout onto typed view fields. inflate builds the view tree
 * from that resource and passes it to bind. bind finds eight required children by id and gives
 * them, with the root, to the private constructor. The RoundedClipLinearLayout root also serves as
 * guardianListContainer. Any absent id makes bind throw a NullPointerException naming the first
 * one missing in lookup order, so a partly filled binding is never returned.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import com.live.level.widget.GuardianMyProfileView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipLinearLayout;
import libx.android.design.core.featuring.LibxImageView;

public final class LayoutGuardianDialogListBinding implements ViewBinding {
  @NonNull
  private final RoundedClipLinearLayout rootView;

  @NonNull
  public final RoundedClipLinearLayout guardianListContainer;

  @NonNull
  public final GuardianMyProfileView gvRankInfo;

  @NonNull
  public final LibxImageView ivGuardianRankBack;

  @NonNull
  public final ImageView ivGuardianRankHelp;

  @NonNull
  public final LinearLayout llBid;

  @NonNull
  public final LinearLayout llRankGuide;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvGuardianRankTitle;

  /**
   * Reached only from bind, after all eight lookups succeed, so every argument is non-null.
   */
  private LayoutGuardianDialogListBinding(@NonNull RoundedClipLinearLayout rootView,
      @NonNull RoundedClipLinearLayout guardianListContainer,
      @NonNull GuardianMyProfileView gvRankInfo, @NonNull LibxImageView ivGuardianRankBack,
      @NonNull ImageView ivGuardianRankHelp, @NonNull LinearLayout llBid,
      @NonNull LinearLayout llRankGuide, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull TextView tvBid, @NonNull TextView tvGuardianRankTitle) {
    this.rootView = rootView;
    this.guardianListContainer = guardianListContainer;
    this.gvRankInfo = gvRankInfo;
    this.ivGuardianRankBack = ivGuardianRankBack;
    this.ivGuardianRankHelp = ivGuardianRankHelp;
    this.llBid = llBid;
    this.llRankGuide = llRankGuide;
    this.pullRefreshLayout = pullRefreshLayout;
    this.tvBid = tvBid;
    this.tvGuardianRankTitle = tvGuardianRankTitle;
  }

  @Override
  @NonNull
  public RoundedClipLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root; the addView below attaches
    // it when asked, and then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_guardian_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first, so a root of another type fails with ClassCastException before any id
   * is checked. After that, ids are tried from gv_rank_info to tv_guardian_rank_title and the
   * first null ends the block: with ll_bid absent, the error names ll_bid even if tv_bid is
   * missing too.
   */
  @NonNull
  public static LayoutGuardianDialogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast doubles as the container field.
      RoundedClipLinearLayout guardianListContainer = (RoundedClipLinearLayout) rootView;

      id = IdRes.gv_rank_info;
      GuardianMyProfileView gvRankInfo = (GuardianMyProfileView) rootView.findViewById(id);
      if (gvRankInfo == null) {
        break missingId;
      }

      id = IdRes.iv_guardian_rank_back;
      LibxImageView ivGuardianRankBack = (LibxImageView) rootView.findViewById(id);
      if (ivGuardianRankBack == null) {
        break missingId;
      }

      id = IdRes.iv_guardian_rank_help;
      ImageView ivGuardianRankHelp = (ImageView) rootView.findViewById(id);
      if (ivGuardianRankHelp == null) {
        break missingId;
      }

      id = IdRes.ll_bid;
      LinearLayout llBid = (LinearLayout) rootView.findViewById(id);
      if (llBid == null) {
        break missingId;
      }

      id = IdRes.ll_rank_guide;
      LinearLayout llRankGuide = (LinearLayout) rootView.findViewById(id);
      if (llRankGuide == null) {
        break missingId;
      }

      id = IdRes.pull_refresh_layout;
      PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = IdRes.tv_bid;
      TextView tvBid = (TextView) rootView.findViewById(id);
      if (tvBid == null) {
        break missingId;
      }

      id = IdRes.tv_guardian_rank_title;
      TextView tvGuardianRankTitle = (TextView) rootView.findViewById(id);
      if (tvGuardianRankTitle == null) {
        break missingId;
      }

      return new LayoutGuardianDialogListBinding((RoundedClipLinearLayout) rootView,
          guardianListContainer, gvRankInfo, ivGuardianRankBack, ivGuardianRankHelp, llBid,
          llRankGuide, pullRefreshLayout, tvBid, tvGuardianRankTitle);
    }
    // Reached only through a break, with id still holding the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
