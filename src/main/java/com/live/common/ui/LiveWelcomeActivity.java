/*
 * Newcomer welcome screen that greets the current user and animates a join button. On create it
 * requests a newcomer room, and the tag-filtered result event stores that room's uid. The join
 * button opens the room's live page when a uid has arrived, then opens the main page either way.
 * An invite event shows a recommendation dialog whose jump closes this screen. Key code 4 is
 * consumed here, so the base class never handles it.
 */
package com.live.common.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.okhttp.api.secure.biz.handler.LiveNewcomerRoomHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.api.secure.biz.share.InviteCallBackGetResult;
import base.okhttp.api.secure.ApiErrorHandler;
import base.sys.app.AppNavigator;
import base.sys.link.LinkRouter;
import base.sys.link.LinkOpener;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.md.me.dialog.LiveRecommendNoviceDialog;

import core.log.logger.AvLogger;

import lib.image.loader.ImageLoader2;

import lib.basement.R;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

import event.bus.annotation.EventSubscribe;

public class LiveWelcomeActivity extends BaseActivity {
    private TextView nameView;
    private TextView joinView;
    private FrameLayout welcomeLayout;
    private ImageView peopleView;
    /**
     * -1 means no newcomer room is known yet; the join button then only opens the main page.
     */
    private long uid = -1L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_welcome);
        initView();
        bindListeners();

        // Answered through onNewComerInfoResult, which ignores results sent for other pages.
        ApiLiveService.getNewcomerRoom(getPageTag());
        ScaleAnimation scaleAni = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.anim_live_welcome_sale);
        joinView.startAnimation(scaleAni);
    }

    @Override
    protected void onDestroy() {
        // Releases the image loaded into peopleView before the activity is torn down.
        ImageLoader2.release(peopleView);
        super.onDestroy();
    }

    private void bindListeners() {
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvLogger.d("LiveWelcomeActivity", "uid= " + uid);
                if (uid != -1) {
                    // Example: uid 42 builds /live/pub?uid=42, which is parsed and routed before
                    // the main page opens.
                    LinkRouter.route(LinkOpener.parse("/live/pub?uid=" + uid));
                }
                AppNavigator.toMainPage(LiveWelcomeActivity.this);
            }
        }, joinView);
    }

    private void initView() {
        nameView = (TextView) findViewById(R.id.tv_live_welcome_name);
        joinView = (TextView) findViewById(R.id.tv_live_welcome_join);
        welcomeLayout = (FrameLayout) findViewById(R.id.fl_live_welcome);
        peopleView = (ImageView) findViewById(R.id.iv_live_welcome_people);
        TextView titleView = (TextView) findViewById(R.id.tv_live_welcome_title);
        TextViewUtils.setText(titleView, getString(R.string.welcome_page_title) + " ");
        UserInfo currentUser = CurrentUserProvider.getCurrentUser();
        // The name view is made visible and filled only when a current user exists.
        if (currentUser != null) {
            ViewVisibleUtils.setVisibleInvisible(nameView, true);
            TextViewUtils.setText(nameView, currentUser.getDisplayName() + " ");
        }
        ImageLoader2.loadImage(peopleView, R.drawable.bg_newcomer_welcome_people);
        ImageLoader2.loadBackground(welcomeLayout, R.drawable.bg_newcomer_welcome);
    }

    @EventSubscribe
    public void onNewComerInfoResult(LiveNewcomerRoomHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            uid = result.getUid();
        } else {
            // On failure uid keeps its previous value, -1 if no result has succeeded.
            ApiErrorHandler.handleError(result, true);
        }
    }

    @EventSubscribe
    public void onInviteInfoEvent(InviteCallBackGetResult obj) {
        if (obj == null) {
            return;
        }
        // The second argument is true when the invite's live status equals the dialog's styleMode;
        // the jump callback finishes this activity.
        LiveRecommendNoviceDialog.show(this, obj.getLiveStatus() == LiveRecommendNoviceDialog.styleMode,
                obj.getUid(),obj.getAvatar(),obj.getNickname(),
                new LiveRecommendNoviceDialog.OnJumpListener() {
                    @Override
                    public void onJump() {
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for key code 4 consumes the key, so the default handling in super never
        // runs for it.
        if (4 == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
