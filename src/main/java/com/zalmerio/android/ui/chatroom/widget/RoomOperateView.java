/*
 * Builds the room's bottom bar from layout_room_operate and forwards taps to a RoomOperListener.
 * The chat, sticker and screenshot buttons share this view's onClick with the five buttons inside
 * the settings pop-up. onClick passes the tapped view to onOperItemClick, so the room tells the
 * buttons apart by id. The settings button opens the pop-up instead; it is created on first use
 * and kept in settingPopWindow for later opens and for hideOperLayout. setOperLayout chooses which
 * buttons show, and hideAllControls and showAllControls toggle the whole row.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.data.local.SettingsHelper;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;

/**
 * The room's bottom bar: chat, and for the host (layout 2) stickers, screenshot and the settings
 * pop-up (mute, camera, flashlight, beauty, share). Every tap goes to the room.
 */
public class RoomOperateView extends RelativeLayout implements View.OnClickListener {
    /** The viewer's bar. */
    public static final int LAYOUT_VIEWER = 1;
    /** The host's bar. */
    public static final int LAYOUT_HOST = 2;

    private RoomOperListener listener;
    private View operLayout;
    private View settingView;
    private View hostScreenShot;
    private PopupWindow settingPopWindow;

    public RoomOperateView(Context context) {
        this(context, null);
    }

    public RoomOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields are set here, so they exist only after this view has been inflated from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_operate, this, true);
        operLayout = findViewById(R.id.ll_oper_layout);
        settingView = findViewById(R.id.img_room_setting);
        hostScreenShot = findViewById(R.id.img_host_screen_shot);
        findViewById(R.id.img_chat).setOnClickListener(this);
        findViewById(R.id.img_host_decoration).setOnClickListener(this);
        hostScreenShot.setOnClickListener(this);
        settingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingPopup();
            }
        });
    }

    public void setOnRoomPerListener(RoomOperListener listener) {
        this.listener = listener;
    }

    /** LAYOUT_HOST shows the host's own buttons; LAYOUT_VIEWER hides them. */
    public void setOperLayout(int layout) {
        // Any value other than LAYOUT_HOST, not just LAYOUT_VIEWER, hides the host-only buttons.
        // The chat button is left as it is.
        int hostOnly = layout == LAYOUT_HOST ? VISIBLE : GONE;
        findViewById(R.id.img_host_decoration).setVisibility(hostOnly);
        hostScreenShot.setVisibility(hostOnly);
        settingView.setVisibility(hostOnly);
    }

    /** Shows the settings badge while the host has not seen the settings yet. */
    public void bindSettings(SettingsHelper settings) {
        // The badge is GONE once the helper reports the hint as shown, and VISIBLE otherwise.
        findViewById(R.id.iv_setting_hint).setVisibility(settings.isSettingHintShown() ? GONE : VISIBLE);
    }

    public View getHostScreenShot() {
        return hostScreenShot;
    }

    public View getSettingView() {
        return settingView;
    }

    /**
     * Null until the settings button has been tapped once.
     */
    public PopupWindow getSettingPopWindow() {
        return settingPopWindow;
    }

    public void hideAllControls() {
        // INVISIBLE rather than GONE keeps the row's space in the layout, so showing it again does
        // not shift the views around it.
        operLayout.setVisibility(INVISIBLE);
    }

    public void showAllControls() {
        operLayout.setVisibility(VISIBLE);
    }

    /** Closes the settings pop-up (the host is about to decorate the live with stickers). */
    public void hideOperLayout() {
        // Does nothing when the pop-up was never built or is already closed.
        if (settingPopWindow != null && settingPopWindow.isShowing()) {
            settingPopWindow.dismiss();
        }
    }

    public void playEnterAnim() {
        // Starts one bar height below its place and slides up over 300 ms. Before the first layout
        // the height is 0, so nothing moves.
        setTranslationY(getHeight());
        animate().translationY(0).setDuration(300).start();
    }

    private void showSettingPopup() {
        // The pop-up and its listeners are built only once; later taps reuse them.
        if (settingPopWindow == null) {
            View content = LayoutInflater.from(getContext()).inflate(R.layout.popup_room_setting, this, false);
            int[] items = {R.id.btn_mute, R.id.btn_switchcamera, R.id.btn_flashlight, R.id.btn_switch_beauty, R.id.btn_live_share};
            for (int id : items) {
                content.findViewById(id).setOnClickListener(this);
            }
            // The last argument makes the pop-up focusable.
            settingPopWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        settingPopWindow.showAsDropDown(settingView);
        if (listener != null) {
            // The listener receives the same PopupWindow instance on every open.
            listener.onSettingPopupShown(settingPopWindow);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Without a listener, taps are ignored.
            listener.onOperItemClick(v);
        }
    }
}
