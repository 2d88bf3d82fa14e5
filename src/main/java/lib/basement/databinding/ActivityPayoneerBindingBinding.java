/*
 * Binds the activity_payoneer_binding layout, whose LinearLayout root holds two required children:
 * a FrameLayout and a RelativeLayout. inflate builds and optionally attaches the tree, then bind
 * resolves both children by id and stores them with the root. If either id is missing, bind throws
 * instead of returning a partial binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityPayoneerBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFragmentContainer;

  @NonNull
  public final RelativeLayout idTitleActionHelp;

  private ActivityPayoneerBindingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFragmentContainer, @NonNull RelativeLayout idTitleActionHelp) {
    this.rootView = rootView;
    this.idFragmentContainer = idFragmentContainer;
    this.idTitleActionHelp = idTitleActionHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayoneerBindingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If id_fragment_container is found but id_title_action_help is not, id holds
    // IdRes.id_title_action_help when the break fires, and that id is named in the message.
    missingId: {
      id = IdRes.id_fragment_container;
      FrameLayout idFragmentContainer = rootView.findViewById(id);
      if (idFragmentContainer == null) {
        break missingId;
      }

      id = IdRes.id_title_action_help;
      RelativeLayout idTitleActionHelp = rootView.findViewById(id);
      if (idTitleActionHelp == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityPayoneerBindingBinding((LinearLayout) rootView, idFragmentContainer,
          idTitleActionHelp);
    }
    // Reached only through a break; getResourceName maps the failed id to its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPayoneerBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoneerBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because it is used directly.
    View root = inflater.inflate(LayoutIdRes.activity_payoneer_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
