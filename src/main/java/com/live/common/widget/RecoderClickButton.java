package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.live.common.ui.record.ScreenRecordListener;

import lib.basement.databinding.LiveScreenRecordBtnLayoutBinding;

/**
 * The record button (live_screen_record_btn_layout): a ring round a dot, the dot turning square
 * while it records. Starting hides the tips and tells the listener; reset ends the recording.
 */
public class RecoderClickButton extends FrameLayout {

    private final LiveScreenRecordBtnLayoutBinding binding;
    private ScreenRecordListener listener;
    private boolean recording;

    public RecoderClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveScreenRecordBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnScreenListener(ScreenRecordListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        recording = true;
        binding.solidView.setActivated(true);
        if (listener != null) {
            listener.onHideTips();
            listener.onStart();
        }
    }

    public void reset() {
        boolean wasRecording = recording;
        recording = false;
        binding.solidView.setActivated(false);
        if (wasRecording && listener != null) {
            listener.onFinish();
        }
    }
}
