/*
 * Holds typed references to the views of the fragment_email_to_setpasw layout, whose root is a
 * LinearLayout. These are a confirm button, a MicoEditText for the new password and a
 * MultiStatusImageView. inflate builds the tree and calls bind, which looks up the three views in
 * order. bind returns a binding only if all three exist, and otherwise throws naming the first
 * missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class FragmentEmailToSetpaswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idConfirmBtn;

  @NonNull
  public final MicoEditText idNewPswEt;

  @NonNull
  public final MultiStatusImageView idPswStatusMsiv;

  private FragmentEmailToSetpaswBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idConfirmBtn, @NonNull MicoEditText idNewPswEt,
      @NonNull MultiStatusImageView idPswStatusMsiv) {
    this.rootView = rootView;
    this.idConfirmBtn = idConfirmBtn;
    this.idNewPswEt = idNewPswEt;
    this.idPswStatusMsiv = idPswStatusMsiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailToSetpaswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailToSetpaswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(LayoutRes2.fragment_email_to_setpasw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailToSetpaswBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if id_confirm_btn is found but id_new_psw_et
    // is not, the break leaves id at id_new_psw_et, and the message names that resource.
    missingId: {
      id = IdRes2.id_confirm_btn;
      MicoTextView idConfirmBtn = rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      id = IdRes2.id_new_psw_et;
      MicoEditText idNewPswEt = rootView.findViewById(id);
      if (idNewPswEt == null) {
        break missingId;
      }

      id = IdRes2.id_psw_status_msiv;
      MultiStatusImageView idPswStatusMsiv = rootView.findViewById(id);
      if (idPswStatusMsiv == null) {
        break missingId;
      }

      // All three views are non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentEmailToSetpaswBinding((LinearLayout) rootView, idConfirmBtn, idNewPswEt,
          idPswStatusMsiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
