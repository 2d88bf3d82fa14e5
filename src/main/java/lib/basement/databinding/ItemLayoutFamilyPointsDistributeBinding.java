/*
 * Binds a family points distribution row with a FrameLayout root, holding an avatar image, a
 * PointsDistributeEditText and a name text view. inflate loads the layout detached, optionally
 * attaches it to the parent, and calls bind. bind resolves avatar, edit text and name in that
 * order and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.family.widget.PointsDistributeEditText;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutFamilyPointsDistributeBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idAvatarMiv;

  /**
   * The custom edit text in this row, exposed so callers can read or set its value directly.
   */
  @NonNull
  public final PointsDistributeEditText idEditText;

  @NonNull
  public final MicoTextView idNameTxtTv;

  private ItemLayoutFamilyPointsDistributeBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idAvatarMiv, @NonNull PointsDistributeEditText idEditText,
      @NonNull MicoTextView idNameTxtTv) {
    this.rootView = rootView;
    this.idAvatarMiv = idAvatarMiv;
    this.idEditText = idEditText;
    this.idNameTxtTv = idNameTxtTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent if given; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_family_points_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeBinding bind(@NonNull View rootView) {
    // Last id looked up, used by the failure path to name the missing view.
    int id;
    missingId: {
      // Order matters only for error reporting: with the avatar and name both absent, the message
      // names id_avatar_miv.
      id = IdRes.id_avatar_miv;
      LibxFrescoImageView idAvatarMiv = rootView.findViewById(id);
      if (idAvatarMiv == null) {
        break missingId;
      }

      id = IdRes.id_edit_text;
      PointsDistributeEditText idEditText = rootView.findViewById(id);
      if (idEditText == null) {
        break missingId;
      }

      id = IdRes.id_name_txt_tv;
      MicoTextView idNameTxtTv = rootView.findViewById(id);
      if (idNameTxtTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemLayoutFamilyPointsDistributeBinding((FrameLayout) rootView, idAvatarMiv,
          idEditText, idNameTxtTv);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
