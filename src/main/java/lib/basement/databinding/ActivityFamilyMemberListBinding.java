/*
 * Holds typed references to seven views of the activity_family_member_list layout, whose root must
 * be a LinearLayout. Inflating hands the new tree to bind, which looks the views up in a fixed
 * order. It returns a holder only when all seven were found; the first failed lookup ends the
 * search with a NullPointerException naming that id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.textview.MicoEditText;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_member_list: the views that its screen reads. */
public final class ActivityFamilyMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View idSearchBtnClear;

  @NonNull
  public final MicoEditText idSearchEdittext;

  /**
   * Looked up as a RelativeLayout: if the view under this id has another type, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout idTbConfirmRemoveMember;

  @NonNull
  public final LinearLayout idTbOperateFamilyContainer;

  @NonNull
  public final LibxFrescoImageView ivConfirmRemoveMember;

  @NonNull
  public final LinearLayout llSearch;

  private ActivityFamilyMemberListBinding(@NonNull LinearLayout rootView, @NonNull PullRefreshLayout idRefreshLayout, @NonNull View idSearchBtnClear, @NonNull MicoEditText idSearchEdittext, @NonNull RelativeLayout idTbConfirmRemoveMember, @NonNull LinearLayout idTbOperateFamilyContainer, @NonNull LibxFrescoImageView ivConfirmRemoveMember, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.idRefreshLayout = idRefreshLayout;
    this.idSearchBtnClear = idSearchBtnClear;
    this.idSearchEdittext = idSearchEdittext;
    this.idTbConfirmRemoveMember = idTbConfirmRemoveMember;
    this.idTbOperateFamilyContainer = idTbOperateFamilyContainer;
    this.ivConfirmRemoveMember = ivConfirmRemoveMember;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attaching is done below by hand, so a caller passing
    // true must also pass a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_family_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberListBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Only the first gap is reported: if both id_search_edittext and ll_search are missing, the
    // break comes at id_search_edittext and ll_search is never checked.
    missingId: {
      id = IdRes.id_refresh_layout;
      PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
      if (idRefreshLayout == null) {
        break missingId;
      }

      id = IdRes.id_search_btn_clear;
      View idSearchBtnClear = rootView.findViewById(id);
      if (idSearchBtnClear == null) {
        break missingId;
      }

      id = IdRes.id_search_edittext;
      MicoEditText idSearchEdittext = rootView.findViewById(id);
      if (idSearchEdittext == null) {
        break missingId;
      }

      id = IdRes.id_tb_confirm_remove_member;
      RelativeLayout idTbConfirmRemoveMember = rootView.findViewById(id);
      if (idTbConfirmRemoveMember == null) {
        break missingId;
      }

      id = IdRes.id_tb_operate_family_container;
      LinearLayout idTbOperateFamilyContainer = rootView.findViewById(id);
      if (idTbOperateFamilyContainer == null) {
        break missingId;
      }

      id = IdRes.iv_confirm_remove_member;
      LibxFrescoImageView ivConfirmRemoveMember = rootView.findViewById(id);
      if (ivConfirmRemoveMember == null) {
        break missingId;
      }

      id = IdRes.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityFamilyMemberListBinding((LinearLayout) rootView, idRefreshLayout, idSearchBtnClear, idSearchEdittext, idTbConfirmRemoveMember, idTbOperateFamilyContainer, ivConfirmRemoveMember, llSearch);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
