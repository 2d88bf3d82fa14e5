/*
 * Hooks TaskGuideFragment's go text view to its field and to gotoTask, and the close icon to
 * closeTaskGuide, each through a debounced listener. Both clickable views are kept so unbind can
 * detach their listeners, and unbind throws if it runs a second time.
 */
package com.zalmerio.android.ui.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class TaskGuideFragment_ViewBinding<T extends TaskGuideFragment> implements Unbinder {
	protected T target;

	private View goButton;

	private View closeButton;

	public TaskGuideFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The lookup throws if the layout lacks the id, so a missing view fails while binding.
		view = Utils.findRequiredView(source, R.id.tv_guide_go, "field 'mTaskGuideGoTv' and method 'gotoTask'");
		target.mTaskGuideGoTv = Utils.castView(view, R.id.tv_guide_go, "field 'mTaskGuideGoTv'", TextView.class);
		goButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.gotoTask(clickedView);
			}
		});
		// The close icon has no field, so only its click is wired.
		view = Utils.findRequiredView(source, R.id.iv_task_guide_close, "method 'closeTaskGuide'");
		closeButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.closeTaskGuide(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTaskGuideGoTv = null;

		// Each listener refers to target, so both are removed before the references are dropped.
		goButton.setOnClickListener(null);
		goButton = null;
		closeButton.setOnClickListener(null);
		closeButton = null;

		this.target = null;
	}
}
