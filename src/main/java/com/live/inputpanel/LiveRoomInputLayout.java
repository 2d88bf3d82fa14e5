/*
 * Extends the simple input layout with a MultiPanelView that switches between the extra-input view
 * pager and the short-phrases panel, and with a send button that is enabled only while the field
 * has text. onFinishInflate wires send clicks, the keyboard's send action and taps on the blank
 * area. Sends reach the listener only when it implements LiveRoomInputListener. The inherited
 * status field decides whether toggleExtraPanel opens short phrases with the keyboard or closes
 * them, and closing the panel or toggling emoji returns the multi panel to the view pager.
 */
package com.live.inputpanel;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.live.inputpanel.widget.LiveSimpleInputLayout;

import app.res.IdRes2;

import libx.android.design.viewpager.LibxViewPager;

import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

/**
 * Input layout of the live room with a multi-panel area and a send button.
 */
public class LiveRoomInputLayout extends LiveSimpleInputLayout {

    private LibxViewPager viewPager;
    private MultiPanelView multiPanel;
    /**
     * When false, dispatchTouchEvent refuses each new ACTION_DOWN, so no new gesture starts in
     * this layout.
     */
    private boolean touchEnabled = true;

    // ========================================================================
    // Constructors
    // ========================================================================
    public LiveRoomInputLayout(Context context) {
        super(context);
    }

    public LiveRoomInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void toggleExtraPanel() {
        // From status 0 or 1 the layout moves to status 3, shows the keyboard and selects short
        // phrases. In status 2, a call on the view pager moves to short phrases, and a call on
        // short phrases clears focus and hides the keyboard. Status 3 and any other status do
        // nothing.
        if (status == 0 || status == 1) {
            switchStatus(3, status == 1);
            switchButton.setImageStatus(true);
            showSoftInput(editText);
            requestFocus();
            multiPanel.setCurrentPanel(IdRes2.id_shortphrases_panel_view);

        } else if (status == 2) {
            if (multiPanel.getCurrentPanel() == IdRes2.id_extra_input_vp) {
                multiPanel.setCurrentPanel(IdRes2.id_shortphrases_panel_view);
            } else {
                clearFocus();
                switchButton.setImageStatus(false);
                hideSoftInput(editText);
            }
        }
    }

    // New touches are ignored while touch is disabled
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchEnabled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @NonNull
    public ViewPager getViewPager() {
        return viewPager;
    }

    public View getWidgetView() {
        return panelLayout;
    }

    @Override
    protected void onDetachCleanup() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the method stops after the parent's inflation work, so none of the
        // wiring below runs there.
        if (this.isInEditMode()) {
            return;
        }

        viewPager = findViewById(IdRes2.id_extra_input_vp);
        multiPanel = findViewById(IdRes2.id_multi_panel_view);

        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Together with the isEnabled check in the editor action, an empty field cannot
                // send by button or by keyboard.
                ViewUtil.setEnabled(sendButton, s.length() > 0);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4 && sendButton.isEnabled()) { // 4 is the "send" action of the soft keyboard
                    sendButton.callOnClick();
                    return true;
                }
                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener that implements only InputStateListener receives no send callback.
                if (inputListener != null && inputListener instanceof LiveRoomInputLayout.LiveRoomInputListener) {
                    ((LiveRoomInputListener) inputListener).onSendClick();
                }
            }
        });

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the blank view collapses the layout.
                LiveRoomInputLayout.this.collapse();
            }
        }, LiveRoomInputLayout.this.findViewById(IdRes2.id_blank_click_view));

        // The layout starts on the view pager with send disabled, because no text change has fired
        // yet.
        multiPanel.setCurrentPanel(IdRes2.id_extra_input_vp);
        ViewUtil.setEnabled(sendButton, false);
    }

    @Override
    protected void notifyPanelOpened() {
        // Only status 0 forwards the open event to the parent, so opens from any other status are
        // not reported.
        if (status == 0) {
            super.notifyPanelOpened();
        }
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }

    @Override
    protected void notifyPanelClosed() {
        super.notifyPanelClosed();
        // After a close the view pager is current again, so the next toggle in status 2 moves from
        // it to short phrases.
        multiPanel.setCurrentPanel(IdRes2.id_extra_input_vp);
    }

    @Override
    protected void toggleEmojiPanel() {
        // The view pager is made current before the parent toggles the emoji panel.
        multiPanel.setCurrentPanel(IdRes2.id_extra_input_vp);
        super.toggleEmojiPanel();
    }

    public interface LiveRoomInputListener extends LiveSimpleInputLayout.InputStateListener {
        void onSendClick();
    }
}
