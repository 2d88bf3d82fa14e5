/*
 * Binds activity_bank_account to six views: four MicoEditText fields, a LoadStatusLayout and a
 * MicoTextView, all under a LinearLayout root. inflate builds the tree and delegates to bind,
 * which resolves the ids in field order, edit_ ids before id_ ids. The first id that resolves to
 * null aborts with a NullPointerException carrying its resource name, so no half-filled binding is
 * returned.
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

/** Binds activity_bank_account: the views that its screen reads. */
public final class ActivityBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoEditText editAccountHoderName;

  @NonNull
  public final MicoEditText editBankAccount;

  @NonNull
  public final MicoEditText editBankName;

  @NonNull
  public final MicoEditText editExtraInfo;

  @NonNull
  public final LoadStatusLayout idLoadStatusLayout;

  @NonNull
  public final MicoTextView idTbActionSave;

  /**
   * Private; the six view arguments arrive already null-checked by bind, in the same order as the
   * fields.
   */
  private ActivityBankAccountBinding(@NonNull LinearLayout rootView, @NonNull MicoEditText editAccountHoderName, @NonNull MicoEditText editBankAccount, @NonNull MicoEditText editBankName, @NonNull MicoEditText editExtraInfo, @NonNull LoadStatusLayout idLoadStatusLayout, @NonNull MicoTextView idTbActionSave) {
    this.rootView = rootView;
    this.editAccountHoderName = editAccountHoderName;
    this.editBankAccount = editBankAccount;
    this.editBankName = editBankName;
    this.editExtraInfo = editExtraInfo;
    this.idLoadStatusLayout = idLoadStatusLayout;
    this.idTbActionSave = idTbActionSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while
    // keeping root the layout's own top view, which bind casts to LinearLayout.
    View root = inflater.inflate(LayoutIdRes.activity_bank_account, parent, false);
    if (attachToParent) {
      // Manual attach; it requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Example: if the layout lacks id_load_status_layout, the four edit_ lookups pass, id
      // becomes IdRes.id_load_status_layout, and the exception names it, while id_tb_action_save
      // goes unchecked.
      id = IdRes.edit_account_hoder_name;
      MicoEditText editAccountHoderName = rootView.findViewById(id);
      if (editAccountHoderName == null) {
        break missingId;
      }

      id = IdRes.edit_bank_account;
      MicoEditText editBankAccount = rootView.findViewById(id);
      if (editBankAccount == null) {
        break missingId;
      }

      id = IdRes.edit_bank_name;
      MicoEditText editBankName = rootView.findViewById(id);
      if (editBankName == null) {
        break missingId;
      }

      id = IdRes.edit_extra_info;
      MicoEditText editExtraInfo = rootView.findViewById(id);
      if (editExtraInfo == null) {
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

      // A root that is not a LinearLayout fails this cast after every lookup has succeeded.
      return new ActivityBankAccountBinding((LinearLayout) rootView, editAccountHoderName, editBankAccount, editBankName, editExtraInfo, idLoadStatusLayout, idTbActionSave);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead,
    // and that replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
