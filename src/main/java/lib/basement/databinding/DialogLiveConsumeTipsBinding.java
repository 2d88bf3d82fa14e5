/*
 * Binds the consume-tips dialog layout, dialog_live_consume_tips, whose LinearLayout root holds
 * cancel, confirm and content text views plus a Fresco-backed image view. inflate creates the view
 * tree, and bind finds the four children in that order, giving up with a NullPointerException on
 * the first one that is absent. The holder's fields are final and are set once by the private
 * constructor, which only bind calls.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogLiveConsumeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView idDialogCancelBtn;

  @NonNull
  public final LibxTextView idDialogConfirmBtn;

  @NonNull
  public final LibxTextView idDialogContentTv;

  @NonNull
  public final LibxFrescoImageView idDialogSummaryIv;

  private DialogLiveConsumeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView idDialogCancelBtn, @NonNull LibxTextView idDialogConfirmBtn,
      @NonNull LibxTextView idDialogContentTv, @NonNull LibxFrescoImageView idDialogSummaryIv) {
    this.rootView = rootView;
    this.idDialogCancelBtn = idDialogCancelBtn;
    this.idDialogConfirmBtn = idDialogConfirmBtn;
    this.idDialogContentTv = idDialogContentTv;
    this.idDialogSummaryIv = idDialogSummaryIv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveConsumeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveConsumeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so the value returned is
    // the dialog root itself; when attachToParent is true it is added to parent here, and parent
    // must then be non-null.
    View root = inflater.inflate(LayoutIdRes.dialog_live_consume_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveConsumeTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a break jumps out, the throw below
    // names exactly the view that failed, e.g. id_dialog_summary_iv if only the image is absent.
    missingId: {
      id = IdRes.id_dialog_cancel_btn;
      LibxTextView idDialogCancelBtn = rootView.findViewById(id);
      if (idDialogCancelBtn == null) {
        break missingId;
      }

      id = IdRes.id_dialog_confirm_btn;
      LibxTextView idDialogConfirmBtn = rootView.findViewById(id);
      if (idDialogConfirmBtn == null) {
        break missingId;
      }

      id = IdRes.id_dialog_content_tv;
      LibxTextView idDialogContentTv = rootView.findViewById(id);
      if (idDialogContentTv == null) {
        break missingId;
      }

      id = IdRes.id_dialog_summary_iv;
      LibxFrescoImageView idDialogSummaryIv = rootView.findViewById(id);
      if (idDialogSummaryIv == null) {
        break missingId;
      }

      return new DialogLiveConsumeTipsBinding((LinearLayout) rootView, idDialogCancelBtn,
          idDialogConfirmBtn, idDialogContentTv, idDialogSummaryIv);
    }
    // Converting the int to its package:id/entry name makes the failure readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
