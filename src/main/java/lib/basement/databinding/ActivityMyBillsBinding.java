/*
 * Exposes a FrameLayout content area and a TitleActionView filter action from a layout with a
 * LinearLayout root. inflate builds the tree and defers to bind, which looks both views up by ID
 * and wraps them with the root. bind can equally be applied to a view that was inflated elsewhere.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityMyBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFragmentContentFl;

  @NonNull
  public final TitleActionView idTbActionFilter;

  private ActivityMyBillsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFragmentContentFl, @NonNull TitleActionView idTbActionFilter) {
    this.rootView = rootView;
    this.idFragmentContentFl = idFragmentContentFl;
    this.idTbActionFilter = idTbActionFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root instead of the parent.
    // The parent only contributes layout params here.
    View root = inflater.inflate(LayoutIdRes.activity_my_bills, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillsBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = IdRes.id_fragment_content_fl;
      FrameLayout idFragmentContentFl = rootView.findViewById(id);
      if (idFragmentContentFl == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_filter;
      TitleActionView idTbActionFilter = rootView.findViewById(id);
      if (idTbActionFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ActivityMyBillsBinding((LinearLayout) rootView, idFragmentContentFl,
          idTbActionFilter);
    }
    // If the content frame exists but the filter action does not, id equals
    // IdRes.id_tb_action_filter, and that resource's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
