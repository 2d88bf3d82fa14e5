/*
 * Binds the item_live_msg_whisper layout, rooted at a LinearLayout, to a reply container, a
 * MicoTextView, and the same LiveMsgItemLayout and LiveChattingMsgTextView pair that
 * ItemLiveMsgTextBinding exposes. Both inflate overloads inflate the layout and pass the root to
 * bind, which looks up four children by ID in a fixed order. If any is missing, bind throws a
 * NullPointerException naming it, so a binding always has every field set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.msg.widget.LiveChattingMsgTextView;
import com.live.msg.ui.widget.LiveMsgItemLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemLiveMsgWhisperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idWhisperReplyContainerLl;

  @NonNull
  public final MicoTextView idWhisperToSbTv;

  @NonNull
  public final LiveMsgItemLayout liveMsgRootview;

  @NonNull
  public final LiveChattingMsgTextView liveMsgTextContent;

  private ItemLiveMsgWhisperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idWhisperReplyContainerLl, @NonNull MicoTextView idWhisperToSbTv,
      @NonNull LiveMsgItemLayout liveMsgRootview,
      @NonNull LiveChattingMsgTextView liveMsgTextContent) {
    this.rootView = rootView;
    this.idWhisperReplyContainerLl = idWhisperReplyContainerLl;
    this.idWhisperToSbTv = idWhisperToSbTv;
    this.liveMsgRootview = liveMsgRootview;
    this.liveMsgTextContent = liveMsgTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgWhisperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgWhisperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, and parent, when non-null, only
    // sets its layout params. parent must be non-null if attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(LayoutIdRes.item_live_msg_whisper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgWhisperBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share id and one exit, so a failed lookup breaks out with id still on its
    // own ID and the rest are skipped. For example, if idWhisperToSbTv is absent, the message
    // names id_whisper_to_sb_tv and liveMsgRootview is never searched.
    missingId: {
      id = IdRes.id_whisper_reply_container_ll;
      LinearLayout idWhisperReplyContainerLl = (LinearLayout) rootView.findViewById(id);
      if (idWhisperReplyContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_whisper_to_sb_tv;
      MicoTextView idWhisperToSbTv = (MicoTextView) rootView.findViewById(id);
      if (idWhisperToSbTv == null) {
        break missingId;
      }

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

      return new ItemLiveMsgWhisperBinding((LinearLayout) rootView, idWhisperReplyContainerLl,
          idWhisperToSbTv, liveMsgRootview, liveMsgTextContent);
    }
    // Resolves the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
