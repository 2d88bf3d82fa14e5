/*
 * Binds a LinearLayout-rooted layout of twenty views: account rows, a bind action frame, a logo, a
 * status layout, a progress bar, a status text and nine phone-number copy text views. Both inflate
 * overloads go through bind. bind searches for each of the twenty ids in declaration order and
 * either returns a binding holding every view or throws a NullPointerException naming the first id
 * it could not find. No child is an include, so each field is the view itself as found in the
 * root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_payoneer_binding: the views that its screen reads. */
public final class FragmentPayoneerBindingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Outer account container. idAccountIdContainerLl is a separate LinearLayout looked up on its
   * own, and bind does not check whether one contains the other.
   */
  @NonNull
  public final LinearLayout idAccountContainerLl;

  @NonNull
  public final LinearLayout idAccountIdContainerLl;

  @NonNull
  public final MicoTextView idAccountIdPreTv;

  @NonNull
  public final MicoTextView idAccountIdTv;

  @NonNull
  public final MicoTextView idAccountTv;

  @NonNull
  public final FrameLayout idBindActionFl;

  @NonNull
  public final MicoTextView idContactWithPayoneerBtn;

  @NonNull
  public final ImageView idLogoIv;

  /**
   * Found by id like the others; bind only requires it to exist and sets no state on it or on any
   * other view.
   */
  @NonNull
  public final MultiStatusLayout idMultiStatusLayout;

  /**
   * First of nine phone-number copy views, each a separate required id; removing any one from the
   * layout makes bind throw.
   */
  @NonNull
  public final MicoTextView idPhoneNumberCopy1Btn;

  @NonNull
  public final MicoTextView idPhoneNumberCopy2Btn;

  @NonNull
  public final MicoTextView idPhoneNumberCopy3Btn;

  @NonNull
  public final MicoTextView idPhoneNumberCopyHk;

  @NonNull
  public final MicoTextView idPhoneNumberCopyRu;

  @NonNull
  public final MicoTextView idPhoneNumberCopyTw;

  @NonNull
  public final MicoTextView idPhoneNumberCopyUn;

  @NonNull
  public final MicoTextView idPhoneNumberCopyUsa;

  @NonNull
  public final MicoTextView idPhoneNumberCopyUsaInternational;

  @NonNull
  public final ProgressBar idProgressView;

  @NonNull
  public final MicoTextView idStatusDescTv;

  /**
   * Private, so the only way to build one is bind, after all twenty lookups succeeded; the
   * constructor stores the references without checks.
   */
  private FragmentPayoneerBindingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idAccountContainerLl, @NonNull LinearLayout idAccountIdContainerLl, @NonNull MicoTextView idAccountIdPreTv, @NonNull MicoTextView idAccountIdTv, @NonNull MicoTextView idAccountTv, @NonNull FrameLayout idBindActionFl, @NonNull MicoTextView idContactWithPayoneerBtn, @NonNull ImageView idLogoIv, @NonNull MultiStatusLayout idMultiStatusLayout, @NonNull MicoTextView idPhoneNumberCopy1Btn, @NonNull MicoTextView idPhoneNumberCopy2Btn, @NonNull MicoTextView idPhoneNumberCopy3Btn, @NonNull MicoTextView idPhoneNumberCopyHk, @NonNull MicoTextView idPhoneNumberCopyRu, @NonNull MicoTextView idPhoneNumberCopyTw, @NonNull MicoTextView idPhoneNumberCopyUn, @NonNull MicoTextView idPhoneNumberCopyUsa, @NonNull MicoTextView idPhoneNumberCopyUsaInternational, @NonNull ProgressBar idProgressView, @NonNull MicoTextView idStatusDescTv) {
    this.rootView = rootView;
    this.idAccountContainerLl = idAccountContainerLl;
    this.idAccountIdContainerLl = idAccountIdContainerLl;
    this.idAccountIdPreTv = idAccountIdPreTv;
    this.idAccountIdTv = idAccountIdTv;
    this.idAccountTv = idAccountTv;
    this.idBindActionFl = idBindActionFl;
    this.idContactWithPayoneerBtn = idContactWithPayoneerBtn;
    this.idLogoIv = idLogoIv;
    this.idMultiStatusLayout = idMultiStatusLayout;
    this.idPhoneNumberCopy1Btn = idPhoneNumberCopy1Btn;
    this.idPhoneNumberCopy2Btn = idPhoneNumberCopy2Btn;
    this.idPhoneNumberCopy3Btn = idPhoneNumberCopy3Btn;
    this.idPhoneNumberCopyHk = idPhoneNumberCopyHk;
    this.idPhoneNumberCopyRu = idPhoneNumberCopyRu;
    this.idPhoneNumberCopyTw = idPhoneNumberCopyTw;
    this.idPhoneNumberCopyUn = idPhoneNumberCopyUn;
    this.idPhoneNumberCopyUsa = idPhoneNumberCopyUsa;
    this.idPhoneNumberCopyUsaInternational = idPhoneNumberCopyUsaInternational;
    this.idProgressView = idProgressView;
    this.idStatusDescTv = idStatusDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoneerBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoneerBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(LayoutIdRes.fragment_payoneer_binding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoneerBindingBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // The order of lookups decides the report. If idLogoIv and idStatusDescTv are both absent, the
    // search stops at id_logo_iv, the eighth lookup, and id_status_desc_tv is never tried.
    missingId: {
      // id is set before every findViewById, so the value left after a break is the id that just
      // failed.
      id = IdRes.id_account_container_ll;
      LinearLayout idAccountContainerLl = rootView.findViewById(id);
      if (idAccountContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_account_id_container_ll;
      LinearLayout idAccountIdContainerLl = rootView.findViewById(id);
      if (idAccountIdContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_account_id_pre_tv;
      MicoTextView idAccountIdPreTv = rootView.findViewById(id);
      if (idAccountIdPreTv == null) {
        break missingId;
      }

      id = IdRes.id_account_id_tv;
      MicoTextView idAccountIdTv = rootView.findViewById(id);
      if (idAccountIdTv == null) {
        break missingId;
      }

      id = IdRes.id_account_tv;
      MicoTextView idAccountTv = rootView.findViewById(id);
      if (idAccountTv == null) {
        break missingId;
      }

      id = IdRes.id_bind_action_fl;
      FrameLayout idBindActionFl = rootView.findViewById(id);
      if (idBindActionFl == null) {
        break missingId;
      }

      id = IdRes.id_contact_with_payoneer_btn;
      MicoTextView idContactWithPayoneerBtn = rootView.findViewById(id);
      if (idContactWithPayoneerBtn == null) {
        break missingId;
      }

      id = IdRes.id_logo_iv;
      ImageView idLogoIv = rootView.findViewById(id);
      if (idLogoIv == null) {
        break missingId;
      }

      id = IdRes.id_multi_status_layout;
      MultiStatusLayout idMultiStatusLayout = rootView.findViewById(id);
      if (idMultiStatusLayout == null) {
        break missingId;
      }

      // The nine copy views are checked one after another. A missing id_phone_number_copy_tw ends
      // the search at the fifteenth lookup, after fourteen successes.
      id = IdRes.id_phone_number_copy1_btn;
      MicoTextView idPhoneNumberCopy1Btn = rootView.findViewById(id);
      if (idPhoneNumberCopy1Btn == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy2_btn;
      MicoTextView idPhoneNumberCopy2Btn = rootView.findViewById(id);
      if (idPhoneNumberCopy2Btn == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy3_btn;
      MicoTextView idPhoneNumberCopy3Btn = rootView.findViewById(id);
      if (idPhoneNumberCopy3Btn == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy_hk;
      MicoTextView idPhoneNumberCopyHk = rootView.findViewById(id);
      if (idPhoneNumberCopyHk == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy_ru;
      MicoTextView idPhoneNumberCopyRu = rootView.findViewById(id);
      if (idPhoneNumberCopyRu == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy_tw;
      MicoTextView idPhoneNumberCopyTw = rootView.findViewById(id);
      if (idPhoneNumberCopyTw == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy_un;
      MicoTextView idPhoneNumberCopyUn = rootView.findViewById(id);
      if (idPhoneNumberCopyUn == null) {
        break missingId;
      }

      id = IdRes.id_phone_number_copy_usa;
      MicoTextView idPhoneNumberCopyUsa = rootView.findViewById(id);
      if (idPhoneNumberCopyUsa == null) {
        break missingId;
      }

      // id_phone_number_copy_usa and id_phone_number_copy_usa_international are distinct ids,
      // looked up separately; both must exist.
      id = IdRes.id_phone_number_copy_usa_international;
      MicoTextView idPhoneNumberCopyUsaInternational = rootView.findViewById(id);
      if (idPhoneNumberCopyUsaInternational == null) {
        break missingId;
      }

      // The progress view is required like every other child, whether or not it is visible.
      id = IdRes.id_progress_view;
      ProgressBar idProgressView = rootView.findViewById(id);
      if (idProgressView == null) {
        break missingId;
      }

      id = IdRes.id_status_desc_tv;
      MicoTextView idStatusDescTv = rootView.findViewById(id);
      if (idStatusDescTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPayoneerBindingBinding((LinearLayout) rootView, idAccountContainerLl, idAccountIdContainerLl, idAccountIdPreTv, idAccountIdTv, idAccountTv, idBindActionFl, idContactWithPayoneerBtn, idLogoIv, idMultiStatusLayout, idPhoneNumberCopy1Btn, idPhoneNumberCopy2Btn, idPhoneNumberCopy3Btn, idPhoneNumberCopyHk, idPhoneNumberCopyRu, idPhoneNumberCopyTw, idPhoneNumberCopyUn, idPhoneNumberCopyUsa, idPhoneNumberCopyUsaInternational, idProgressView, idStatusDescTv);
    }
    // Converts the failed numeric id to its resource name for the message. This runs only after a
    // break, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
