/*
 * Holds typed references to the LinearLayout root of item_family_label and its two children, a
 * divider view and a label TextView. Inflation goes through bind, which finds both children or
 * throws, so a returned binding has every field set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ItemFamilyLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View familyLabelDivider;

  @NonNull
  public final TextView tvFamilyLabel;

  private ItemFamilyLabelBinding(@NonNull LinearLayout rootView,
      @NonNull View familyLabelDivider, @NonNull TextView tvFamilyLabel) {
    this.rootView = rootView;
    this.familyLabelDivider = familyLabelDivider;
    this.tvFamilyLabel = tvFamilyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below when requested, and
    // that path needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_family_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The divider is taken as a plain View, so any view class with this id satisfies the lookup;
      // only its absence fails.
      id = IdRes.family_label_divider;
      View familyLabelDivider = rootView.findViewById(id);
      if (familyLabelDivider == null) {
        break missingId;
      }

      id = IdRes.tv_family_label;
      TextView tvFamilyLabel = (TextView) rootView.findViewById(id);
      if (tvFamilyLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ItemFamilyLabelBinding((LinearLayout) rootView, familyLabelDivider,
          tvFamilyLabel);
    }
    // id still holds the id of the lookup that returned null, so the exception names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
