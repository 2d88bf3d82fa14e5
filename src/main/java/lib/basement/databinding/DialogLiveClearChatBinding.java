/*
 * Holds the two text buttons of the clear-chat dialog layout, dialog_live_clear_chat. inflate
 * builds the layout and passes its root to bind, which looks up the cancel button and then the
 * confirm button, and only then constructs the holder. A missing button ends binding with a
 * NullPointerException naming its id, so both fields are non-null in any returned instance.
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

import widget.ui.textview.MicoTextView;

public final class DialogLiveClearChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idCancelBtn;

  @NonNull
  public final MicoTextView idConfirmBtn;

  private DialogLiveClearChatBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idCancelBtn, @NonNull MicoTextView idConfirmBtn) {
    this.rootView = rootView;
    this.idCancelBtn = idCancelBtn;
    this.idConfirmBtn = idConfirmBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveClearChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveClearChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's own root for bind;
    // attaching happens afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialog_live_clear_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveClearChatBinding bind(@NonNull View rootView) {
    int id;
    // Cancel is checked first, so a layout lacking both buttons reports id_cancel_btn.
    missingId: {
      id = IdRes.id_cancel_btn;
      MicoTextView idCancelBtn = rootView.findViewById(id);
      if (idCancelBtn == null) {
        break missingId;
      }

      id = IdRes.id_confirm_btn;
      MicoTextView idConfirmBtn = rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLiveClearChatBinding((LinearLayout) rootView, idCancelBtn, idConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
