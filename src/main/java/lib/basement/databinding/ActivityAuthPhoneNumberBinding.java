/*
 * Binds the activity_auth_phone_number layout, rooted at a LoginRootLayout, to six required
 * children. inflate creates the view tree and passes its root to bind. bind looks up the ids one
 * by one in field order and stops at the first miss, throwing with that id's resource name;
 * otherwise it builds a holder of final references.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.LibxEditText;

import com.biz.auth.widget.LoginRootLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import widget.ui.view.MultiStatusImageView;

public final class ActivityAuthPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LoginRootLayout rootView;

  @NonNull
  public final LibxTextView idEnterPhoneTv;

  @NonNull
  public final MultiStatusImageView idNextStepMsiv;

  /**
   * The area code container and its text view are separate fields with their own ids, and bind
   * requires both.
   */
  @NonNull
  public final LinearLayout idPhoneAreaCodeLl;

  @NonNull
  public final LibxTextView idPhoneAreaCodeTv;

  @NonNull
  public final LibxEditText idPhonePhoneNumEt;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  /**
   * Private; bind calls it only after all six lookups returned non-null.
   */
  private ActivityAuthPhoneNumberBinding(@NonNull LoginRootLayout rootView,
      @NonNull LibxTextView idEnterPhoneTv, @NonNull MultiStatusImageView idNextStepMsiv,
      @NonNull LinearLayout idPhoneAreaCodeLl, @NonNull LibxTextView idPhoneAreaCodeTv,
      @NonNull LibxEditText idPhonePhoneNumEt, @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idEnterPhoneTv = idEnterPhoneTv;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idPhoneAreaCodeLl = idPhoneAreaCodeLl;
    this.idPhoneAreaCodeTv = idPhoneAreaCodeTv;
    this.idPhonePhoneNumEt = idPhonePhoneNumEt;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public LoginRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root even when parent is supplied, so bind
    // never searches parent instead.
    View root = inflater.inflate(LayoutIdRes.activity_auth_phone_number, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding bind(@NonNull View rootView) {

    int id;
    // Any break in this block skips the constructor and lands on the throw below, with id still
    // set to the lookup that failed.
    missingId: {
      id = IdRes.id_enter_phone_tv;
      LibxTextView idEnterPhoneTv = (LibxTextView) rootView.findViewById(id);
      if (idEnterPhoneTv == null) {
        break missingId;
      }

      id = IdRes.id_next_step_msiv;
      MultiStatusImageView idNextStepMsiv = (MultiStatusImageView) rootView.findViewById(id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = IdRes.id_phone_area_code_ll;
      LinearLayout idPhoneAreaCodeLl = (LinearLayout) rootView.findViewById(id);
      if (idPhoneAreaCodeLl == null) {
        break missingId;
      }

      id = IdRes.id_phone_area_code_tv;
      LibxTextView idPhoneAreaCodeTv = (LibxTextView) rootView.findViewById(id);
      if (idPhoneAreaCodeTv == null) {
        break missingId;
      }

      id = IdRes.id_phone_phone_num_et;
      // A view that exists with this id but is not a LibxEditText fails this cast with
      // ClassCastException, not with the missing-view message.
      LibxEditText idPhonePhoneNumEt = (LibxEditText) rootView.findViewById(id);
      if (idPhonePhoneNumEt == null) {
        break missingId;
      }

      id = IdRes.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = (LibxTextView) rootView.findViewById(id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // The root cast is the final check; a root that is not a LoginRootLayout throws
      // ClassCastException here.
      return new ActivityAuthPhoneNumberBinding((LoginRootLayout) rootView, idEnterPhoneTv,
          idNextStepMsiv, idPhoneAreaCodeLl, idPhoneAreaCodeTv, idPhonePhoneNumEt,
          idSummaryTitleTv);
    }
    // getResourceName gives the readable id name. For example, if the phone field and the title
    // are both missing, id_phone_phone_num_et is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
