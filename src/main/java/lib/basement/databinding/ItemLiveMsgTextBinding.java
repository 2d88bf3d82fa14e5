/*
 * Binds the item_live_msg_text layout, rooted at a FrameLayout, to a LiveMsgItemLayout and a
 * LiveChattingMsgTextView. Both inflate overloads end in bind, which looks up liveMsgRootview and
 * then liveMsgTextContent by ID. The first one absent ends the lookups and bind throws a
 * NullPointerException naming it, so no binding is built with a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.msg.widget.LiveChattingMsgTextView;
import com.live.msg.ui.widget.LiveMsgItemLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ItemLiveMsgTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveMsgItemLayout liveMsgRootview;

  @NonNull
  public final LiveChattingMsgTextView liveMsgTextContent;

  private ItemLiveMsgTextBinding(@NonNull FrameLayout rootView,
      @NonNull LiveMsgItemLayout liveMsgRootview,
      @NonNull LiveChattingMsgTextView liveMsgTextContent) {
    this.rootView = rootView;
    this.liveMsgRootview = liveMsgRootview;
    this.liveMsgTextContent = liveMsgTextContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when asked.
    View root = inflater.inflate(LayoutIdRes.item_live_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared throw below, with id
    // still set to that lookup's ID.
    missingId: {
      id = IdRes.live_msg_rootview;
      LiveMsgItemLayout liveMsgRootview = (LiveMsgItemLayout) rootView.findViewById(id);
      if (liveMsgRootview == null) {
        break missingId;
      }

      id = IdRes.live_msg_text_content;
      LiveChattingMsgTextView liveMsgTextContent =
          (LiveChattingMsgTextView) rootView.findViewById(id);
      if (liveMsgTextContent == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new ItemLiveMsgTextBinding((FrameLayout) rootView, liveMsgRootview, liveMsgTextContent
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
