/*
 * Wraps the activity_family_setting_desc layout in an object holding its root plus five required
 * children: an edit text, its frame, a toolbar, a confirm image view and a count label. inflate
 * creates the view tree, optionally adds it to a parent, and passes it to bind. bind looks up each
 * child in a fixed order, builds the binding once all five are found, and otherwise throws naming
 * the first one that was absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class ActivityFamilySettingDescBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoEditText edTextInput;

  @NonNull
  public final FrameLayout flText;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final MultiStatusImageView idTbActionConfirmMsiv;

  @NonNull
  public final MicoTextView tvInputCount;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityFamilySettingDescBinding(@NonNull LinearLayout rootView,
      @NonNull MicoEditText edTextInput, @NonNull FrameLayout flText,
      @NonNull LibxToolbar idFixedToolbar, @NonNull MultiStatusImageView idTbActionConfirmMsiv,
      @NonNull MicoTextView tvInputCount) {
    this.rootView = rootView;
    this.edTextInput = edTextInput;
    this.flText = flText;
    this.idFixedToolbar = idFixedToolbar;
    this.idTbActionConfirmMsiv = idTbActionConfirmMsiv;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySettingDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySettingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the new root; attaching, if any, happens on the next
    // lines.
    View root = inflater.inflate(LayoutIdRes.activity_family_setting_desc, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySettingDescBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Reaching the end of this block means every view was found. A break jumps past the return to
    // the throw.
    missingId: {
      // Checked first, so if ed_text_input is missing the error names it, whatever else is absent.
      id = IdRes.ed_text_input;
      MicoEditText edTextInput = (MicoEditText) rootView.findViewById(id);
      if (edTextInput == null) {
        break missingId;
      }

      id = IdRes.fl_text;
      FrameLayout flText = (FrameLayout) rootView.findViewById(id);
      if (flText == null) {
        break missingId;
      }

      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_confirm_msiv;
      MultiStatusImageView idTbActionConfirmMsiv = (MultiStatusImageView) rootView.findViewById(id);
      if (idTbActionConfirmMsiv == null) {
        break missingId;
      }

      id = IdRes.tv_input_count;
      MicoTextView tvInputCount = (MicoTextView) rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityFamilySettingDescBinding((LinearLayout) rootView, edTextInput, flText,
          idFixedToolbar, idTbActionConfirmMsiv, tvInputCount);
    }
    // getResourceName gives the full name of the last id tried, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
