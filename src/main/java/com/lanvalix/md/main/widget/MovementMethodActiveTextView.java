/*
 * A MicoTextView whose default movement method is LinkMovementMethod, so clickable spans in its
 * text respond to taps without each caller setting a movement method.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import widget.ui.textview.MicoTextView;

public class MovementMethodActiveTextView extends MicoTextView {

    public MovementMethodActiveTextView(Context context) {
        super(context);
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        // getInstance returns one shared object, so every instance uses the same movement method.
        return LinkMovementMethod.getInstance();
    }

    public MovementMethodActiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovementMethodActiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
