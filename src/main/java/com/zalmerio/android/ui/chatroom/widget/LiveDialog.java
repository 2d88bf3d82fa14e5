package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerio.android.R;

/**
 * The card the main screen lays over itself when the user's live has closed: rate the app, see
 * the profile, or close it. Each choice goes to the listener as an action (0 rate, 1 profile,
 * 2 closed) and takes the card away.
 */
public class LiveDialog {
    public static final int ACTION_RATE = 0;
    public static final int ACTION_PROFILE = 1;
    public static final int ACTION_CLOSE = 2;

    public interface LiveDialogListener {
        void handleDialogAction(int action);
    }

    private final View view;
    private LiveDialogListener listener;

    public LiveDialog(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_live_dialog, null);
        bind(R.id.tv_live_dialog_rate, ACTION_RATE);
        bind(R.id.tv_live_dialog_profile, ACTION_PROFILE);
        bind(R.id.tv_live_dialog_close, ACTION_CLOSE);
    }

    private void bind(int id, final int action) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.handleDialogAction(action);
                }
            }
        });
    }

    public void setListener(LiveDialogListener listener) {
        this.listener = listener;
    }

    public void attachTo(ViewGroup parent) {
        dismiss();
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return view.getParent() != null;
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void release() {
        dismiss();
        listener = null;
    }
}
