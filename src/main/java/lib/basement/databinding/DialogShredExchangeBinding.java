/*
 * Binds the dialog_shred_exchange layout, whose root must be a FrameLayout, to eight child views:
 * a close icon, an exchange button, four LibxTextView texts, a Fresco image and a blank View. Both
 * inflate overloads inflate the layout detached and hand the root to bind. bind looks the ids up
 * one after another and returns a binding only if all eight are present; otherwise it throws for
 * the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogShredExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idDialogCloseIv;

  /**
   * Typed as LibxTextView; a view of another class under this id fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final LibxTextView idExchangeBtn;

  @NonNull
  public final LibxTextView idShredDescTv;

  @NonNull
  public final LibxFrescoImageView idShredImgIv;

  @NonNull
  public final LibxTextView idShredNeedTv;

  @NonNull
  public final LibxTextView idShredOwnTv;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View idTopBlankView;

  /**
   * Looked up under IdRes.is_shred_name_tv, the last of the eight ids bind checks.
   */
  @NonNull
  public final LibxTextView isShredNameTv;

  /**
   * Private; instances exist only after bind has found all eight views.
   */
  private DialogShredExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idDialogCloseIv, @NonNull LibxTextView idExchangeBtn,
      @NonNull LibxTextView idShredDescTv, @NonNull LibxFrescoImageView idShredImgIv,
      @NonNull LibxTextView idShredNeedTv, @NonNull LibxTextView idShredOwnTv,
      @NonNull View idTopBlankView, @NonNull LibxTextView isShredNameTv) {
    this.rootView = rootView;
    this.idDialogCloseIv = idDialogCloseIv;
    this.idExchangeBtn = idExchangeBtn;
    this.idShredDescTv = idShredDescTv;
    this.idShredImgIv = idShredImgIv;
    this.idShredNeedTv = idShredNeedTv;
    this.idShredOwnTv = idShredOwnTv;
    this.idTopBlankView = idTopBlankView;
    this.isShredNameTv = isShredNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShredExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShredExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the layout root, not the parent, goes to
    // bind; attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.dialog_shred_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShredExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // On a break, id still holds the id whose lookup returned null. For example, with
    // id_shred_need_tv absent, the first four lookups pass, id equals IdRes.id_shred_need_tv at
    // the message, and id_shred_own_tv and the two later ids are never checked.
    missingId: {
      id = IdRes.id_dialog_close_iv;
      ImageView idDialogCloseIv = rootView.findViewById(id);
      if (idDialogCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_exchange_btn;
      LibxTextView idExchangeBtn = rootView.findViewById(id);
      if (idExchangeBtn == null) {
        break missingId;
      }

      id = IdRes.id_shred_desc_tv;
      LibxTextView idShredDescTv = rootView.findViewById(id);
      if (idShredDescTv == null) {
        break missingId;
      }

      id = IdRes.id_shred_img_iv;
      LibxFrescoImageView idShredImgIv = rootView.findViewById(id);
      if (idShredImgIv == null) {
        break missingId;
      }

      id = IdRes.id_shred_need_tv;
      LibxTextView idShredNeedTv = rootView.findViewById(id);
      if (idShredNeedTv == null) {
        break missingId;
      }

      id = IdRes.id_shred_own_tv;
      LibxTextView idShredOwnTv = rootView.findViewById(id);
      if (idShredOwnTv == null) {
        break missingId;
      }

      id = IdRes.id_top_blank_view;
      View idTopBlankView = rootView.findViewById(id);
      if (idTopBlankView == null) {
        break missingId;
      }

      id = IdRes.is_shred_name_tv;
      LibxTextView isShredNameTv = rootView.findViewById(id);
      if (isShredNameTv == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a non-FrameLayout root throws
      // ClassCastException here.
      return new DialogShredExchangeBinding((FrameLayout) rootView, idDialogCloseIv, idExchangeBtn,
          idShredDescTv, idShredImgIv, idShredNeedTv, idShredOwnTv, idTopBlankView,
          isShredNameTv);
    }
    // getResourceName gives the id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
