/*
 * Binds the item_live_msg_sys_func_text layout, whose root must be a FrameLayout, to the
 * MicoTextView idMsgContentTv. Inflation goes through the three-argument inflate, which hands the
 * root to bind for the single ID lookup. A missing child raises a NullPointerException with the
 * resource name of the ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemLiveMsgSysFuncTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idMsgContentTv;

  private ItemLiveMsgSysFuncTextBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idMsgContentTv) {
    this.rootView = rootView;
    this.idMsgContentTv = idMsgContentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgSysFuncTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgSysFuncTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the new root. When attaching is
    // requested, parent must not be null, because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.item_live_msg_sys_func_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgSysFuncTextBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, so the match may be the root itself.
    int id = IdRes.id_msg_content_tv;
    MicoTextView idMsgContentTv = (MicoTextView) rootView.findViewById(id);
    if (idMsgContentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLiveMsgSysFuncTextBinding((FrameLayout) rootView, idMsgContentTv);
  }
}
