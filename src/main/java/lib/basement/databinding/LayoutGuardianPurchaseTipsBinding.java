/*
 * Connects the layout_guardian_purchase_tips layout to typed views. inflate inflates that
 * resource, and bind looks up nine views by id and pairs them with the ConstraintLayout root.
 * Everything then goes to the private constructor. The root also appears as idRootLayout. bind
 * throws a NullPointerException naming the first id it cannot find, so a binding exists only when
 * all the views are present.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.GuardianLevelViewBig;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutGuardianPurchaseTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuardianLevelViewBig gvGuardianLevel;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout idRootLayout;

  @NonNull
  public final LibxFrescoImageView ivGuardAnim;

  @NonNull
  public final LibxFrescoImageView ivGuardBigAvatar;

  /**
   * The become and upgrade groups each have their own container, name and tip views, and bind
   * requires all of them, not just one group.
   */
  @NonNull
  public final LinearLayout llGuardBecome;

  @NonNull
  public final LinearLayout llGuardUpgrade;

  @NonNull
  public final MicoTextView tvGuardNameBecome;

  @NonNull
  public final MicoTextView tvGuardNameUpgrade;

  @NonNull
  public final MicoTextView tvGuardTipBecome;

  @NonNull
  public final MicoTextView tvGuardTipUpgrade;

  /**
   * Reached only from bind after every lookup succeeded; rootView and idRootLayout get the same
   * view.
   */
  private LayoutGuardianPurchaseTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuardianLevelViewBig gvGuardianLevel, @NonNull ConstraintLayout idRootLayout,
      @NonNull LibxFrescoImageView ivGuardAnim, @NonNull LibxFrescoImageView ivGuardBigAvatar,
      @NonNull LinearLayout llGuardBecome, @NonNull LinearLayout llGuardUpgrade,
      @NonNull MicoTextView tvGuardNameBecome, @NonNull MicoTextView tvGuardNameUpgrade,
      @NonNull MicoTextView tvGuardTipBecome, @NonNull MicoTextView tvGuardTipUpgrade) {
    this.rootView = rootView;
    this.gvGuardianLevel = gvGuardianLevel;
    this.idRootLayout = idRootLayout;
    this.ivGuardAnim = ivGuardAnim;
    this.ivGuardBigAvatar = ivGuardBigAvatar;
    this.llGuardBecome = llGuardBecome;
    this.llGuardUpgrade = llGuardUpgrade;
    this.tvGuardNameBecome = tvGuardNameBecome;
    this.tvGuardNameUpgrade = tvGuardNameUpgrade;
    this.tvGuardTipBecome = tvGuardTipBecome;
    this.tvGuardTipUpgrade = tvGuardTipUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianPurchaseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianPurchaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the layout root instead of the parent; attaching
    // is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_guardian_purchase_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * gv_guardian_level is checked before the root is cast, so a missing level view is reported even
   * when the root type is also wrong. A later missing id, such as tv_guard_tip_upgrade, is
   * reported only after the other eight were found.
   */
  @NonNull
  public static LayoutGuardianPurchaseTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.gv_guardian_level;
      GuardianLevelViewBig gvGuardianLevel = (GuardianLevelViewBig) rootView.findViewById(id);
      if (gvGuardianLevel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // lookup has passed.
      ConstraintLayout idRootLayout = (ConstraintLayout) rootView;

      id = IdRes.iv_guard_anim;
      LibxFrescoImageView ivGuardAnim = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivGuardAnim == null) {
        break missingId;
      }

      id = IdRes.iv_guard_big_avatar;
      LibxFrescoImageView ivGuardBigAvatar = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivGuardBigAvatar == null) {
        break missingId;
      }

      id = IdRes.ll_guard_become;
      LinearLayout llGuardBecome = (LinearLayout) rootView.findViewById(id);
      if (llGuardBecome == null) {
        break missingId;
      }

      id = IdRes.ll_guard_upgrade;
      LinearLayout llGuardUpgrade = (LinearLayout) rootView.findViewById(id);
      if (llGuardUpgrade == null) {
        break missingId;
      }

      id = IdRes.tv_guard_name_become;
      MicoTextView tvGuardNameBecome = (MicoTextView) rootView.findViewById(id);
      if (tvGuardNameBecome == null) {
        break missingId;
      }

      id = IdRes.tv_guard_name_upgrade;
      MicoTextView tvGuardNameUpgrade = (MicoTextView) rootView.findViewById(id);
      if (tvGuardNameUpgrade == null) {
        break missingId;
      }

      id = IdRes.tv_guard_tip_become;
      MicoTextView tvGuardTipBecome = (MicoTextView) rootView.findViewById(id);
      if (tvGuardTipBecome == null) {
        break missingId;
      }

      id = IdRes.tv_guard_tip_upgrade;
      MicoTextView tvGuardTipUpgrade = (MicoTextView) rootView.findViewById(id);
      if (tvGuardTipUpgrade == null) {
        break missingId;
      }

      return new LayoutGuardianPurchaseTipsBinding((ConstraintLayout) rootView, gvGuardianLevel,
          idRootLayout, ivGuardAnim, ivGuardBigAvatar, llGuardBecome, llGuardUpgrade,
          tvGuardNameBecome, tvGuardNameUpgrade, tvGuardTipBecome, tvGuardTipUpgrade);
    }
    // Runs only after a break; id still holds the failed lookup, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
