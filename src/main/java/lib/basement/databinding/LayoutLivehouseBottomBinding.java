/*
 * Binds the three views with ids in the livehouse bottom layout, whose root is a LinearLayout,
 * into final fields. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind finds the views in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLivehouseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; bind's assignment requires the view under this id to be a LinearLayout
   * or a subclass.
   */
  @NonNull
  public final LinearLayout idLivehouseFollowBtn;

  @NonNull
  public final ImageView idLivehouseFollowivKitty;

  @NonNull
  public final MicoTextView idLivehouseFollowtvKitty;

  private LayoutLivehouseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLivehouseFollowBtn, @NonNull ImageView idLivehouseFollowivKitty,
      @NonNull MicoTextView idLivehouseFollowtvKitty) {
    this.rootView = rootView;
    this.idLivehouseFollowBtn = idLivehouseFollowBtn;
    this.idLivehouseFollowivKitty = idLivehouseFollowivKitty;
    this.idLivehouseFollowtvKitty = idLivehouseFollowtvKitty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps no XML layout params and stays detached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutLivehouseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater never attaches, and parent.addView
   * does it before bind runs.
   */
  @NonNull
  public static LayoutLivehouseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layoutLivehouseBottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the return.
   */
  @NonNull
  public static LayoutLivehouseBottomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return, leaving id set to the lookup that failed; for example, a missing
    // idLivehouseFollowtvKitty after the first two are found leaves id at
    // IdRes.idLivehouseFollowtvKitty.
    missingId: {
      id = IdRes.idLivehouseFollowBtn;
      LinearLayout idLivehouseFollowBtn = rootView.findViewById(id);
      if (idLivehouseFollowBtn == null) {
        break missingId;
      }

      id = IdRes.idLivehouseFollowivKitty;
      ImageView idLivehouseFollowivKitty = rootView.findViewById(id);
      if (idLivehouseFollowivKitty == null) {
        break missingId;
      }

      id = IdRes.idLivehouseFollowtvKitty;
      MicoTextView idLivehouseFollowtvKitty = rootView.findViewById(id);
      if (idLivehouseFollowtvKitty == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new LayoutLivehouseBottomBinding((LinearLayout) rootView, idLivehouseFollowBtn,
          idLivehouseFollowivKitty, idLivehouseFollowtvKitty);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
