/*
 * Wraps the activity_family_remove_user_search layout in an object that holds its root and four of
 * its children as non-null fields. inflate builds the view tree without attaching it, adds it to
 * the parent by hand when asked, and hands it to bind. bind finds the toolbar, the refresh layout,
 * the confirm container and its image, in that order. It then either builds the binding or throws
 * naming the first id it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityFamilyRemoveUserSearchBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  @NonNull
  public final RelativeLayout idTbConfirmRemoveMember;

  @NonNull
  public final ImageView ivConfirmRemoveMember;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivityFamilyRemoveUserSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull PullRefreshLayout idRefreshLayout,
      @NonNull RelativeLayout idTbConfirmRemoveMember, @NonNull ImageView ivConfirmRemoveMember) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idRefreshLayout = idRefreshLayout;
    this.idTbConfirmRemoveMember = idTbConfirmRemoveMember;
    this.ivConfirmRemoveMember = ivConfirmRemoveMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRemoveUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRemoveUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the inflater never attaches the view
    // itself.
    View root = inflater.inflate(LayoutIdRes.activity_family_remove_user_search, parent, false);
    // Because attaching happens here and not inside inflate, parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRemoveUserSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // A break out of this block skips the return and falls through to the throw, which no other
    // path reaches.
    missingId: {
      // If several ids are missing, the first in this sequence is the one reported.
      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_refresh_layout;
      PullRefreshLayout idRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
      if (idRefreshLayout == null) {
        break missingId;
      }

      id = IdRes.id_tb_confirm_remove_member;
      RelativeLayout idTbConfirmRemoveMember = (RelativeLayout) rootView.findViewById(id);
      if (idTbConfirmRemoveMember == null) {
        break missingId;
      }

      id = IdRes.iv_confirm_remove_member;
      ImageView ivConfirmRemoveMember = (ImageView) rootView.findViewById(id);
      if (ivConfirmRemoveMember == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout as the top element of the layout.
      return new ActivityFamilyRemoveUserSearchBinding((LinearLayout) rootView, idFixedToolbar,
          idRefreshLayout, idTbConfirmRemoveMember, ivConfirmRemoveMember);
    }
    // id still holds the last id tried. If the toolbar was found but the refresh layout was not,
    // for example, the message ends in id/id_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
