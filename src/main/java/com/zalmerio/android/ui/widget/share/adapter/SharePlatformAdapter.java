/*
 * Fills a RecyclerView with one item per share platform model, showing its icon and name, and
 * passes icon taps with position and model to the click listener. When animation is on, items
 * within the first screenful slide up and fade in once each, in position order, with a delay that
 * grows with position. reset() clears that record and rebinds, so the items animate again.
 */
package com.zalmerio.android.ui.widget.share.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.data.model.share.SharePlatformModel;
import com.zalmerio.android.ui.widget.share.listener.PlatformClickListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 分享的平台选项item
 */
public class SharePlatformAdapter extends RecyclerView.Adapter {
	LayoutInflater inflater;
	ArrayList<SharePlatformModel> models;
	PlatformClickListener clickListener;
	private boolean animateItems;
	/**
	 * Starts at -1 so position 0 counts as new; only positions above this animate, so rebinding or
	 * scrolling back does not replay the entry animation.
	 */
	private int lastAnimatedPosition = -1;
	private int itemsPerScreen;

	public SharePlatformAdapter(Context ctx, ArrayList<SharePlatformModel> models
			, boolean animateItems, PlatformClickListener clickListener) {
		this.inflater = LayoutInflater.from(ctx);
		this.models = models;
		this.animateItems = animateItems;
		this.clickListener = clickListener;
		int itemWidth = ctx.getResources().getDimensionPixelSize(R.dimen.share_dialog_platform_item_width);
		// Rounds to the nearest whole item: a 1080 px screen with 200 px items gives 5.4 + 0.5 =
		// 5.9, so 5.
		itemsPerScreen = (int) ((float) ScreenUtils.getScreenWidth(ctx) / itemWidth + 0.5f);
	}

	public void reset() {
		// Reset happens before the notify so the rebinds it triggers animate again.
		lastAnimatedPosition = -1;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null model list shows no items instead of throwing.
		return models != null ? models.size() : 0;
	}

	public SharePlatformViewHolder createPlatformViewHolder(ViewGroup parent, int viewType) {
		return new SharePlatformViewHolder(inflater.inflate(R.layout.layout_share_platform_item, parent, false));
	}

	public void bindPlatformItem(SharePlatformViewHolder viewHolder, int position) {
		if (animateItems) {
			// Runs for every bind, because it also sets the view back to visible when no animation
			// is due.
			animateItemIn(viewHolder.itemView, position);
		}
		SharePlatformModel model = models.get(position);
		viewHolder.iconIv.setImageResource(model.getImageRes());
		viewHolder.nameTv.setText(model.getNameRes());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPlatformItem((SharePlatformViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPlatformViewHolder(parent, viewType);
	}

	public void detachPlatformItem(SharePlatformViewHolder viewHolder) {
		super.onViewDetachedFromWindow(viewHolder);
		viewHolder.itemView.clearAnimation();
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		detachPlatformItem((SharePlatformViewHolder) holder);
	}

	private void animateItemIn(final View view, int position) {
		if (position > lastAnimatedPosition && position < itemsPerScreen) {
			// Hidden during the start delays so the item does not appear at its resting place
			// before sliding in; the fade listener shows it again.
			view.setVisibility(View.INVISIBLE);
			lastAnimatedPosition = position;
			ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", 200f, 0f);
			translateY.setDuration(400);
			translateY.setInterpolator(new AccelerateDecelerateInterpolator());
			// At position 2 the slide starts after 160 ms and the fade after 360 ms, so every item
			// is still hidden for the first 200 ms of its slide.
			translateY.setStartDelay(100 + position * 30);

			ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
			fadeIn.setDuration(300);
			fadeIn.setStartDelay(300 + position * 30);
			fadeIn.addListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					view.setVisibility(View.VISIBLE);
				}
			});

			translateY.start();
			fadeIn.start();
		} else {
			// A recycled view may still be invisible from an earlier bind, so it is shown here.
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Not static, so the click handler can read the adapter's listener and model list.
	 */
	class SharePlatformViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_share_platform_icon)
		ImageView iconIv;
		@BindView(R.id.tv_share_platform_name)
		TextView nameTv;

		public SharePlatformViewHolder(View itemView) {
			super(itemView);
			// Must run before the listener is set, since iconIv is null until bound.
			ButterKnife.bind(this, itemView);

			iconIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The position is read at click time so it matches the current data; clicks
					// are dropped while it is NO_POSITION.
					int position = getAdapterPosition();
					if (clickListener != null && position != RecyclerView.NO_POSITION) {
						clickListener.onPlatformClick(position, models.get(position));
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}
}
