package com.zalmerio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.android.R;

/** Shown instead of a screen's content without a network: a line saying so and a retry button. */
public class NoNetworkView extends LinearLayout {
    /** Hears the retry button. */
    public interface OnRetryListener {
        void onRetry();
    }

    private OnRetryListener listener;

    public NoNetworkView(Context context) {
        this(context, null);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.network_error);
        addView(text);
        Button retry = new Button(context);
        retry.setText(R.string.global_retry);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        addView(retry);
    }

    /** The view is built by its constructor; this hands it back, to set its listener on. */
    public NoNetworkView initView() {
        return this;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }
}
