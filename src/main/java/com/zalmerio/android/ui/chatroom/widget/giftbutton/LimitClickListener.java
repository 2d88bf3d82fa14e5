/*
 * Debounces clicks. onClick compares the uptime of each click with the previous one and forwards
 * to the subclass's onLimitClick only when more than MIN_CLICK_INTERVAL has passed; trace-engine
 * enter and exit calls wrap both paths.
 */
package com.zalmerio.android.ui.chatroom.widget.giftbutton;

import android.os.SystemClock;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class LimitClickListener implements View.OnClickListener {
	/**
	 * A repeat click within this many uptime milliseconds of the last one is dropped.
	 */
	private static final long MIN_CLICK_INTERVAL = 500;
	/**
	 * Uptime of the most recent click, whether it was passed through or dropped.
	 */
	private long mLastClickTime;

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		long currentTimeMillis = SystemClock.uptimeMillis();
		long elapsedTime = currentTimeMillis - mLastClickTime;
		// This is updated even when a click is dropped. With steady taps every 300 ms, each gap
		// measures 300 and every tap after the first is blocked.
		mLastClickTime = currentTimeMillis;

		// A gap of exactly 500 counts as a repeat: 500 is dropped, 501 passes.
		if (elapsedTime <= MIN_CLICK_INTERVAL) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		onLimitClick(v);
		NBSEventTraceEngine.onClickEventExit();
	}

	public abstract void onLimitClick(View v);

}
