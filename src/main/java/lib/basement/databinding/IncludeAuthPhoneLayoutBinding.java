/*
 * Binds the phone-entry include: an area-code row with its text, a next text and a phone number
 * edit field, under a ScrollView root. inflate delegates to bind, which finds the four children in
 * order and either returns the holder or throws for the first one missing.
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

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;

public final class IncludeAuthPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout idPhoneAreaCodeLl;

  @NonNull
  public final MicoTextView idPhoneAreaCodeTv;

  @NonNull
  public final MicoTextView idPhoneNext;

  @NonNull
  public final MicoEditText idPhonePhoneNumEt;

  /**
   * Private; bind is the only path that supplies these views, and it has already checked each for
   * null.
   */
  private IncludeAuthPhoneLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout idPhoneAreaCodeLl, @NonNull MicoTextView idPhoneAreaCodeTv,
      @NonNull MicoTextView idPhoneNext, @NonNull MicoEditText idPhonePhoneNumEt) {
    this.rootView = rootView;
    this.idPhoneAreaCodeLl = idPhoneAreaCodeLl;
    this.idPhoneAreaCodeTv = idPhoneAreaCodeTv;
    this.idPhoneNext = idPhoneNext;
    this.idPhonePhoneNumEt = idPhonePhoneNumEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root, so bind searches the right
    // tree.
    View root = inflater.inflate(LayoutRes2.include_auth_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthPhoneLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The area-code container is checked before its text. If both are absent the error names the
    // container, because the first failed check stops the search.
    missingId: {
      id = IdRes2.id_phone_area_code_ll;
      LinearLayout idPhoneAreaCodeLl = rootView.findViewById(id);
      if (idPhoneAreaCodeLl == null) {
        break missingId;
      }

      id = IdRes2.id_phone_area_code_tv;
      MicoTextView idPhoneAreaCodeTv = rootView.findViewById(id);
      if (idPhoneAreaCodeTv == null) {
        break missingId;
      }

      id = IdRes2.id_phone_next;
      MicoTextView idPhoneNext = rootView.findViewById(id);
      if (idPhoneNext == null) {
        break missingId;
      }

      id = IdRes2.id_phone_phone_num_et;
      MicoEditText idPhonePhoneNumEt = rootView.findViewById(id);
      if (idPhonePhoneNumEt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView.
      return new IncludeAuthPhoneLayoutBinding((ScrollView) rootView, idPhoneAreaCodeLl,
          idPhoneAreaCodeTv, idPhoneNext, idPhonePhoneNumEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
