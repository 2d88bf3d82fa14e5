/*
 * Binds the verification-code include under a ScrollView root: a next text, a phone number text, a
 * JustFocusEditText code field, an inner LinearLayout and a send-code text. inflate creates the
 * tree and calls bind. bind checks the five children by ID in a fixed order and returns the holder
 * only when all of them exist. The first absent child ends the search and is reported by resource
 * name in a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.app.IdRes2;
import res.app.LayoutRes2;

import widget.ui.textview.JustFocusEditText;
import widget.ui.textview.MicoTextView;

public final class IncludeAuthPhoneVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MicoTextView idPhoneNext;

  @NonNull
  public final MicoTextView idPhonePhoneNumTv;

  @NonNull
  public final JustFocusEditText idPhoneVerificationEt;

  /**
   * Despite its name, this is a child LinearLayout found by ID, separate from the ScrollView that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout idPhoneVerificationRootView;

  @NonNull
  public final MicoTextView idPhoneVerificationSendCodeTv;

  /**
   * Called only from bind, once every view is known to be non-null.
   */
  private IncludeAuthPhoneVerificationLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MicoTextView idPhoneNext, @NonNull MicoTextView idPhonePhoneNumTv,
      @NonNull JustFocusEditText idPhoneVerificationEt,
      @NonNull LinearLayout idPhoneVerificationRootView,
      @NonNull MicoTextView idPhoneVerificationSendCodeTv) {
    this.rootView = rootView;
    this.idPhoneNext = idPhoneNext;
    this.idPhonePhoneNumTv = idPhonePhoneNumTv;
    this.idPhoneVerificationEt = idPhoneVerificationEt;
    this.idPhoneVerificationRootView = idPhoneVerificationRootView;
    this.idPhoneVerificationSendCodeTv = idPhoneVerificationSendCodeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthPhoneVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthPhoneVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the layout root, not the parent, is returned; the parent
    // is still used for layout params.
    View root = inflater.inflate(LayoutRes2.include_auth_phone_verification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthPhoneVerificationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step sets id first. If id_phone_verification_root_view is absent, checks one to three
    // pass, the fourth breaks, and that ID is the one reported.
    missingId: {
      id = IdRes2.id_phone_next;
      MicoTextView idPhoneNext = rootView.findViewById(id);
      if (idPhoneNext == null) {
        break missingId;
      }

      id = IdRes2.id_phone_phone_num_tv;
      MicoTextView idPhonePhoneNumTv = rootView.findViewById(id);
      if (idPhonePhoneNumTv == null) {
        break missingId;
      }

      id = IdRes2.id_phone_verification_et;
      JustFocusEditText idPhoneVerificationEt = rootView.findViewById(id);
      if (idPhoneVerificationEt == null) {
        break missingId;
      }

      id = IdRes2.id_phone_verification_root_view;
      LinearLayout idPhoneVerificationRootView = rootView.findViewById(id);
      if (idPhoneVerificationRootView == null) {
        break missingId;
      }

      id = IdRes2.id_phone_verification_send_code_tv;
      MicoTextView idPhoneVerificationSendCodeTv = rootView.findViewById(id);
      if (idPhoneVerificationSendCodeTv == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root must be a ScrollView or the cast fails.
      return new IncludeAuthPhoneVerificationLayoutBinding((ScrollView) rootView, idPhoneNext,
          idPhonePhoneNumTv, idPhoneVerificationEt, idPhoneVerificationRootView,
          idPhoneVerificationSendCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
