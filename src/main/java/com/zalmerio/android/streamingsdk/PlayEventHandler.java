/*
 * Delivers playback events to a PlayEventListener on the main thread. A lazily created singleton
 * Handler unpacks each message's listener, event code and 64-bit parameter.
 */
package com.zalmerio.android.streamingsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlayEventHandler extends Handler {

	private static PlayEventHandler gInst = null;

	public synchronized static PlayEventHandler getInst() {
		if (gInst == null) {
			Looper looper = Looper.getMainLooper();
			gInst = new PlayEventHandler(looper);
		}

		return gInst;
	}

	private PlayEventHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PlayEventListener listener = (PlayEventListener) msg.obj;
		if (listener != null) {
			// arg1 holds the high 32 bits and arg2 the low 32 bits. Masking arg2 stops sign
			// extension, so arg2 = -1 adds 0xFFFFFFFF instead of subtracting one.
			long paramLong = ((long)msg.arg1<<32) + (msg.arg2 & 0xFFFFFFFFL);
			listener.onPlayEvent(msg.what, paramLong);
		}
	}
}
