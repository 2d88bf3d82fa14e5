/*
 * Connects a RoomActivity to the views of its room layout. The constructor finds each view by id
 * in the source view, casts it to the widget type of the matching target field and stores it
 * there. Only the click mask and the live coins layout get click handlers, forwarded through
 * debouncing listeners to bubbleLoveHeart and clickLiveCoins, and only those two views are also
 * kept here. unbind nulls every field it set, removes the two listeners and drops the target, and
 * it fails if called again.
 */
package com.zalmerio.android.ui.chatroom;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.widget.ActivitiesGuideView;
import com.zalmerio.android.ui.chatroom.widget.BarrageView;
import com.zalmerio.android.ui.chatroom.widget.GiftAnimationView;
import com.zalmerio.android.ui.chatroom.widget.LiveStatusView;
import com.zalmerio.android.ui.chatroom.widget.LoadingView;
import com.zalmerio.android.ui.chatroom.widget.PowerUserView;
import com.zalmerio.android.ui.chatroom.widget.RoomEditChatView;
import com.zalmerio.android.ui.chatroom.widget.RoomOperateView;
import com.zalmerio.android.ui.chatroom.widget.RoomPubchatView;
import com.zalmerio.android.ui.chatroom.widget.RoomUsersRecyclerView;
import com.zalmerio.android.ui.chatroom.widget.RoomUsersView;
import com.zalmerio.android.ui.chatroom.widget.SerialGiftContainerView;
import com.zalmerio.android.ui.chatroom.widget.heartlike.HeartLayout;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketCountsView;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketImageView;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RubyRedPacketView;

/**
 * Bound to RoomActivity or a subclass; target stays set from construction until unbind.
 */
public class RoomActivity_ViewBinding<T extends RoomActivity> implements Unbinder {
  protected T target;

  /**
   * viewMask and viewLiveCoins are held only so unbind can detach the listeners set on them.
   */
  private View viewMask;

  private View viewLiveCoins;

  /**
   * All lookups are required: a missing id, or a view whose class does not match the field's type,
   * makes construction fail at that line, and the later lookups do not run.
   */
  public RoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string passed with each lookup names the field and is used in the failure
    // message when the view cannot be found or cast.
    target.mRoomUsersView = Utils.findRequiredViewAsType(source, R.id.users_container, "field 'mRoomUsersView'", RoomUsersView.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'mHeartLayout'", HeartLayout.class);
    target.mOperView = Utils.findRequiredViewAsType(source, R.id.operate_container, "field 'mOperView'", RoomOperateView.class);
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.edit_chat_view, "field 'mChatView'", RoomEditChatView.class);
    target.mRoomUsersRV = Utils.findRequiredViewAsType(source, R.id.recycleview_users, "field 'mRoomUsersRV'", RoomUsersRecyclerView.class);
    target.mRoomPubchatView = Utils.findRequiredViewAsType(source, R.id.public_chat_container, "field 'mRoomPubchatView'", RoomPubchatView.class);
    target.mFinishContainer = Utils.findRequiredViewAsType(source, R.id.live_finish_container, "field 'mFinishContainer'", LiveStatusView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingView'", LoadingView.class);
    // The mask view serves as both a field and a click target, so it is fetched once and reused
    // for the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.click_view, "field 'mMaskView' and method 'bubbleLoveHeart'");
    // mMaskView is typed as a plain View, so unlike the other fields it needs no cast.
    target.mMaskView = view;
    viewMask = view;
    // Further clicks are dropped until the debouncing listener resets on the main thread, so a
    // quick double tap calls bubbleLoveHeart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bubbleLoveHeart(p0);
      }
    });
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'mMessageEditText'", EditText.class);
    // Same pattern as the mask: one lookup supplies both the LinearLayout field and the view that
    // receives clickLiveCoins.
    view = Utils.findRequiredView(source, R.id.ll_live_coins, "field 'mLiveCoinsLayout' and method 'clickLiveCoins'");
    target.mLiveCoinsLayout = Utils.castView(view, R.id.ll_live_coins, "field 'mLiveCoinsLayout'", LinearLayout.class);
    viewLiveCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLiveCoins(p0);
      }
    });
    target.mSerialGiftCV = Utils.findRequiredViewAsType(source, R.id.continue_gift_container, "field 'mSerialGiftCV'", SerialGiftContainerView.class);
    target.mGiftAnimationView = Utils.findRequiredViewAsType(source, R.id.gift_anim_view, "field 'mGiftAnimationView'", GiftAnimationView.class);
    // The close button is bound only as a field; no listener is attached here, so unbind has
    // nothing to remove for it.
    target.mCloseRoomBtn = Utils.findRequiredViewAsType(source, R.id.img_room_close, "field 'mCloseRoomBtn'", ImageView.class);
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrage_container, "field 'mBarrageView'", BarrageView.class);
    target.mStickerContainerFlyt = Utils.findRequiredViewAsType(source, R.id.fl_sticker_container, "field 'mStickerContainerFlyt'", FrameLayout.class);
    target.mPowerUserView = Utils.findRequiredViewAsType(source, R.id.powerUserView, "field 'mPowerUserView'", PowerUserView.class);
    target.mActivitiesGuideView = Utils.findRequiredViewAsType(source, R.id.activities_guide_view, "field 'mActivitiesGuideView'", ActivitiesGuideView.class);
    target.mLiveStatusView = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mLiveStatusView'", TextView.class);
    target.mRubyRedPacketView = Utils.findRequiredViewAsType(source, R.id.red_packet_view, "field 'mRubyRedPacketView'", RubyRedPacketView.class);
    target.mRedPacketCountsView = Utils.findRequiredViewAsType(source, R.id.red_packet_counts_container, "field 'mRedPacketCountsView'", RedPacketCountsView.class);
    target.mRedPacketPopIv = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'mRedPacketPopIv'", RedPacketImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity does not keep the views of a
    // torn-down layout.
    target.mRoomUsersView = null;
    target.mHeartLayout = null;
    target.mOperView = null;
    target.mChatView = null;
    target.mRoomUsersRV = null;
    target.mRoomPubchatView = null;
    target.mFinishContainer = null;
    target.mLoadingView = null;
    target.mMaskView = null;
    target.mMessageEditText = null;
    target.mLiveCoinsLayout = null;
    target.mSerialGiftCV = null;
    target.mGiftAnimationView = null;
    target.mCloseRoomBtn = null;
    target.mBarrageView = null;
    target.mStickerContainerFlyt = null;
    target.mPowerUserView = null;
    target.mActivitiesGuideView = null;
    target.mLiveStatusView = null;
    target.mRubyRedPacketView = null;
    target.mRedPacketCountsView = null;
    target.mRedPacketPopIv = null;

    // Only the two views that were given listeners are detached; no other bound view had a
    // listener set here.
    viewMask.setOnClickListener(null);
    viewMask = null;
    viewLiveCoins.setOnClickListener(null);
    viewLiveCoins = null;

    this.target = null;
  }
}
