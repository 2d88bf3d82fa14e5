/*
 * Binds the layout_empty_live_rooms resource, whose root is a LibxLinearLayout rather than a plain
 * LinearLayout, so getRoot returns that type. bind resolves the one required LibxTextView,
 * id_livelist_empty_btn, and stores it alongside the root. Each inflate overload ends in bind,
 * which means a missing button fails at inflation time rather than at first use.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class LayoutEmptyLiveRoomsBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxTextView idLivelistEmptyBtn;

  private LayoutEmptyLiveRoomsBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxTextView idLivelistEmptyBtn) {
    this.rootView = rootView;
    this.idLivelistEmptyBtn = idLivelistEmptyBtn;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the view is attached by the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLiveRoomsBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = IdRes.id_livelist_empty_btn;
      // The generic findViewById infers LibxTextView from the assignment, so a view of another
      // type with this ID causes a ClassCastException at this line.
      LibxTextView idLivelistEmptyBtn = rootView.findViewById(id);
      if (idLivelistEmptyBtn == null) {
        break missingId;
      }

      // The root must be a LibxLinearLayout; other root types fail this cast.
      return new LayoutEmptyLiveRoomsBinding((LibxLinearLayout) rootView, idLivelistEmptyBtn);
    }
    // Reached only when id_livelist_empty_btn is absent, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
