/*
 * Binds activity_account_login_protect, resolving six views, including a PullRefreshLayout and a
 * MixSwitchCompat, from the layout's LinearLayout root. The static inflate methods create the tree
 * and delegate to bind, which resolves the ids one by one in field order. Success yields a holder
 * whose public fields are final. Failure throws before any instance exists.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MixSwitchCompat;
import widget.ui.view.MultiStatusImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_account_login_protect: the views that its screen reads. */
public final class ActivityAccountLoginProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStatusImageView idLoginProtectIv;

  @NonNull
  public final LinearLayout idLoginProtectListLv;

  /**
   * idLoginProtectListLv and idLoginProtectLv share a type; bind checks only presence and type, so
   * it cannot tell them apart if the layout swaps their ids.
   */
  @NonNull
  public final LinearLayout idLoginProtectLv;

  @NonNull
  public final MixSwitchCompat idLoginProtectSwitch;

  @NonNull
  public final MicoTextView idLoginProtectTipTv;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private ActivityAccountLoginProtectBinding(@NonNull LinearLayout rootView, @NonNull MultiStatusImageView idLoginProtectIv, @NonNull LinearLayout idLoginProtectListLv, @NonNull LinearLayout idLoginProtectLv, @NonNull MixSwitchCompat idLoginProtectSwitch, @NonNull MicoTextView idLoginProtectTipTv, @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idLoginProtectIv = idLoginProtectIv;
    this.idLoginProtectListLv = idLoginProtectListLv;
    this.idLoginProtectLv = idLoginProtectLv;
    this.idLoginProtectSwitch = idLoginProtectSwitch;
    this.idLoginProtectTipTv = idLoginProtectTipTv;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout attributes, so whoever
    // adds getRoot() to a container must set its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that inflate returns the layout root.
    // Passing true would return parent instead and break the LinearLayout cast in bind.
    View root = inflater.inflate(LayoutIdRes.activity_account_login_protect, parent, false);
    if (attachToParent) {
      // Reached only when attaching was requested; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginProtectBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // The order of lookups decides which id an error reports. With id_login_protect_switch and
      // id_pull_refresh_layout both missing, only id_login_protect_switch is named.
      id = IdRes.id_login_protect_iv;
      MultiStatusImageView idLoginProtectIv = rootView.findViewById(id);
      if (idLoginProtectIv == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_list_lv;
      LinearLayout idLoginProtectListLv = rootView.findViewById(id);
      if (idLoginProtectListLv == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_lv;
      LinearLayout idLoginProtectLv = rootView.findViewById(id);
      if (idLoginProtectLv == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_switch;
      MixSwitchCompat idLoginProtectSwitch = rootView.findViewById(id);
      if (idLoginProtectSwitch == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_tip_tv;
      MicoTextView idLoginProtectTipTv = rootView.findViewById(id);
      if (idLoginProtectTipTv == null) {
        break missingId;
      }

      id = IdRes.id_pull_refresh_layout;
      // A found view of a class other than PullRefreshLayout throws ClassCastException at this
      // assignment instead of breaking out.
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      return new ActivityAccountLoginProtectBinding((LinearLayout) rootView, idLoginProtectIv, idLoginProtectListLv, idLoginProtectLv, idLoginProtectSwitch, idLoginProtectTipTv, idPullRefreshLayout);
    }
    // Reached only through a break; a successful pass returns inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
