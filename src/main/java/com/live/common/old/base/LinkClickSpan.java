package com.live.common.old.base;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.msg.LiveRoomCallback;

/**
 * A tappable piece of a text: a tap goes to the listener with the text view. The text keeps its
 * own colour and no underline. {@link LinkMovement} tells it when it is pressed.
 */
public class LinkClickSpan extends ClickableSpan {

    private View.OnClickListener listener;
    protected boolean pressed;

    public LinkClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }

    public void setPressed(TextView widget, boolean isPressed) {
        pressed = isPressed;
        widget.invalidate();
    }

    /** Lets go of the listener (the row is reused or gone). */
    public void release() {
        listener = null;
    }

    /**
     * A span drawn in its own colour, in the link colour while pressed; it holds the room's
     * callback for the row's owner.
     */
    public static class ColorLinkSpan extends LinkClickSpan {

        private final int textColor;
        private final int linkColor;
        private LiveRoomCallback callback;

        public ColorLinkSpan(View.OnClickListener listener, LiveRoomCallback callback, int textColor, int linkColor) {
            super(listener);
            this.callback = callback;
            this.textColor = textColor;
            this.linkColor = linkColor;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(pressed ? linkColor : textColor);
        }

        @Override
        public void release() {
            super.release();
            callback = null;
        }
    }
}
