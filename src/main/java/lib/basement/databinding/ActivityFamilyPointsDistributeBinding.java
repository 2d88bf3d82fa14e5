/*
 * Holds typed references to seven views of the activity_family_points_distribute layout, whose
 * root must be a LinearLayout, including a RecyclerView, an image view and two plain containers.
 * Inflating routes the tree to bind, which checks the seven ids in a fixed order. It returns a
 * holder only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_points_distribute: the views that its screen reads. */
public final class ActivityFamilyPointsDistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idActivePointsTv;

  /**
   * idCompleteBtn is typed as a text view, so the layout must put a view of that type under
   * id_complete_btn.
   */
  @NonNull
  public final MicoTextView idCompleteBtn;

  @NonNull
  public final LinearLayout idFailedLl;

  /**
   * Typed as a plain View, so any view type under id_loading_view satisfies bind.
   */
  @NonNull
  public final View idLoadingView;

  /**
   * bind only finds this RecyclerView and sets nothing on it, so its adapter and layout manager
   * are left to the caller.
   */
  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final LibxFrescoImageView idSummaryBackgroundIv;

  @NonNull
  public final MicoTextView idTotalPointsTv;

  private ActivityFamilyPointsDistributeBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idActivePointsTv, @NonNull MicoTextView idCompleteBtn, @NonNull LinearLayout idFailedLl, @NonNull View idLoadingView, @NonNull RecyclerView idRecyclerView, @NonNull LibxFrescoImageView idSummaryBackgroundIv, @NonNull MicoTextView idTotalPointsTv) {
    this.rootView = rootView;
    this.idActivePointsTv = idActivePointsTv;
    this.idCompleteBtn = idCompleteBtn;
    this.idFailedLl = idFailedLl;
    this.idLoadingView = idLoadingView;
    this.idRecyclerView = idRecyclerView;
    this.idSummaryBackgroundIv = idSummaryBackgroundIv;
    this.idTotalPointsTv = idTotalPointsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyPointsDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is detached and its root's XML layout params go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyPointsDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.activity_family_points_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyPointsDistributeBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Example: if id_loading_view and id_total_points_tv are both absent, three lookups pass. The
    // fourth breaks with id set to id_loading_view, and the last three are skipped.
    missingId: {
      id = IdRes.id_active_points_tv;
      MicoTextView idActivePointsTv = rootView.findViewById(id);
      if (idActivePointsTv == null) {
        break missingId;
      }

      id = IdRes.id_complete_btn;
      MicoTextView idCompleteBtn = rootView.findViewById(id);
      if (idCompleteBtn == null) {
        break missingId;
      }

      id = IdRes.id_failed_ll;
      LinearLayout idFailedLl = rootView.findViewById(id);
      if (idFailedLl == null) {
        break missingId;
      }

      id = IdRes.id_loading_view;
      View idLoadingView = rootView.findViewById(id);
      if (idLoadingView == null) {
        break missingId;
      }

      id = IdRes.id_recycler_view;
      RecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = IdRes.id_summary_background_iv;
      LibxFrescoImageView idSummaryBackgroundIv = rootView.findViewById(id);
      if (idSummaryBackgroundIv == null) {
        break missingId;
      }

      id = IdRes.id_total_points_tv;
      MicoTextView idTotalPointsTv = rootView.findViewById(id);
      if (idTotalPointsTv == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters. Three of them share the text view
      // type, so a swap would compile yet bind the wrong views.
      return new ActivityFamilyPointsDistributeBinding((LinearLayout) rootView, idActivePointsTv, idCompleteBtn, idFailedLl, idLoadingView, idRecyclerView, idSummaryBackgroundIv, idTotalPointsTv);
    }
    // Reached only through the break, so id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
