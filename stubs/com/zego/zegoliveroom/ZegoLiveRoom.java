package com.zego.zegoliveroom;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Zego live-room SDK's engine (no registry serves the SDK; a streaming engine is
 * not rebuilt): it keeps the room it is in, the stream it publishes, the streams it plays and its
 * camera, microphone and speaker settings, logs into a room at once, and sends, plays and hears
 * nothing (sound levels are 0).
 */
public class ZegoLiveRoom {

    /** The end of a room's login: 0 for success, and the streams already in the room. */
    public interface LoginCallback {
        void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams);
    }

    private String roomId;
    private String publishingStream;
    private final Map<String, Object> playViews = new HashMap<>();
    private Object previewView;
    private int previewViewMode;
    private boolean previewing;
    private boolean cameraOn;
    private boolean micOn = true;
    private boolean frontCam = true;
    private boolean speakerOn;
    private boolean aecWhenHeadset;

    public boolean loginRoom(String roomId, int role, LoginCallback callback) {
        this.roomId = roomId;
        if (callback != null) {
            callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
        }
        return true;
    }

    public boolean logoutRoom() {
        roomId = null;
        publishingStream = null;
        playViews.clear();
        return true;
    }

    public boolean startPublishing(String streamId, String title) {
        publishingStream = streamId;
        return roomId != null;
    }

    public boolean stopPublishing() {
        publishingStream = null;
        return true;
    }

    public boolean startPlayingStream(String streamId, Object view) {
        playViews.put(streamId, view);
        return roomId != null;
    }

    public boolean updatePlayView(String streamId, Object view) {
        if (!playViews.containsKey(streamId)) {
            return false;
        }
        playViews.put(streamId, view);
        return true;
    }

    public boolean stopPlayingStream(String streamId) {
        return playViews.remove(streamId) != null;
    }

    public boolean setViewMode(int mode, String streamId) {
        return playViews.containsKey(streamId);
    }

    public boolean setPreviewView(Object view) {
        previewView = view;
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        previewViewMode = mode;
        return true;
    }

    public boolean startPreview() {
        previewing = previewView != null;
        return previewing;
    }

    public boolean enableCamera(boolean enable) {
        cameraOn = enable;
        return true;
    }

    public boolean enableMic(boolean enable) {
        micOn = enable;
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean setBuiltInSpeakerOn(boolean on) {
        speakerOn = on;
        return true;
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
        aecWhenHeadset = enable;
    }

    public float getCaptureSoundLevel() {
        return 0f;
    }

    public float getSoundLevelOfStream(String streamId) {
        return 0f;
    }
}
