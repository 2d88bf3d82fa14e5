/*
 * Connects MyTaskActivity's view fields to its layout and sends taps on the reward text to
 * getRubyRewards. The constructor looks up each view by id, checks its type and stores it directly
 * into the activity's fields. unbind reverses this exactly once, nulling every field and removing
 * the click listener so that neither side keeps a reference to the other through this object.
 */
package com.zalmerio.android.ui.task;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class MyTaskActivity_ViewBinding<T extends MyTaskActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can remove the listener set in the constructor.
	 */
	private View rewardButton;

	public MyTaskActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Each findRequired call throws if the layout lacks the id or the view has another type,
		// so a missing view fails here rather than later as a null field.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mBasicTaskRv = Utils.findRequiredViewAsType(source, R.id.rv_basic_task, "field 'mBasicTaskRv'", RecyclerView.class);
		target.mDailyTaskRv = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'mDailyTaskRv'", RecyclerView.class);
		View view;
		// The reward text view is both a field and a click target, so it is looked up once and
		// cast separately; the description names both uses for any lookup error.
		view = Utils.findRequiredView(source, R.id.tv_reward_acquire, "field 'mTaskRewardTv' and method 'getRubyRewards'");
		target.mTaskRewardTv = Utils.castView(view, R.id.tv_reward_acquire, "field 'mTaskRewardTv'", TextView.class);
		rewardButton = view;
		// The debounced listener ignores a rapid second tap before getRubyRewards runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.getRubyRewards();
			}
		});
		target.mTaskRewardTxt = Utils.findRequiredViewAsType(source, R.id.tv_reward_txt, "field 'mTaskRewardTxt'", TextView.class);
		target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
		target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
		target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
		target.mBasicTaskCV = Utils.findRequiredViewAsType(source, R.id.cv_basic_task, "field 'mBasicTaskCV'", CardView.class);
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.kitty_loading_view, "field 'mLoadingView'", KittyLoadingView.class);
		target.mNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNetworkView'", NoNetworkView.class);
		target.mNetworkErrorFlyt = Utils.findRequiredViewAsType(source, R.id.fl_network_view, "field 'mNetworkErrorFlyt'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind fails at once instead of running on cleared state.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mToolbar = null;
		target.mBasicTaskRv = null;
		target.mDailyTaskRv = null;
		target.mTaskRewardTv = null;
		target.mTaskRewardTxt = null;
		target.mAppBar = null;
		target.mCollapsingToolbar = null;
		target.mNestedScrollView = null;
		target.mBasicTaskCV = null;
		target.mLoadingView = null;
		target.mNetworkView = null;
		target.mNetworkErrorFlyt = null;

		// The listener refers to target, so it is detached before the binding drops the view.
		rewardButton.setOnClickListener(null);
		rewardButton = null;

		this.target = null;
	}
}
