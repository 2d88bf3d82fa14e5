/*
 * Binds activity_account_phonebind_show to four typed views under its LinearLayout root. inflate
 * builds the tree and calls bind, and bind may also be applied directly to a root inflated
 * elsewhere. A missing id ends binding with a NullPointerException that names the first one not
 * found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_account_phonebind_show: the views that its screen reads. */
public final class ActivityAccountPhonebindShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idBindAccountTv;

  @NonNull
  public final LibxFrescoImageView idLogoIv;

  @NonNull
  public final FrameLayout idPhoneResetFl;

  @NonNull
  public final FrameLayout idPswResetFl;

  /**
   * Only bind calls this, after its four null checks pass.
   */
  private ActivityAccountPhonebindShowBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idBindAccountTv, @NonNull LibxFrescoImageView idLogoIv, @NonNull FrameLayout idPhoneResetFl, @NonNull FrameLayout idPswResetFl) {
    this.rootView = rootView;
    this.idBindAccountTv = idBindAccountTv;
    this.idLogoIv = idLogoIv;
    this.idPhoneResetFl = idPhoneResetFl;
    this.idPswResetFl = idPswResetFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPhonebindShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPhonebindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attachment is separate, so the
    // returned view is the layout root.
    View root = inflater.inflate(LayoutIdRes.activity_account_phonebind_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPhonebindShowBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Example: for a root missing only id_phone_reset_fl, the first two lookups succeed, id
      // becomes IdRes.id_phone_reset_fl, the null check breaks, and id_psw_reset_fl is never
      // searched.
      id = IdRes.id_bind_account_tv;
      MicoTextView idBindAccountTv = rootView.findViewById(id);
      if (idBindAccountTv == null) {
        break missingId;
      }

      id = IdRes.id_logo_iv;
      LibxFrescoImageView idLogoIv = rootView.findViewById(id);
      if (idLogoIv == null) {
        break missingId;
      }

      id = IdRes.id_phone_reset_fl;
      FrameLayout idPhoneResetFl = rootView.findViewById(id);
      if (idPhoneResetFl == null) {
        break missingId;
      }

      id = IdRes.id_psw_reset_fl;
      FrameLayout idPswResetFl = rootView.findViewById(id);
      if (idPswResetFl == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root, matching the getRoot return type.
      return new ActivityAccountPhonebindShowBinding((LinearLayout) rootView, idBindAccountTv, idLogoIv, idPhoneResetFl, idPswResetFl);
    }
    // The id is turned into its resource name only on failure, so the success path does no
    // resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
