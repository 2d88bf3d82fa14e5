/*
 * Wraps one inflated layout whose root is a LiveRoomAudienceGameBottomBar and holds fourteen of
 * its child views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads lead to bind. The layout is inflated unattached and optionally added to the parent.
 * bind then looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws. So every field of a constructed instance is non-null, and nothing else is
 * stored.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.bottommenu.bottombar.LiveRoomAudienceGameBottomBar;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveroomBottombarAudienceGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete bar type rather
   * than as a plain View.
   */
  @NonNull
  private final LiveRoomAudienceGameBottomBar rootView;

  @NonNull
  public final FrameLayout idGiftsendContainerFl;

  @NonNull
  public final ImageView idLiveroomBottombarDailytaskTipsIv;

  @NonNull
  public final MicoTextView idLiveroomBottombarGoldHeartTipsIv;

  @NonNull
  public final ImageView idLiveroomBottombarItemHelp;

  @NonNull
  public final ImageView idLiveroomBottombarItemHistory;

  @NonNull
  public final ImageView idLiveroomBottombarItemMic;

  /**
   * Declared as LibxFrescoImageView rather than ImageView, so the layout must put that class under
   * this id or bind fails with a cast error.
   */
  @NonNull
  public final LibxFrescoImageView idLiveroomBottombarItemSendgift;

  @NonNull
  public final ImageView idLiveroomBottombarItemSendmsg;

  @NonNull
  public final ImageView idLiveroomBottombarItemShare;

  @NonNull
  public final ImageView idLiveroomBottombarItemSidebar;

  /**
   * A FrameLayout, not an ImageView, so it can hold child views of its own; only the container
   * itself is bound here.
   */
  @NonNull
  public final FrameLayout idLiveroomBottombarItemTask;

  @NonNull
  public final MicoTextView idLiveroomBottombarNewfunctionTipsIv;

  @NonNull
  public final ImageView idLiveroomBottombarSendgiftTipsIv;

  @NonNull
  public final ImageView ivPlayPanelEnterDot;

  /**
   * Private and reached only from bind, after every argument has been checked for null; it stores
   * references and does no lookup or validation itself.
   */
  private LayoutLiveroomBottombarAudienceGameBinding(@NonNull LiveRoomAudienceGameBottomBar rootView,
      @NonNull FrameLayout idGiftsendContainerFl, @NonNull ImageView idLiveroomBottombarDailytaskTipsIv,
      @NonNull MicoTextView idLiveroomBottombarGoldHeartTipsIv,
      @NonNull ImageView idLiveroomBottombarItemHelp, @NonNull ImageView idLiveroomBottombarItemHistory,
      @NonNull ImageView idLiveroomBottombarItemMic,
      @NonNull LibxFrescoImageView idLiveroomBottombarItemSendgift,
      @NonNull ImageView idLiveroomBottombarItemSendmsg, @NonNull ImageView idLiveroomBottombarItemShare,
      @NonNull ImageView idLiveroomBottombarItemSidebar, @NonNull FrameLayout idLiveroomBottombarItemTask,
      @NonNull MicoTextView idLiveroomBottombarNewfunctionTipsIv,
      @NonNull ImageView idLiveroomBottombarSendgiftTipsIv, @NonNull ImageView ivPlayPanelEnterDot) {
    this.rootView = rootView;
    this.idGiftsendContainerFl = idGiftsendContainerFl;
    this.idLiveroomBottombarDailytaskTipsIv = idLiveroomBottombarDailytaskTipsIv;
    this.idLiveroomBottombarGoldHeartTipsIv = idLiveroomBottombarGoldHeartTipsIv;
    this.idLiveroomBottombarItemHelp = idLiveroomBottombarItemHelp;
    this.idLiveroomBottombarItemHistory = idLiveroomBottombarItemHistory;
    this.idLiveroomBottombarItemMic = idLiveroomBottombarItemMic;
    this.idLiveroomBottombarItemSendgift = idLiveroomBottombarItemSendgift;
    this.idLiveroomBottombarItemSendmsg = idLiveroomBottombarItemSendmsg;
    this.idLiveroomBottombarItemShare = idLiveroomBottombarItemShare;
    this.idLiveroomBottombarItemSidebar = idLiveroomBottombarItemSidebar;
    this.idLiveroomBottombarItemTask = idLiveroomBottombarItemTask;
    this.idLiveroomBottombarNewfunctionTipsIv = idLiveroomBottombarNewfunctionTipsIv;
    this.idLiveroomBottombarSendgiftTipsIv = idLiveroomBottombarSendgiftTipsIv;
    this.ivPlayPanelEnterDot = ivPlayPanelEnterDot;
  }

  /**
   * Returns the bar that bind received, which is the view a caller must add to a container when
   * inflate was not asked to attach.
   */
  @Override
  @NonNull
  public LiveRoomAudienceGameBottomBar getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutLiveroomBottombarAudienceGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomBottombarAudienceGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With a non-null parent, LayoutInflater still builds layout
    // params for the root, and it returns the inflated root rather than the parent, which is the
    // view bind has to receive.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_bottombar_audience_game, parent, false);
    // A true flag needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LiveRoomAudienceGameBottomBar, because findViewById searches the
   * view and its descendants but the final cast applies to rootView, so passing an ancestor throws
   * ClassCastException after the lookups.
   */
  @NonNull
  public static LayoutLiveroomBottombarAudienceGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the failing one; if the
    // help and share icons are both absent, the check stops at help and only that id is reported.
    missingId: {
      id = IdRes.id_giftsend_container_fl;
      FrameLayout idGiftsendContainerFl = rootView.findViewById(id);
      if (idGiftsendContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_dailytask_tips_iv;
      ImageView idLiveroomBottombarDailytaskTipsIv = rootView.findViewById(id);
      if (idLiveroomBottombarDailytaskTipsIv == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_gold_heart_tips_iv;
      MicoTextView idLiveroomBottombarGoldHeartTipsIv = rootView.findViewById(id);
      if (idLiveroomBottombarGoldHeartTipsIv == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_help;
      ImageView idLiveroomBottombarItemHelp = rootView.findViewById(id);
      if (idLiveroomBottombarItemHelp == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_history;
      ImageView idLiveroomBottombarItemHistory = rootView.findViewById(id);
      if (idLiveroomBottombarItemHistory == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_mic;
      ImageView idLiveroomBottombarItemMic = rootView.findViewById(id);
      if (idLiveroomBottombarItemMic == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_sendgift;
      // The assignment casts the found view to LibxFrescoImageView; a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      LibxFrescoImageView idLiveroomBottombarItemSendgift = rootView.findViewById(id);
      if (idLiveroomBottombarItemSendgift == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_sendmsg;
      ImageView idLiveroomBottombarItemSendmsg = rootView.findViewById(id);
      if (idLiveroomBottombarItemSendmsg == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_share;
      ImageView idLiveroomBottombarItemShare = rootView.findViewById(id);
      if (idLiveroomBottombarItemShare == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_sidebar;
      ImageView idLiveroomBottombarItemSidebar = rootView.findViewById(id);
      if (idLiveroomBottombarItemSidebar == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_item_task;
      FrameLayout idLiveroomBottombarItemTask = rootView.findViewById(id);
      if (idLiveroomBottombarItemTask == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_newfunction_tips_iv;
      MicoTextView idLiveroomBottombarNewfunctionTipsIv = rootView.findViewById(id);
      if (idLiveroomBottombarNewfunctionTipsIv == null) {
        break missingId;
      }

      id = IdRes.id_liveroom_bottombar_sendgift_tips_iv;
      ImageView idLiveroomBottombarSendgiftTipsIv = rootView.findViewById(id);
      if (idLiveroomBottombarSendgiftTipsIv == null) {
        break missingId;
      }

      id = IdRes.iv_play_panel_enter_dot;
      ImageView ivPlayPanelEnterDot = rootView.findViewById(id);
      if (ivPlayPanelEnterDot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, so the constructor never receives
      // null.
      return new LayoutLiveroomBottombarAudienceGameBinding((LiveRoomAudienceGameBottomBar) rootView,
          idGiftsendContainerFl, idLiveroomBottombarDailytaskTipsIv,
          idLiveroomBottombarGoldHeartTipsIv, idLiveroomBottombarItemHelp,
          idLiveroomBottombarItemHistory, idLiveroomBottombarItemMic,
          idLiveroomBottombarItemSendgift, idLiveroomBottombarItemSendmsg,
          idLiveroomBottombarItemShare, idLiveroomBottombarItemSidebar,
          idLiveroomBottombarItemTask, idLiveroomBottombarNewfunctionTipsIv,
          idLiveroomBottombarSendgiftTipsIv, ivPlayPanelEnterDot);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, so the error
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
