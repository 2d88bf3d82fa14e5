/*
 * Delivers push events to a PushEventListener through a singleton Handler on the main looper. If
 * the message data holds a non-empty "param" string, the string overload is called. Otherwise the
 * 64-bit value rebuilt from arg1 and arg2 is passed.
 */
package com.zalmerio.android.streamingsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PushEventHandler extends Handler {

	private static PushEventHandler gInst = null;

	public synchronized static PushEventHandler getInst() {
		if (gInst == null) {
			Looper looper = Looper.getMainLooper();
			gInst = new PushEventHandler(looper);
		}

		return gInst;
	}

	private PushEventHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PushEventListener listener = (PushEventListener) msg.obj;
		if (listener != null) {
			Bundle bundle = msg.getData();
			if (bundle != null) {
				String param = bundle.getString("param");
				// An empty string counts as absent, so the call falls through to the numeric
				// overload.
				if (param != null && !param.equals("")) {
					listener.onPushEvent(msg.what, param);
					return;
				}
			}

			long paramLong = ((long)msg.arg1<<32) | (msg.arg2 & 0xFFFFFFFFL);
			listener.onPushEvent(msg.what, paramLong);
		}
	}
}
