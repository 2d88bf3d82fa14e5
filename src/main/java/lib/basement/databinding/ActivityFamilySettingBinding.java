/*
 * Wraps the activity_family_setting layout in an object with typed, non-null fields for its root
 * and nine children: a switch, a toolbar, an image, three RelativeLayout rows and three text
 * views. The two inflate overloads create the view tree and pass it to bind. bind resolves each id
 * in turn and builds the binding only if every lookup succeeds; otherwise it throws with the
 * resource name of the first missing id. The fields are final, so a binding always refers to the
 * same views it was built with.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MixSwitchCompat;

public final class ActivityFamilySettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed LinearLayout because bind casts the layout's
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MixSwitchCompat idFamilyApplySb;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlFamilySettingBackground;

  @NonNull
  public final RelativeLayout rlFamilySettingDesc;

  @NonNull
  public final RelativeLayout rlFamilySettingLevel;

  @NonNull
  public final MicoTextView tvFamilyBackground;

  @NonNull
  public final MicoTextView tvLowestLevel;

  @NonNull
  public final MicoTextView tvNotApply;

  /**
   * Only reachable through bind, which guarantees that all ten arguments are non-null.
   */
  private ActivityFamilySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MixSwitchCompat idFamilyApplySb, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlFamilySettingBackground,
      @NonNull RelativeLayout rlFamilySettingDesc, @NonNull RelativeLayout rlFamilySettingLevel,
      @NonNull MicoTextView tvFamilyBackground, @NonNull MicoTextView tvLowestLevel,
      @NonNull MicoTextView tvNotApply) {
    this.rootView = rootView;
    this.idFamilyApplySb = idFamilyApplySb;
    this.idFixedToolbar = idFixedToolbar;
    this.ivArrow = ivArrow;
    this.rlFamilySettingBackground = rlFamilySettingBackground;
    this.rlFamilySettingDesc = rlFamilySettingDesc;
    this.rlFamilySettingLevel = rlFamilySettingLevel;
    this.tvFamilyBackground = tvFamilyBackground;
    this.tvLowestLevel = tvLowestLevel;
    this.tvNotApply = tvNotApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent, when given, only decides the layout params of the root;
    // attaching is done by hand below.
    View root = inflater.inflate(LayoutIdRes.activity_family_setting, parent, false);
    // A true flag with a null parent would make the next call fail on null, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // A break leaves this block before its return and continues at the throw, so the throw runs
    // only when a view is missing.
    missingId: {
      // The first null lookup stops the whole sequence. For example, if id_family_apply_sb is
      // absent, none of the later ids are checked and the message names id_family_apply_sb.
      id = IdRes.id_family_apply_sb;
      MixSwitchCompat idFamilyApplySb = (MixSwitchCompat) rootView.findViewById(id);
      if (idFamilyApplySb == null) {
        break missingId;
      }

      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The three row lookups must each succeed in turn. If both rl_family_setting_desc and
      // rl_family_setting_level are missing, only rl_family_setting_desc is reported.
      id = IdRes.rl_family_setting_background;
      RelativeLayout rlFamilySettingBackground = (RelativeLayout) rootView.findViewById(id);
      if (rlFamilySettingBackground == null) {
        break missingId;
      }

      id = IdRes.rl_family_setting_desc;
      RelativeLayout rlFamilySettingDesc = (RelativeLayout) rootView.findViewById(id);
      if (rlFamilySettingDesc == null) {
        break missingId;
      }

      id = IdRes.rl_family_setting_level;
      RelativeLayout rlFamilySettingLevel = (RelativeLayout) rootView.findViewById(id);
      if (rlFamilySettingLevel == null) {
        break missingId;
      }

      id = IdRes.tv_family_background;
      MicoTextView tvFamilyBackground = (MicoTextView) rootView.findViewById(id);
      if (tvFamilyBackground == null) {
        break missingId;
      }

      id = IdRes.tv_lowest_level;
      MicoTextView tvLowestLevel = (MicoTextView) rootView.findViewById(id);
      if (tvLowestLevel == null) {
        break missingId;
      }

      id = IdRes.tv_not_apply;
      MicoTextView tvNotApply = (MicoTextView) rootView.findViewById(id);
      if (tvNotApply == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other type would throw
      // ClassCastException here.
      return new ActivityFamilySettingBinding((LinearLayout) rootView, idFamilyApplySb,
          idFixedToolbar, ivArrow, rlFamilySettingBackground, rlFamilySettingDesc,
          rlFamilySettingLevel, tvFamilyBackground, tvLowestLevel, tvNotApply);
    }
    // The numeric id is turned into its full resource name, so the message reads like "Missing
    // required view with ID: ...:id/tv_not_apply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
