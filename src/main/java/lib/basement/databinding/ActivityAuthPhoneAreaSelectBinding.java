/*
 * Binds the activity_auth_phone_area_select layout: a LinearLayout root holding a SectionIndexView
 * and a ListView, both required. inflate creates the tree and hands its root to bind. bind returns
 * the holder, or throws with the name of the first id that is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.view.SectionIndexView;

public final class ActivityAuthPhoneAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionIndexView idPhoneAreaIndexView;

  @NonNull
  public final ListView idPhoneAreaLv;

  /**
   * Private; only bind creates instances, and only once both lookups have succeeded.
   */
  private ActivityAuthPhoneAreaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull SectionIndexView idPhoneAreaIndexView, @NonNull ListView idPhoneAreaLv) {
    this.rootView = rootView;
    this.idPhoneAreaIndexView = idPhoneAreaIndexView;
    this.idPhoneAreaLv = idPhoneAreaLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not parent, which is what bind casts to
    // LinearLayout.
    View root = inflater.inflate(LayoutIdRes.activity_auth_phone_area_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneAreaSelectBinding bind(@NonNull View rootView) {

    // id is declared outside the labeled block so the code after it can still read which lookup
    // failed.
    int id;
    missingId: {
      id = IdRes.id_phone_area_index_view;
      SectionIndexView idPhoneAreaIndexView = (SectionIndexView) rootView.findViewById(id);
      if (idPhoneAreaIndexView == null) {
        break missingId;
      }

      id = IdRes.id_phone_area_lv;
      ListView idPhoneAreaLv = (ListView) rootView.findViewById(id);
      if (idPhoneAreaLv == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type throws
      // ClassCastException.
      return new ActivityAuthPhoneAreaSelectBinding((LinearLayout) rootView, idPhoneAreaIndexView,
          idPhoneAreaLv);
    }
    // id_phone_area_index_view is checked first, so if both views are absent, that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
