/*
 * Wraps the activity_cash_out layout in one object that exposes eight child views under the
 * LinearLayout root: layouts, text views, a GridView and an ImageView. Both inflate overloads load
 * the layout without attaching it, optionally add it to a parent, and then call bind. This makes
 * bind the single place where the lookups and their checks happen. bind resolves the ids in a
 * fixed order and stops at the first missing one, throwing with its resource name. Only when all
 * eight resolve does it build the binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.income.widget.LoadStatusLayout;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_cash_out: the views that its screen reads. */
public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBankAccountLl;

  @NonNull
  public final MicoTextView idBankAccountTv;

  @NonNull
  public final MicoTextView idBottomTipsTv;

  @NonNull
  public final MicoTextView idDiamondNumTv;

  @NonNull
  public final GridView idGridView;

  @NonNull
  public final LoadStatusLayout idLoadStatusLayout;

  @NonNull
  public final LinearLayout idPlatformChangeLl;

  @NonNull
  public final ImageView idTbActionShowHistory;

  private ActivityCashOutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idBankAccountLl, @NonNull MicoTextView idBankAccountTv, @NonNull MicoTextView idBottomTipsTv, @NonNull MicoTextView idDiamondNumTv, @NonNull GridView idGridView, @NonNull LoadStatusLayout idLoadStatusLayout, @NonNull LinearLayout idPlatformChangeLl, @NonNull ImageView idTbActionShowHistory) {
    this.rootView = rootView;
    this.idBankAccountLl = idBankAccountLl;
    this.idBankAccountTv = idBankAccountTv;
    this.idBottomTipsTv = idBottomTipsTv;
    this.idDiamondNumTv = idDiamondNumTv;
    this.idGridView = idGridView;
    this.idLoadStatusLayout = idLoadStatusLayout;
    this.idPlatformChangeLl = idPlatformChangeLl;
    this.idTbActionShowHistory = idTbActionShowHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. A parent, when given, only supplies layout params
    // during inflation and is not attached by the inflater.
    View root = inflater.inflate(LayoutIdRes.activity_cash_out, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the error names the
      // earliest one. For example, with both id_grid_view and id_platform_change_ll absent, the
      // message names id_grid_view.
      id = IdRes.id_bank_account_ll;
      LinearLayout idBankAccountLl = rootView.findViewById(id);
      if (idBankAccountLl == null) {
        break missingId;
      }

      id = IdRes.id_bank_account_tv;
      MicoTextView idBankAccountTv = rootView.findViewById(id);
      if (idBankAccountTv == null) {
        break missingId;
      }

      id = IdRes.id_bottom_tips_tv;
      MicoTextView idBottomTipsTv = rootView.findViewById(id);
      if (idBottomTipsTv == null) {
        break missingId;
      }

      id = IdRes.id_diamond_num_tv;
      MicoTextView idDiamondNumTv = rootView.findViewById(id);
      if (idDiamondNumTv == null) {
        break missingId;
      }

      id = IdRes.id_grid_view;
      GridView idGridView = rootView.findViewById(id);
      if (idGridView == null) {
        break missingId;
      }

      id = IdRes.id_load_status_layout;
      LoadStatusLayout idLoadStatusLayout = rootView.findViewById(id);
      if (idLoadStatusLayout == null) {
        break missingId;
      }

      id = IdRes.id_platform_change_ll;
      LinearLayout idPlatformChangeLl = rootView.findViewById(id);
      if (idPlatformChangeLl == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_show_history;
      ImageView idTbActionShowHistory = rootView.findViewById(id);
      if (idTbActionShowHistory == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what lets every field
      // carry NonNull.
      return new ActivityCashOutBinding((LinearLayout) rootView, idBankAccountLl, idBankAccountTv, idBottomTipsTv, idDiamondNumTv, idGridView, idLoadStatusLayout, idPlatformChangeLl, idTbActionShowHistory);
    }
    // getResourceName turns the numeric id back into its resource name, in the form
    // package:type/entry, so the exception text points at the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
