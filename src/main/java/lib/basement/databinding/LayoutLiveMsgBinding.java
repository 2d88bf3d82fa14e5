/*
 * Binds the layout_live_msg tree, a ConstraintLayout root with five required children: a
 * BorderTransView, a LiveMessageListView, a HaveNewMsgTextView, a PkWinComboView and a
 * PowerUserView. The inflate overloads create the root and delegate to bind, which can also be
 * used on its own with an existing view and resolves each child by id in a fixed order. It returns
 * a holder only when all five resolve, so callers can use its fields without null checks.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.BorderTransView;
import com.live.common.widget.levelprivilege.PowerUserView;
import com.live.msg.ui.widget.HaveNewMsgTextView;
import com.live.msg.widget.LiveMessageListView;
import com.live.pk.ui.view.PkWinComboView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView chattingMessagesContainer;

  @NonNull
  public final LiveMessageListView chattingMessagesListview;

  @NonNull
  public final HaveNewMsgTextView haveNewMessageTv;

  @NonNull
  public final PkWinComboView pkWinComboFullscreen;

  @NonNull
  public final PowerUserView userPowerView;

  private LayoutLiveMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView chattingMessagesContainer,
      @NonNull LiveMessageListView chattingMessagesListview,
      @NonNull HaveNewMsgTextView haveNewMessageTv, @NonNull PkWinComboView pkWinComboFullscreen,
      @NonNull PowerUserView userPowerView) {
    this.rootView = rootView;
    this.chattingMessagesContainer = chattingMessagesContainer;
    this.chattingMessagesListview = chattingMessagesListview;
    this.haveNewMessageTv = haveNewMessageTv;
    this.pkWinComboFullscreen = pkWinComboFullscreen;
    this.userPowerView = userPowerView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // This form attaches nothing, and there is no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root, which bind needs;
    // with true it would return the parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_msg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Order matters for the report. If chatting_messages_listview and user_power_view are both
    // absent, the break at the second check leaves id at IdRes.chatting_messages_listview, which
    // is the name in the message.
    missingId: {
      id = IdRes.chatting_messages_container;
      BorderTransView chattingMessagesContainer = rootView.findViewById(id);
      if (chattingMessagesContainer == null) {
        break missingId;
      }

      id = IdRes.chatting_messages_listview;
      LiveMessageListView chattingMessagesListview = rootView.findViewById(id);
      if (chattingMessagesListview == null) {
        break missingId;
      }

      id = IdRes.have_new_message_tv;
      HaveNewMsgTextView haveNewMessageTv = rootView.findViewById(id);
      if (haveNewMessageTv == null) {
        break missingId;
      }

      id = IdRes.pk_win_combo_fullscreen;
      PkWinComboView pkWinComboFullscreen = rootView.findViewById(id);
      if (pkWinComboFullscreen == null) {
        break missingId;
      }

      id = IdRes.user_power_view;
      PowerUserView userPowerView = rootView.findViewById(id);
      if (userPowerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutLiveMsgBinding((ConstraintLayout) rootView, chattingMessagesContainer,
          chattingMessagesListview, haveNewMessageTv, pkWinComboFullscreen, userPowerView);
    }
    // A NullPointerException is thrown rather than returning null, matching the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
