/*
 * Wraps a native player. After GStreamer is initialised, native code gets a weak reference to this
 * player. postEventFromNative queues events on the shared PlayEventHandler, which calls
 * onPlayEvent on the main thread. There, events are dropped unless playback is running and a
 * listener is set, and size-change events are split into width and height.
 */
package com.zalmerio.android.streamingsdk;

import android.content.Context;
import android.os.Message;
import android.view.Surface;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import org.freedesktop.gstreamer.GStreamer;

public class StreamingPlayer implements PlayEventListener {

    public static final String TAG = "StreamingPlayer-java";
	private static final int VIDEO_SIZE_CHANGED = 201;

	private Context mContext;
	private int     mNativeContext;
	private boolean mIsRunning;
	private PlayEventListener mEventListener;

	public StreamingPlayer(Context context) {
        mIsRunning = false;

		// If init throws, its message is shown as a toast and the constructor throws.
		// native_setup then never runs and mContext stays null.
		try {
			GStreamer.init(context);
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			throw new RuntimeException(e);
		}

		mContext = context;

		native_setup(new WeakReference<StreamingPlayer>(this));
		mEventListener = null;
    }

	public void setEventListener(PlayEventListener listener) {
		mEventListener = listener;
	}

	/**
	 * Takes the weak reference given to native_setup. If the player has already been collected,
	 * the event is dropped.
	 */
	private static void postEventFromNative(Object streaming_ref, int what, long param) {
        StreamingPlayer player = (StreamingPlayer) ((WeakReference) streaming_ref).get();
        if (player != null) {
			player.postStreamingEvent(what, param);
		}
	}

	@Override
    protected void finalize() throws Throwable {
		super.finalize();
		native_finalize();
    }

	public void release() {
		mIsRunning = false;
		_release();
	}

	public void startPlay() {
		_startPlay();
		// This is set only after the native start, so until then onPlayEvent discards incoming
		// events.
		mIsRunning = true;
	}

	public void stopPlay() {
		// This is cleared before the native stop, so events still queued on the handler are
		// discarded.
		mIsRunning = false;
		_stopPlay();
	}

	public boolean isRunning() {
		return mIsRunning;
	}

	private void postStreamingEvent(int what, long param) {
		PlayEventHandler handler = PlayEventHandler.getInst();
		Message m = handler.obtainMessage(what, this);
		// param is split into arg1 (high 32 bits) and arg2 (low 32 bits), which PlayEventHandler
		// reassembles.
		m.arg1 = (int) (param >> 32);
		m.arg2 = (int) param;
		handler.sendMessage(m);
	}

	public void onPlayEvent(int event, long param) {
        Log.i(TAG, "onLiveEvent: " + event);

		if (!mIsRunning || mEventListener == null) {
			return;
		}

		if (event == VIDEO_SIZE_CHANGED) {
			// For example, param 0x0000028000000168 gives width 640 and height 360.
			int width = (int) (param >> 32);
			int height= (int) param;
			mEventListener.onVideoDimensionsChanged(width, height);
		} else {
			mEventListener.onPlayEvent(event, param);
		}
	}

	public void onVideoDimensionsChanged(int width, int height) {
	}

	/*
	 * native api
	 */
	public native void setSourceUrl(String pUrl);
	public native void setRenderSurface(Surface surface);
	private native void native_setup(Object streaming_this);
	private native void native_finalize();

	private native void _startPlay();
	private native void _stopPlay();
	private native void _release();

	private static native void native_init();

	static {
		StreamingSDK.load();
		native_init();
	}
}
