/*
 * Extends the platform's link movement so the room's texts show which LinkClickSpan is under the
 * finger. A down picks the span under it and marks it pressed. A move off that span, a lift, or a
 * cancel clears the mark, and every event then goes on to the platform's handling, which runs the
 * span's tap.
 */
package com.live.common.old.base;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The movement of the room's texts: taps reach their {@link LinkClickSpan}s (as links), and the
 * span under the finger is told that it is pressed until the finger lifts or leaves.
 */
public class LinkMovement extends LinkMovementMethod {

    /**
     * Made on first request and then handed to every text, so all texts share pressedSpan.
     */
    private static LinkMovement movement;

    private LinkClickSpan pressedSpan;

    public static MovementMethod getMovement() {
        if (movement == null) {
            movement = new LinkMovement();
        }
        return movement;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(widget, true);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Only unpresses: sliding back onto the span does not press it again.
            if (pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
                unpress(widget);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            unpress(widget);
        }
        // The tap itself comes from here, since the platform method clicks the span under the
        // finger on lift.
        return super.onTouchEvent(widget, buffer, event);
    }

    private void unpress(TextView widget) {
        if (pressedSpan != null) {
            pressedSpan.setPressed(widget, false);
            pressedSpan = null;
        }
    }

    private static LinkClickSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Turns view coordinates into layout ones by taking off the padding and adding the scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        // The nearest character on that line, so a touch past a line's end still maps to its last
        // character.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        LinkClickSpan[] spans = buffer.getSpans(offset, offset, LinkClickSpan.class);
        // Where spans overlap, the last one returned is taken.
        return spans.length > 0 ? spans[spans.length - 1] : null;
    }
}
