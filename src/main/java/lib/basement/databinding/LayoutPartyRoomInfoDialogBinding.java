/*
 * Binds a ConstraintLayout-rooted dialog layout by resolving twelve children into final public
 * fields: one MicoEditText, eight MicoTextViews, two ImageViews and one LibxFrescoImageView. Both
 * inflate overloads end in bind, which checks each id in turn and either constructs the holder or
 * throws a NullPointerException naming the first absent view. The holder only caches these
 * references; it sets no listeners and changes no view state.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;

public final class LayoutPartyRoomInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MicoEditText edTitle;

  @NonNull
  public final MicoTextView host;

  @NonNull
  public final MicoTextView hostDivider;

  /**
   * This public field is named id, but inside bind the int local id tracks the missing resource,
   * so the view is held in id_ there before being stored here.
   */
  @NonNull
  public final MicoTextView id;

  @NonNull
  public final MicoTextView idDivider;

  @NonNull
  public final MicoTextView info;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPartyCamera;

  @NonNull
  public final LibxFrescoImageView ivThumb;

  @NonNull
  public final MicoTextView save;

  @NonNull
  public final MicoTextView title;

  @NonNull
  public final MicoTextView tvId;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument
   * non-null.
   */
  private LayoutPartyRoomInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MicoEditText edTitle, @NonNull MicoTextView host, @NonNull MicoTextView hostDivider,
      @NonNull MicoTextView id, @NonNull MicoTextView idDivider, @NonNull MicoTextView info,
      @NonNull ImageView ivCover, @NonNull ImageView ivPartyCamera,
      @NonNull LibxFrescoImageView ivThumb, @NonNull MicoTextView save, @NonNull MicoTextView title,
      @NonNull MicoTextView tvId) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.host = host;
    this.hostDivider = hostDivider;
    this.id = id;
    this.idDivider = idDivider;
    this.info = info;
    this.ivCover = ivCover;
    this.ivPartyCamera = ivPartyCamera;
    this.ivThumb = ivThumb;
    this.save = save;
    this.title = title;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then attached by hand when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_party_room_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartyRoomInfoDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // Every break path assigns the int id first, so the code after the block can read it; the
    // success path returns from inside the block.
    missingId: {
      MicoEditText edTitle = rootView.findViewById(IdRes.ed_title);
      if (edTitle == null) {
        id = IdRes.ed_title;
        break missingId;
      }
      MicoTextView host = rootView.findViewById(IdRes.host);
      if (host == null) {
        id = IdRes.host;
        break missingId;
      }
      MicoTextView hostDivider = rootView.findViewById(IdRes.host_divider);
      if (hostDivider == null) {
        id = IdRes.host_divider;
        break missingId;
      }
      // Named id_ because the int id local already holds that name; the view still ends up in the
      // public field id.
      MicoTextView id_ = rootView.findViewById(IdRes.id);
      if (id_ == null) {
        id = IdRes.id;
        break missingId;
      }
      MicoTextView idDivider = rootView.findViewById(IdRes.id_divider);
      if (idDivider == null) {
        id = IdRes.id_divider;
        break missingId;
      }
      MicoTextView info = rootView.findViewById(IdRes.info);
      if (info == null) {
        id = IdRes.info;
        break missingId;
      }
      ImageView ivCover = rootView.findViewById(IdRes.iv_cover);
      if (ivCover == null) {
        id = IdRes.iv_cover;
        break missingId;
      }
      ImageView ivPartyCamera = rootView.findViewById(IdRes.iv_party_camera);
      if (ivPartyCamera == null) {
        id = IdRes.iv_party_camera;
        break missingId;
      }
      LibxFrescoImageView ivThumb = rootView.findViewById(IdRes.iv_thumb);
      if (ivThumb == null) {
        id = IdRes.iv_thumb;
        break missingId;
      }
      MicoTextView save = rootView.findViewById(IdRes.save);
      if (save == null) {
        id = IdRes.save;
        break missingId;
      }
      // Uses the same IdRes.title as the rank-list binding. The lookup is scoped to this root, so
      // the two layouts do not interfere.
      MicoTextView title = rootView.findViewById(IdRes.title);
      if (title == null) {
        id = IdRes.title;
        break missingId;
      }
      MicoTextView tvId = rootView.findViewById(IdRes.tv_id);
      if (tvId == null) {
        id = IdRes.tv_id;
        break missingId;
      }
      // The argument order must match the constructor's parameter order; id_ takes the slot of the
      // id field, between hostDivider and idDivider.
      return new LayoutPartyRoomInfoDialogBinding((ConstraintLayout) rootView, edTitle, host,
          hostDivider, id_, idDivider, info, ivCover, ivPartyCamera, ivThumb, save, title, tvId);
    }
    // Runs only after a break, because on success the return inside the block exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
