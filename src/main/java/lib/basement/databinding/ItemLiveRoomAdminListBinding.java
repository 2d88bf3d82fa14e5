/*
 * Binds a layout with a RelativeLayout root that holds an avatar image, an included sub-layout, a
 * delete ImageView, a name text view and a LiveLevelImageView. bind looks each one up by ID. For
 * the included part, it finds the included root view and wraps it in
 * IncludeUserGenderAgeColorBinding, so callers reach that part's children through the nested
 * binding. Any absent ID stops binding with a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveRoomAdminListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView avatar;

  @NonNull
  public final IncludeUserGenderAgeColorBinding idUserGendarAgeLv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MicoTextView username;

  @NonNull
  public final LiveLevelImageView wealthLevel;

  private ItemLiveRoomAdminListBinding(@NonNull RelativeLayout rootView,
      @NonNull LibxFrescoImageView avatar, @NonNull IncludeUserGenderAgeColorBinding idUserGendarAgeLv,
      @NonNull ImageView ivDelete, @NonNull MicoTextView username,
      @NonNull LiveLevelImageView wealthLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.idUserGendarAgeLv = idUserGendarAgeLv;
    this.ivDelete = ivDelete;
    this.username = username;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomAdminListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = IdRes.avatar;
      LibxFrescoImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.idUserGendarAgeLv;
      // Typed as a plain View because only its presence is checked here; its contents are resolved
      // by the nested bind on the next step.
      View idUserGendarAgeLv = rootView.findViewById(id);
      if (idUserGendarAgeLv == null) {
        break missingId;
      }
      // The nested binding is built before ivDelete, username and wealthLevel are checked. If one
      // of those is missing, the nested binding is created and then dropped when the exception is
      // thrown.
      IncludeUserGenderAgeColorBinding binding_idUserGendarAgeLv = IncludeUserGenderAgeColorBinding.bind(idUserGendarAgeLv);

      id = IdRes.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdRes.username;
      MicoTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = IdRes.wealthLevel;
      LiveLevelImageView wealthLevel = rootView.findViewById(id);
      if (wealthLevel == null) {
        break missingId;
      }

      // The returned object stores the nested binding in idUserGendarAgeLv; the bare included view
      // is not kept as a field.
      return new ItemLiveRoomAdminListBinding((RelativeLayout) rootView, avatar,
          binding_idUserGendarAgeLv, ivDelete, username, wealthLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveRoomAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated layout root, not parent, so bind
    // searches the right tree; addView then attaches it only on request.
    View root = inflater.inflate(LayoutIdRes.itemLiveRoomAdminList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
