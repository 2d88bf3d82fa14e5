/*
 * Holds typed references to four views of the activity_family_points_distribute_addmember layout:
 * an image view, an edit text, a view pager and a text view. Inflating passes the tree to bind,
 * which checks the ids in that order and returns a holder only when all four exist. Otherwise it
 * throws a NullPointerException naming the first missing id. The root must be a LinearLayout.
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

import libx.android.design.viewpager.LibxViewPager;
import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_points_distribute_addmember: the views that its screen reads. */
public final class ActivityFamilyPointsDistributeAddmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An image view under id_search_clear_iv; a view of another type there makes bind fail with
   * ClassCastException at this lookup.
   */
  @NonNull
  public final ImageView idSearchClearIv;

  @NonNull
  public final MicoEditText idSearchInputEt;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final MicoTextView tvFinish;

  private ActivityFamilyPointsDistributeAddmemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView idSearchClearIv, @NonNull MicoEditText idSearchInputEt, @NonNull LibxViewPager idViewPager, @NonNull MicoTextView tvFinish) {
    this.rootView = rootView;
    this.idSearchClearIv = idSearchClearIv;
    this.idSearchInputEt = idSearchInputEt;
    this.idViewPager = idViewPager;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyPointsDistributeAddmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyPointsDistributeAddmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below runs only for true, which
    // then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_family_points_distribute_addmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyPointsDistributeAddmemberBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Order decides the report: if only id_view_pager and tv_finish are absent, the first two
    // lookups pass and the message names id_view_pager.
    missingId: {
      id = IdRes.id_search_clear_iv;
      ImageView idSearchClearIv = rootView.findViewById(id);
      if (idSearchClearIv == null) {
        break missingId;
      }

      id = IdRes.id_search_input_et;
      MicoEditText idSearchInputEt = rootView.findViewById(id);
      if (idSearchInputEt == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      id = IdRes.tv_finish;
      MicoTextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root is cast only now, after all four lookups passed.
      return new ActivityFamilyPointsDistributeAddmemberBinding((LinearLayout) rootView, idSearchClearIv, idSearchInputEt, idViewPager, tvFinish);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
