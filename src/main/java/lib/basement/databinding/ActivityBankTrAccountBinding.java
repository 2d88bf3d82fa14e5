/*
 * Turns the activity_bank_tr_account layout into one object holding four child views and the
 * LinearLayout root. Callers either inflate the layout with one of the two inflate overloads or
 * pass an existing view to bind. Both paths end in bind, which looks up each child by id and fails
 * at once, naming the first one that is absent. The fields are final and set once in the private
 * constructor, so an instance always refers to a single view tree.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.income.widget.LoadStatusLayout;
import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_bank_tr_account: the views that its screen reads. */
public final class ActivityBankTrAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoEditText editGpayAccount;

  @NonNull
  public final MicoEditText editName;

  @NonNull
  public final LoadStatusLayout idLoadStatusLayout;

  @NonNull
  public final MicoTextView idTbActionSave;

  private ActivityBankTrAccountBinding(@NonNull LinearLayout rootView, @NonNull MicoEditText editGpayAccount, @NonNull MicoEditText editName, @NonNull LoadStatusLayout idLoadStatusLayout, @NonNull MicoTextView idTbActionSave) {
    this.rootView = rootView;
    this.editGpayAccount = editGpayAccount;
    this.editName = editName;
    this.idLoadStatusLayout = idLoadStatusLayout;
    this.idTbActionSave = idTbActionSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTrAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTrAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not the parent, and any
    // attaching is done by hand below.
    View root = inflater.inflate(LayoutIdRes.activity_bank_tr_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTrAccountBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.edit_gpay_account;
      MicoEditText editGpayAccount = rootView.findViewById(id);
      if (editGpayAccount == null) {
        break missingId;
      }

      id = IdRes.edit_name;
      MicoEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = IdRes.id_load_status_layout;
      LoadStatusLayout idLoadStatusLayout = rootView.findViewById(id);
      if (idLoadStatusLayout == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_save;
      MicoTextView idTbActionSave = rootView.findViewById(id);
      if (idTbActionSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBankTrAccountBinding((LinearLayout) rootView, editGpayAccount, editName, idLoadStatusLayout, idTbActionSave);
    }
    // id still holds the value assigned just before the failed lookup. For example, if only
    // edit_name is absent, the message names edit_name, not edit_gpay_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
