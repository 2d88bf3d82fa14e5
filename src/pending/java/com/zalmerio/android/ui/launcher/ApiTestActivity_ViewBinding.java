/*
 * Wires the views of an ApiTestActivity layout to that activity. The constructor looks up each id
 * in the source view, stores the typed view into the activity's matching field and, for clickable
 * views, installs a debounced listener that forwards the tap to an activity method; 36 clickable
 * views are also kept in private fields. unbind undoes this in a fixed order: it clears the 34
 * activity fields, detaches and forgets every saved view, then drops the target so a second call
 * throws. The saved views are only all set once the constructor has returned.
 */
package com.zalmerio.android.ui.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

/**
 * T can be ApiTestActivity or a subclass; every activity field written here must be reachable from
 * this package, since the binding assigns it directly.
 */
public class ApiTestActivity_ViewBinding<T extends ApiTestActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null here as the sign that
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these view fields exists only so unbind can call setOnClickListener(null) on the same
   * view the constructor gave a listener; createRoomView, dbInsertView, dbGetView and gotoChatView
   * have no activity field behind them, so these saved references are the only handle on those
   * four views.
   */
  private View fastLoginView;

  private View signoutView;

  private View userInfoView;

  private View userUpdateView;

  private View userFollowView;

  private View userBatchFollowView;

  private View userUnfollowView;

  private View userBlockView;

  private View userUnblockView;

  private View userIsBlockView;

  private View userBlacklistView;

  private View userFollowingView;

  private View userFollowersView;

  private View userRecommendView;

  private View userSearchView;

  private View liveInfoView;

  private View livePopularView;

  private View liveNewView;

  private View liveFocusView;

  private View livePrepareView;

  private View liveStartView;

  private View liveStopView;

  private View liveKeepaliveView;

  private View liveIsliveView;

  private View liveUsersView;

  private View liveStatisticView;

  private View messageGetView;

  private View messageSendView;

  private View notificationView;

  private View liveReportView;

  private View roomView;

  private View recordView;

  private View createRoomView;

  private View dbInsertView;

  private View dbGetView;

  private View gotoChatView;

  /**
   * Lookups run top to bottom, and the Butterknife Utils helpers throw IllegalStateException on
   * the first id that is missing or of the wrong type; fields and listeners set before that point
   * stay on the activity, and because the constructor never returns, no binding exists to unbind
   * them.
   */
  public ApiTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so each block must save it to its private
    // field and attach the listener before the next findRequiredView overwrites it.
    View view;
    // The message TextView is fetched and cast in one step and gets no listener, so unbind only
    // nulls the activity field for it.
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTv'", TextView.class);
    // The description string is what appears in the exception if the id is absent; it names both
    // the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.fastlogin, "field 'mFastLoginBtn' and method 'fastLogin'");
    // castView checks the same view as a Button; a layout that puts another widget type under this
    // id fails here rather than at click time.
    target.mFastLoginBtn = Utils.castView(view, R.id.fastlogin, "field 'mFastLoginBtn'", Button.class);
    // Saved separately because unbind nulls mFastLoginBtn before it removes listeners, so the
    // listener must be cleared through this reference.
    fastLoginView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind sets the listener back to null; rapid repeat taps are filtered by the
    // debouncing base class before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so fastLogin receives the same Button
        // stored in mFastLoginBtn.
        target.fastLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signout, "field 'mSignoutBtn' and method 'signout'");
    target.mSignoutBtn = Utils.castView(view, R.id.signout, "field 'mSignoutBtn'", Button.class);
    signoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signout(v);
      }
    });
    // Each block from here to the record button repeats the fast-login steps: find, cast, save,
    // listen; changing an id means editing both the find and the cast call, since each passes the
    // id.
    view = Utils.findRequiredView(source, R.id.user_info, "field 'mUserInfoBtn' and method 'getUserInfo'");
    target.mUserInfoBtn = Utils.castView(view, R.id.user_info, "field 'mUserInfoBtn'", Button.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUserInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_update, "field 'mUserUpdateBtn' and method 'updateUserInfo'");
    target.mUserUpdateBtn = Utils.castView(view, R.id.user_update, "field 'mUserUpdateBtn'", Button.class);
    userUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateUserInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_follow, "field 'mUserFollowBtn' and method 'followUser'");
    target.mUserFollowBtn = Utils.castView(view, R.id.user_follow, "field 'mUserFollowBtn'", Button.class);
    userFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_batch_follow, "field 'mUserBatchFollowBtn' and method 'batchFollowUsers'");
    target.mUserBatchFollowBtn = Utils.castView(view, R.id.user_batch_follow, "field 'mUserBatchFollowBtn'", Button.class);
    userBatchFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.batchFollowUsers(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_unfollow, "field 'mUserUnfollowBtn' and method 'unfollowUser'");
    target.mUserUnfollowBtn = Utils.castView(view, R.id.user_unfollow, "field 'mUserUnfollowBtn'", Button.class);
    userUnfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unfollowUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_block, "field 'mUserBlockBtn' and method 'blockUser'");
    target.mUserBlockBtn = Utils.castView(view, R.id.user_block, "field 'mUserBlockBtn'", Button.class);
    userBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blockUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_unblock, "field 'mUserUnblockBtn' and method 'unblockUser'");
    target.mUserUnblockBtn = Utils.castView(view, R.id.user_unblock, "field 'mUserUnblockBtn'", Button.class);
    userUnblockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unblockUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_is_block, "field 'mUserIsBlockBtn' and method 'userIsBlock'");
    target.mUserIsBlockBtn = Utils.castView(view, R.id.user_is_block, "field 'mUserIsBlockBtn'", Button.class);
    userIsBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userIsBlock(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_blacklist, "field 'mUserBlacklistBtn' and method 'userBlacklist'");
    target.mUserBlacklistBtn = Utils.castView(view, R.id.user_blacklist, "field 'mUserBlacklistBtn'", Button.class);
    userBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userBlacklist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_following, "field 'mUserFollowingBtn' and method 'userFollowing'");
    target.mUserFollowingBtn = Utils.castView(view, R.id.user_following, "field 'mUserFollowingBtn'", Button.class);
    userFollowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userFollowing(v);
      }
    });
    // Ids and method names don't always match word for word: user_followers calls getUserFollowers
    // while user_following calls userFollowing, so search by the method name here when tracing a
    // tap.
    view = Utils.findRequiredView(source, R.id.user_followers, "field 'mUserFollowersBtn' and method 'getUserFollowers'");
    target.mUserFollowersBtn = Utils.castView(view, R.id.user_followers, "field 'mUserFollowersBtn'", Button.class);
    userFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUserFollowers(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_recommend, "field 'mUserRecommendBtn' and method 'userRecommend'");
    target.mUserRecommendBtn = Utils.castView(view, R.id.user_recommend, "field 'mUserRecommendBtn'", Button.class);
    userRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userRecommend(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_search, "field 'mUserSearchBtn' and method 'userSearch'");
    target.mUserSearchBtn = Utils.castView(view, R.id.user_search, "field 'mUserSearchBtn'", Button.class);
    userSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_info, "field 'mLiveInforBtn' and method 'getLiveInfo'");
    target.mLiveInforBtn = Utils.castView(view, R.id.live_info, "field 'mLiveInforBtn'", Button.class);
    liveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getLiveInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_popular, "field 'mLivePopularBtn' and method 'getPopularLive'");
    target.mLivePopularBtn = Utils.castView(view, R.id.live_popular, "field 'mLivePopularBtn'", Button.class);
    livePopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPopularLive(v);
      }
    });
    // live_new and live_focus route to getPopularNew and getPopularFocus, sharing a prefix with
    // getPopularLive above even though each is bound to its own view.
    view = Utils.findRequiredView(source, R.id.live_new, "field 'mLiveNewBtn' and method 'getPopularNew'");
    target.mLiveNewBtn = Utils.castView(view, R.id.live_new, "field 'mLiveNewBtn'", Button.class);
    liveNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPopularNew(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_focus, "field 'mLiveFocusBtn' and method 'getPopularFocus'");
    target.mLiveFocusBtn = Utils.castView(view, R.id.live_focus, "field 'mLiveFocusBtn'", Button.class);
    liveFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPopularFocus(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_prepare, "field 'mLivePrepareBtn' and method 'livePrepare'");
    target.mLivePrepareBtn = Utils.castView(view, R.id.live_prepare, "field 'mLivePrepareBtn'", Button.class);
    livePrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.livePrepare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_start, "field 'mLiveStartBtn' and method 'liveStart'");
    target.mLiveStartBtn = Utils.castView(view, R.id.live_start, "field 'mLiveStartBtn'", Button.class);
    liveStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveStart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_stop, "field 'mLiveStopBtn' and method 'liveStop'");
    target.mLiveStopBtn = Utils.castView(view, R.id.live_stop, "field 'mLiveStopBtn'", Button.class);
    liveStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveStop(v);
      }
    });
    // The activity field is mLiveKeepalibeBtn while the saved view is liveKeepaliveView; both
    // spellings are referenced as written, so renaming the activity field means editing this
    // assignment and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.live_keepalive, "field 'mLiveKeepalibeBtn' and method 'liveKeepalive'");
    target.mLiveKeepalibeBtn = Utils.castView(view, R.id.live_keepalive, "field 'mLiveKeepalibeBtn'", Button.class);
    liveKeepaliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveKeepalive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_islive, "field 'mLiveIsliveBtn' and method 'liveIslive'");
    target.mLiveIsliveBtn = Utils.castView(view, R.id.live_islive, "field 'mLiveIsliveBtn'", Button.class);
    liveIsliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveIslive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_users, "field 'mLiveUsersBtn' and method 'liveUsers'");
    target.mLiveUsersBtn = Utils.castView(view, R.id.live_users, "field 'mLiveUsersBtn'", Button.class);
    liveUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveUsers(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_statistic, "field 'mLiveStatisticBtn' and method 'liveStatistic'");
    target.mLiveStatisticBtn = Utils.castView(view, R.id.live_statistic, "field 'mLiveStatisticBtn'", Button.class);
    liveStatisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveStatistic(v);
      }
    });
    // The activity field for message_get is mMessageGettn, and unbind must null that exact name;
    // the method it calls is messageGet.
    view = Utils.findRequiredView(source, R.id.message_get, "field 'mMessageGettn' and method 'messageGet'");
    target.mMessageGettn = Utils.castView(view, R.id.message_get, "field 'mMessageGettn'", Button.class);
    messageGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.messageGet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_send, "field 'mMessageSendBtn' and method 'messageSend'");
    target.mMessageSendBtn = Utils.castView(view, R.id.message_send, "field 'mMessageSendBtn'", Button.class);
    messageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.messageSend(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "field 'mNotificationBtn' and method 'getNotification'");
    target.mNotificationBtn = Utils.castView(view, R.id.notification, "field 'mNotificationBtn'", Button.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getNotification(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'mLiveReportBtn' and method 'report'");
    target.mLiveReportBtn = Utils.castView(view, R.id.report, "field 'mLiveReportBtn'", Button.class);
    liveReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report(v);
      }
    });
    // The room button's field is mRoom with no Btn suffix, and its click goes to openRoom; like
    // the other buttons it is cleared in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.room, "field 'mRoom' and method 'openRoom'");
    target.mRoom = Utils.castView(view, R.id.room, "field 'mRoom'", Button.class);
    roomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openRoom(v);
      }
    });
    // record fills mLiveRecordBtn and calls recordLive; it is the last view that has both a field
    // and a listener, making 32 such pairs.
    view = Utils.findRequiredView(source, R.id.record, "field 'mLiveRecordBtn' and method 'recordLive'");
    target.mLiveRecordBtn = Utils.castView(view, R.id.record, "field 'mLiveRecordBtn'", Button.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordLive(v);
      }
    });
    // The play button is bound as a field only, with no listener and no saved view, so unbind
    // nulls mLivePlayBtn and has nothing to detach for it.
    target.mLivePlayBtn = Utils.findRequiredViewAsType(source, R.id.play, "field 'mLivePlayBtn'", Button.class);
    // From here on, the four remaining views get a listener but no activity field, which is why
    // their description strings name only the method.
    view = Utils.findRequiredView(source, R.id.createroom, "method 'createRoom'");
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createRoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.db_insert, "method 'testDBInsertData'");
    dbInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // testDBInsertData, testDBGetData and testChat take no argument, so the clicked view is
        // dropped for these three, unlike createRoom just above.
        target.testDBInsertData();
      }
    });
    view = Utils.findRequiredView(source, R.id.db_get, "method 'testDBGetData'");
    dbGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.testDBGetData();
      }
    });
    // Last lookup: reaching the end of the constructor means all 36 saved views are non-null and
    // carry listeners, which unbind depends on.
    view = Utils.findRequiredView(source, R.id.goto_chat, "method 'testChat'");
    gotoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.testChat();
      }
    });
  }

  /**
   * Order matters: activity fields are nulled first, then each saved view loses its listener and
   * is forgotten, and only then is target cleared; no view is null-checked, because a fully
   * constructed binding holds all 36.
   */
  @Override
  public void unbind() {
    // Reading target once into a local keeps the guard and the 34 field writes on the same object;
    // the field itself is cleared only on the last line.
    T target = this.target;
    // Example: the first unbind call gets past this check and ends by nulling target, so a second
    // call throws IllegalStateException with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These writes drop the activity's references to the views, but the listeners still point back
    // to the activity until the block below removes them.
    target.mMessageTv = null;
    target.mFastLoginBtn = null;
    target.mSignoutBtn = null;
    target.mUserInfoBtn = null;
    target.mUserUpdateBtn = null;
    target.mUserFollowBtn = null;
    target.mUserBatchFollowBtn = null;
    target.mUserUnfollowBtn = null;
    target.mUserBlockBtn = null;
    target.mUserUnblockBtn = null;
    target.mUserIsBlockBtn = null;
    target.mUserBlacklistBtn = null;
    target.mUserFollowingBtn = null;
    target.mUserFollowersBtn = null;
    target.mUserRecommendBtn = null;
    target.mUserSearchBtn = null;
    target.mLiveInforBtn = null;
    target.mLivePopularBtn = null;
    target.mLiveNewBtn = null;
    target.mLiveFocusBtn = null;
    target.mLivePrepareBtn = null;
    target.mLiveStartBtn = null;
    target.mLiveStopBtn = null;
    target.mLiveKeepalibeBtn = null;
    target.mLiveIsliveBtn = null;
    target.mLiveUsersBtn = null;
    target.mLiveStatisticBtn = null;
    target.mMessageGettn = null;
    target.mMessageSendBtn = null;
    target.mNotificationBtn = null;
    target.mLiveReportBtn = null;
    target.mRoom = null;
    target.mLiveRecordBtn = null;
    // mLivePlayBtn has no counterpart below because it was bound without a listener.
    target.mLivePlayBtn = null;

    // Setting the listener to null releases the anonymous class holding target, so the view tree
    // no longer reaches the activity through any click handler.
    fastLoginView.setOnClickListener(null);
    fastLoginView = null;
    signoutView.setOnClickListener(null);
    signoutView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    userUpdateView.setOnClickListener(null);
    userUpdateView = null;
    userFollowView.setOnClickListener(null);
    userFollowView = null;
    userBatchFollowView.setOnClickListener(null);
    userBatchFollowView = null;
    userUnfollowView.setOnClickListener(null);
    userUnfollowView = null;
    userBlockView.setOnClickListener(null);
    userBlockView = null;
    userUnblockView.setOnClickListener(null);
    userUnblockView = null;
    userIsBlockView.setOnClickListener(null);
    userIsBlockView = null;
    userBlacklistView.setOnClickListener(null);
    userBlacklistView = null;
    userFollowingView.setOnClickListener(null);
    userFollowingView = null;
    userFollowersView.setOnClickListener(null);
    userFollowersView = null;
    userRecommendView.setOnClickListener(null);
    userRecommendView = null;
    userSearchView.setOnClickListener(null);
    userSearchView = null;
    liveInfoView.setOnClickListener(null);
    liveInfoView = null;
    livePopularView.setOnClickListener(null);
    livePopularView = null;
    liveNewView.setOnClickListener(null);
    liveNewView = null;
    liveFocusView.setOnClickListener(null);
    liveFocusView = null;
    livePrepareView.setOnClickListener(null);
    livePrepareView = null;
    liveStartView.setOnClickListener(null);
    liveStartView = null;
    liveStopView.setOnClickListener(null);
    liveStopView = null;
    liveKeepaliveView.setOnClickListener(null);
    liveKeepaliveView = null;
    liveIsliveView.setOnClickListener(null);
    liveIsliveView = null;
    liveUsersView.setOnClickListener(null);
    liveUsersView = null;
    liveStatisticView.setOnClickListener(null);
    liveStatisticView = null;
    messageGetView.setOnClickListener(null);
    messageGetView = null;
    messageSendView.setOnClickListener(null);
    messageSendView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    liveReportView.setOnClickListener(null);
    liveReportView = null;
    roomView.setOnClickListener(null);
    roomView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    // These four views were never stored on the activity, so this is the only place their
    // listeners are removed.
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    dbInsertView.setOnClickListener(null);
    dbInsertView = null;
    dbGetView.setOnClickListener(null);
    dbGetView = null;
    gotoChatView.setOnClickListener(null);
    gotoChatView = null;

    // Cleared last; after this the binding holds no reference to the activity, its views or its
    // listeners.
    this.target = null;
  }
}
