/*
 * Binds the item_live_msg_sys_func_text_anim layout, rooted at a FrameLayout, to its one message
 * text view. The inflate overloads inflate the layout, attach it with addView only when asked, and
 * pass the root to bind. bind finds idMsgContentTv by ID or throws a NullPointerException naming
 * that ID.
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

public final class ItemLiveMsgSysFuncTextAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idMsgContentTv;

  private ItemLiveMsgSysFuncTextAnimBinding(@NonNull FrameLayout rootView,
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
  public static ItemLiveMsgSysFuncTextAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgSysFuncTextAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if any, only supplies layout params.
    View root = inflater.inflate(LayoutIdRes.item_live_msg_sys_func_text_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgSysFuncTextAnimBinding bind(@NonNull View rootView) {
    // With a single required child no labelled block is needed, so the missing-view check and the
    // throw sit inline.
    int id = IdRes.id_msg_content_tv;
    MicoTextView idMsgContentTv = (MicoTextView) rootView.findViewById(id);
    if (idMsgContentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException unless the root is a FrameLayout.
    return new ItemLiveMsgSysFuncTextAnimBinding((FrameLayout) rootView, idMsgContentTv);
  }
}
