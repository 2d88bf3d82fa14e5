/*
 * Gives typed access to the views of the dialogPresenterCstmPush layout: a LibxLinearLayout root
 * holding four MicoTextViews and a RecyclerView, all required. The inflate overloads create the
 * tree and pass it to bind. bind checks the children by id one at a time and builds the binding
 * only when all five exist, so callers can use every field without null checks.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class DialogPresenterCstmPushBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LibxLinearLayout. The cast in bind runs only after all five
   * lookups succeed.
   */
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final MicoTextView idCancelBtn;

  @NonNull
  public final MicoTextView idConfirmBtn;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final MicoTextView idRemainTimesTv;

  @NonNull
  public final MicoTextView idSummaryContentTv;

  private DialogPresenterCstmPushBinding(@NonNull LibxLinearLayout rootView,
      @NonNull MicoTextView idCancelBtn, @NonNull MicoTextView idConfirmBtn,
      @NonNull RecyclerView idRecyclerView, @NonNull MicoTextView idRemainTimesTv,
      @NonNull MicoTextView idSummaryContentTv) {
    this.rootView = rootView;
    this.idCancelBtn = idCancelBtn;
    this.idConfirmBtn = idConfirmBtn;
    this.idRecyclerView = idRecyclerView;
    this.idRemainTimesTv = idRemainTimesTv;
    this.idSummaryContentTv = idSummaryContentTv;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresenterCstmPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresenterCstmPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the returned view is always the
    // inflated root. A true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialogPresenterCstmPush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresenterCstmPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If idRecyclerView is absent, id holds IdRes.idRecyclerView at the break. The two
    // MicoTextViews after it are never looked up, and the message names idRecyclerView.
    missingId: {
      id = IdRes.idCancelBtn;
      MicoTextView idCancelBtn = rootView.findViewById(id);
      if (idCancelBtn == null) {
        break missingId;
      }

      id = IdRes.idConfirmBtn;
      MicoTextView idConfirmBtn = rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      id = IdRes.idRecyclerView;
      RecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = IdRes.idRemainTimesTv;
      MicoTextView idRemainTimesTv = rootView.findViewById(id);
      if (idRemainTimesTv == null) {
        break missingId;
      }

      id = IdRes.idSummaryContentTv;
      MicoTextView idSummaryContentTv = rootView.findViewById(id);
      if (idSummaryContentTv == null) {
        break missingId;
      }

      return new DialogPresenterCstmPushBinding((LibxLinearLayout) rootView, idCancelBtn,
          idConfirmBtn, idRecyclerView, idRemainTimesTv, idSummaryContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
