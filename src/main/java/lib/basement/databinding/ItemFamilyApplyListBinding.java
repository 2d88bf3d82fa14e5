/*
 * Wraps an inflated item_family_apply_list view tree in an object that holds typed references to
 * its RelativeLayout root and eight child views, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind. bind resolves every child once and either returns a complete
 * binding or throws. The fields are final and set only in the private constructor, which only bind
 * calls after its null checks, so a binding never holds a null view.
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

import com.live.level.widget.LiveLevelImageView;
import com.google.android.flexbox.FlexboxLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemFamilyApplyListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout idFlexbox;

  @NonNull
  public final LiveLevelImageView imgLevel;

  @NonNull
  public final LibxFrescoImageView ivAccept;

  @NonNull
  public final LibxFrescoImageView ivProfile;

  @NonNull
  public final LibxFrescoImageView ivRefuse;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final MicoTextView tvDesc;

  @NonNull
  public final MicoTextView tvName;

  private ItemFamilyApplyListBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout idFlexbox, @NonNull LiveLevelImageView imgLevel,
      @NonNull LibxFrescoImageView ivAccept, @NonNull LibxFrescoImageView ivProfile,
      @NonNull LibxFrescoImageView ivRefuse, @NonNull LinearLayout llInfo,
      @NonNull MicoTextView tvDesc, @NonNull MicoTextView tvName) {
    this.rootView = rootView;
    this.idFlexbox = idFlexbox;
    this.imgLevel = imgLevel;
    this.ivAccept = ivAccept;
    this.ivProfile = ivProfile;
    this.ivRefuse = ivRefuse;
    this.llInfo = llInfo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it; attaching is then done explicitly just below.
    View root = inflater.inflate(LayoutIdRes.item_family_apply_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so parent must
      // be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyApplyListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; for example, a missing accept view leaves id at IdRes.iv_accept for the message
      // below.
      id = IdRes.id_flexbox;
      // Each cast assumes the view under this id has the declared type; a view of another type
      // throws ClassCastException instead of being reported as missing.
      FlexboxLayout idFlexbox = (FlexboxLayout) rootView.findViewById(id);
      if (idFlexbox == null) {
        break missingId;
      }

      id = IdRes.img_level;
      LiveLevelImageView imgLevel = (LiveLevelImageView) rootView.findViewById(id);
      if (imgLevel == null) {
        break missingId;
      }

      id = IdRes.iv_accept;
      LibxFrescoImageView ivAccept = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivAccept == null) {
        break missingId;
      }

      id = IdRes.iv_profile;
      LibxFrescoImageView ivProfile = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = IdRes.iv_refuse;
      LibxFrescoImageView ivRefuse = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = IdRes.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = IdRes.tv_desc;
      MicoTextView tvDesc = (MicoTextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      MicoTextView tvName = (MicoTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemFamilyApplyListBinding((RelativeLayout) rootView, idFlexbox, imgLevel,
          ivAccept, ivProfile, ivRefuse, llInfo, tvDesc, tvName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
