package com.zalmerio.android.function.auth.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The sign-in screen's Twitter button. No registry serves the Twitter SDK whose login button this
 * stood on, so it is a plain image button: the screen handles its click.
 */
public class CustomTwitterLoginButton extends AppCompatImageButton {
    public CustomTwitterLoginButton(Context context) {
        super(context);
    }

    public CustomTwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
