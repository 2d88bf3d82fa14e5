/*
 * Wraps the dialog_seven_task layout in an object whose final fields hold its root and six child
 * views found by id. Both inflate overloads inflate the layout and then call bind, so every
 * instance comes from the same lookup path. Callers read the public fields instead of calling
 * findViewById themselves. A missing view ends construction with an exception, so a partly filled
 * binding is never returned.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.SevenDayTaskProgressView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogSevenTaskBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idSevenTaskTreasureChest;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SevenDayTaskProgressView mSevenDayTaskProgressView;

  @NonNull
  public final TextView tvBtn;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null.
   */
  private DialogSevenTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idSevenTaskTreasureChest, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRootView, @NonNull RecyclerView mRecyclerView,
      @NonNull SevenDayTaskProgressView mSevenDayTaskProgressView, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.idSevenTaskTreasureChest = idSevenTaskTreasureChest;
    this.ivClose = ivClose;
    this.llRootView = llRootView;
    this.mRecyclerView = mRecyclerView;
    this.mSevenDayTaskProgressView = mSevenDayTaskProgressView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSevenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSevenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and bind searches that root. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.dialog_seven_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSevenTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id just tried. For
    // example, if iv_close is absent, id equals IdRes.iv_close when control reaches the message
    // below, and the four later lookups never run.
    missingId: {
      id = IdRes.id_seven_task_treasure_chest;
      ImageView idSevenTaskTreasureChest = rootView.findViewById(id);
      if (idSevenTaskTreasureChest == null) {
        break missingId;
      }

      id = IdRes.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.ll_root_view;
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      id = IdRes.m_recycler_view;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = IdRes.m_seven_day_task_progress_view;
      SevenDayTaskProgressView mSevenDayTaskProgressView = rootView.findViewById(id);
      if (mSevenDayTaskProgressView == null) {
        break missingId;
      }

      id = IdRes.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new DialogSevenTaskBinding((RelativeLayout) rootView, idSevenTaskTreasureChest, ivClose,
          llRootView, mRecyclerView, mSevenDayTaskProgressView, tvBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
