/*
 * Binds the activity_account_email_unbind layout, exposing idConfirmBtn, idInputEditText and
 * idPswStatusMsiv as typed fields. Callers get an instance only through inflate or bind, since the
 * constructor is private, and both inflate paths end in bind. bind checks the three ids in a fixed
 * order and stops at the first one not found, turning its resource id into a name for the
 * exception message.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_account_email_unbind: the views that its screen reads. */
public final class ActivityAccountEmailUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idConfirmBtn;

  @NonNull
  public final MicoEditText idInputEditText;

  @NonNull
  public final MultiStatusImageView idPswStatusMsiv;

  private ActivityAccountEmailUnbindBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idConfirmBtn, @NonNull MicoEditText idInputEditText, @NonNull MultiStatusImageView idPswStatusMsiv) {
    this.rootView = rootView;
    this.idConfirmBtn = idConfirmBtn;
    this.idInputEditText = idInputEditText;
    this.idPswStatusMsiv = idPswStatusMsiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEmailUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEmailUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while still returning the root, not the parent.
    View root = inflater.inflate(LayoutIdRes.activity_account_email_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEmailUnbindBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Lookups run in field order. If both id_input_edit_text and id_psw_status_msiv are absent,
      // the message names only id_input_edit_text.
      id = IdRes.id_confirm_btn;
      MicoTextView idConfirmBtn = rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      id = IdRes.id_input_edit_text;
      MicoEditText idInputEditText = rootView.findViewById(id);
      if (idInputEditText == null) {
        break missingId;
      }

      id = IdRes.id_psw_status_msiv;
      MultiStatusImageView idPswStatusMsiv = rootView.findViewById(id);
      if (idPswStatusMsiv == null) {
        break missingId;
      }

      return new ActivityAccountEmailUnbindBinding((LinearLayout) rootView, idConfirmBtn, idInputEditText, idPswStatusMsiv);
    }
    // id still holds the failed lookup's id here, because every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
