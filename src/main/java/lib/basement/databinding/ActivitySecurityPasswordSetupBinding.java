/*
 * Wraps the tree inflated from LayoutIdRes.activity_security_password_setup and exposes two
 * MicoTextView fields, a MicoEditText and a MultiStatusImageView. Both inflate overloads lead into
 * bind. bind resolves the four ids in a fixed order and only then calls the private constructor. A
 * missing view becomes a NullPointerException naming the first absent id, so any returned binding
 * has all four fields set.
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

/** Binds activity_security_password_setup: the views that its screen reads. */
public final class ActivitySecurityPasswordSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MicoTextView like idSummaryTextTv; the two differ only by the id that bind looks up.
   */
  @NonNull
  public final MicoTextView idConfirmBtn;

  @NonNull
  public final MicoEditText idInputEditText;

  @NonNull
  public final MultiStatusImageView idPswStatusMsiv;

  @NonNull
  public final MicoTextView idSummaryTextTv;

  private ActivitySecurityPasswordSetupBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idConfirmBtn, @NonNull MicoEditText idInputEditText, @NonNull MultiStatusImageView idPswStatusMsiv, @NonNull MicoTextView idSummaryTextTv) {
    this.rootView = rootView;
    this.idConfirmBtn = idConfirmBtn;
    this.idInputEditText = idInputEditText;
    this.idPswStatusMsiv = idPswStatusMsiv;
    this.idSummaryTextTv = idSummaryTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attaching separately keeps the layout params from parent
   * but leaves adding the view to the explicit addView call.
   */
  @NonNull
  public static ActivitySecurityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_security_password_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPasswordSetupBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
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

      // Last of four checks. When it is reached, the three views before it were all found, so a
      // failure here reports id_summary_text_tv.
      id = IdRes.id_summary_text_tv;
      MicoTextView idSummaryTextTv = rootView.findViewById(id);
      if (idSummaryTextTv == null) {
        break missingId;
      }

      // Views are passed in lookup order, which matches the constructor's parameter order.
      return new ActivitySecurityPasswordSetupBinding((LinearLayout) rootView, idConfirmBtn, idInputEditText, idPswStatusMsiv, idSummaryTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
