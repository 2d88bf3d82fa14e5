/*
 * Gives typed access to activity_family_invite: an ImageView and a MicoEditText under a
 * LinearLayout root. The inflate overloads load the layout without attaching it, add it to a
 * parent on request, and pass it to bind. bind finds both ids in order and throws, naming the
 * first one that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoEditText;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_invite: the views that its screen reads. */
public final class ActivityFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idSearchBtnClear;

  @NonNull
  public final MicoEditText idSearchEdittext;

  private ActivityFamilyInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView idSearchBtnClear, @NonNull MicoEditText idSearchEdittext) {
    this.rootView = rootView;
    this.idSearchBtnClear = idSearchBtnClear;
    this.idSearchEdittext = idSearchEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent.
    View root = inflater.inflate(LayoutIdRes.activity_family_invite, parent, false);
    if (attachToParent) {
      // Called on parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInviteBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Checked before the edit text, so if both are missing the message names
      // id_search_btn_clear.
      id = IdRes.id_search_btn_clear;
      ImageView idSearchBtnClear = rootView.findViewById(id);
      if (idSearchBtnClear == null) {
        break missingId;
      }

      id = IdRes.id_search_edittext;
      MicoEditText idSearchEdittext = rootView.findViewById(id);
      if (idSearchEdittext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFamilyInviteBinding((LinearLayout) rootView, idSearchBtnClear, idSearchEdittext);
    }
    // id is the last one assigned before the break, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
