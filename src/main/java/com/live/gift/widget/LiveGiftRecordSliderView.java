/*
 * Implements a gift-record panel that slides down from above its parent. Its top is 0 when shown
 * and minus its own height when hidden, and every move offsets its top and bottom instead of
 * laying it out again. The parent places it through layoutSlider and forwards vertical drags and
 * flings through the VerticalSlideDelegate methods. Show and hide requests end in animateTo, where
 * a ValueAnimator drives the frames and a decelerating Scroller supplies each top; the shown and
 * animating flags are shared by these paths. The panel also lists gift records, reports a tapped
 * row's uid, and shows the room's summary figures.
 */
package com.live.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.gift.LiveGiftRecord;
import base.syncbox.model.live.room.LiveRoomInfo;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.ui.roomslide.LiveHorizontalFixSlider;
import com.live.common.widget.HasNewRecordTextView;
import com.live.util.LevelUtils;

import core.widget.adapter.BaseRecyclerAdapter;
import core.anim.AnimationInterpolators;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader3;
import core.common.log.Logger;

import java.util.List;

import widget.nice.rv.LinearDividerDecoration;
import widget.ui.touch.DisallowInterceptLinearLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class LiveGiftRecordSliderView extends DisallowInterceptLinearLayout implements View.OnClickListener, LiveHorizontalFixSlider.VerticalSlideDelegate {
    /**
     * Receives the sender's uid for a tapped row, and onRecordsShown once a show slide has
     * finished.
     */
    public interface RecordActionCallback {
        void onUserClick(long uid);

        void onRecordsShown();
    }

    private GiftRecordAdapter adapter;
    private RecyclerView recyclerView;

    private HasNewRecordTextView newRecordTextView;
    private LiveRoomInfo liveInfo;
    private TextView liveTimeTv;
    private TextView liveLikeTv;
    private TextView liveViewerNumTv;
    private TextView newFansNumTv;
    private TextView liveDiamondTv;
    private RecordActionCallback recordActionCallback;

    private ValueAnimator slideAnimator;
    /**
     * Holds the target state, not the visible one: animateTo sets it as a slide begins, so
     * isSliderShown already reports the destination mid-slide. Attach and detach reset it to
     * false.
     */
    private boolean shown;
    /**
     * True from animateTo until the animator ends. While it is set, onVerticalScroll ignores drags
     * and layoutSlider keeps the current top instead of snapping.
     */
    private boolean animating;
    private Scroller scroller;

    public LiveGiftRecordSliderView(Context context) {
        super(context);
        init(context);
    }

    public LiveGiftRecordSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveGiftRecordSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Clears focus first so key events stop arriving here while the panel hides. The slide itself
     * is skipped when the view has no height yet.
     */
    private void hideSlider() {
        clearFocus();
        animateSlide(false);
    }

    /**
     * Runs from every constructor, before onFinishInflate, so the adapter and a blank LiveRoomInfo
     * exist by the time the child views are wired.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        scroller = new Scroller(context, AnimationInterpolators.DECELERATE);
        liveInfo = new LiveRoomInfo();
        adapter = new GiftRecordAdapter(context, this);
        // The view must be focusable for requestFocus to succeed, and it receives the back key
        // handled in onKeyDown only while it has focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void setupRecyclerView(Context context) {
        boolean rtl = LayoutDirectionUtils.isRtl(context);
        // The 72dp value goes in the first inset slot for left-to-right layouts and in the second
        // for right-to-left ones, so the divider indent follows the layout direction.
        LinearDividerDecoration decoration = new LinearDividerDecoration(
                ResourceUtils.getDrawable(R.drawable.line_gift_record_decoration),
                rtl ? 0 : ResourceUtils.dp2px(72.0f),
                rtl ? ResourceUtils.dp2px(72.0f) : 0);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // once the list rests at its bottom, the new-record hint is no longer needed
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !LiveGiftRecordSliderView.this.recyclerView.canScrollVertically(1)) {
                    newRecordTextView.hideNewRecord();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void animateSlide(boolean show) {
        int viewHeight = getHeight();
        // Before the first layout there is no height to slide over, so the call does nothing and
        // shown is left unchanged.
        if (viewHeight <= 0 || !ViewCompat.isLaidOut(this)) {
            return;
        }
        animateTo(show, viewHeight, (show ? 0 : -viewHeight), null);
    }

    /**
     * Slides from the current top to finalY. Because it starts from wherever the view is, a drag
     * can hand over to an animation, and one slide can reverse another, without a jump.
     */
    private void animateTo(boolean show, int viewHeight, int finalY, Animator.AnimatorListener listener) {
        animating = true;
        shown = show;

        ViewUtil.cancelAnimator(slideAnimator, true);
        int startY = getTop();
        int dY = finalY - startY;
        // Time scales with distance: a full height takes 600ms and nothing takes less than 150ms.
        // With height 1000, top -1000 to 0 gives 600ms; top -100 to 0 gives 60, which is raised to
        // 150.
        int duration = Math.max(150, Math.round(Math.abs(dY) * 600f / viewHeight));
        // Also kept in the field so a later slide or a detach can cancel it.
        ValueAnimator slideAnimator = ValueAnimator.ofInt(startY, finalY);
        this.slideAnimator = slideAnimator;
        slideAnimator.setDuration(duration);
        // the scroller supplies the current top, the animator only drives the frames
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newTop;
                // Once the scroller has finished, the frame snaps to finalY, so the slide always
                // ends exactly in place.
                if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                    newTop = scroller.getCurrX();
                } else {
                    newTop = finalY;
                }
                setViewTop(LiveGiftRecordSliderView.this, newTop);
            }
        });

        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;

                // Focus on show lets the back key reach onKeyDown. The callback fires only after
                // the panel is fully in place.
                if (show) {
                    requestFocus();
                    if (ObjectUtils.isNotNull(recordActionCallback)) {
                        recordActionCallback.onRecordsShown();
                    }
                } else {
                    clearFocus();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
                if (show) {
                    requestFocus();
                } else {
                    clearFocus();
                }
            }
        });
        if (listener != null) {
            slideAnimator.addListener(listener);
        }
        // The vertical top travels in the scroller's x slot, which is why the update listener
        // reads getCurrX. Both run for the same duration, so the scroller's eased position tracks
        // the animator's frames.
        scroller.startScroll(startY, 0, dY, 0, duration);
        slideAnimator.start();
    }

    /**
     * Moves by the difference from the current top, so a layout pass or drag that changed the top
     * in between is taken into account. Equal tops cause no move.
     */
    private static void setViewTop(View view, int top) {
        if (view == null) {
            return;
        }
        int oldTop = view.getTop();
        if (top != oldTop) {
            int diff = top - oldTop;
            ViewCompat.offsetTopAndBottom(view, diff);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A newly attached panel counts as hidden, so the next layoutSlider places it at minus its
        // height.
        animating = false;
        shown = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_gift_record_close_iv) {
            hideSlider();
        } else if (id == R.id.has_new_record) {
            // Scrolls toward the newest record at the end of the list and drops the hint at once
            // instead of waiting for the scroll listener.
            recyclerView.smoothScrollToPosition(adapter.getItemCount());
            newRecordTextView.hideNewRecord();
        } else {
            // Any other click comes from a list row. The adapter tags each row with its record on
            // every bind, so the tag matches the row's current position.
            LiveGiftRecord record = ViewUtil.getViewTag(v, LiveGiftRecord.class);
            if (ObjectUtils.isNotNull(record, recordActionCallback)) {
                recordActionCallback.onUserClick(record.uid);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        shown = false;
        // Cancels a running slide so its listener cannot change focus or call the callback after
        // the view has left the window.
        ViewUtil.cancelAnimator(slideAnimator, true);
        slideAnimator = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        recyclerView = findViewById(R.id.gift_record_listview);
        newRecordTextView = findViewById(R.id.has_new_record);
        liveTimeTv = findViewById(R.id.tv_live_time);
        liveLikeTv = findViewById(R.id.tv_live_like);
        liveViewerNumTv = findViewById(R.id.tv_live_viewer_num);
        newFansNumTv = findViewById(R.id.tv_new_fans_num);
        liveDiamondTv = findViewById(R.id.tv_live_diamond);
        View coloseView = findViewById(R.id.id_gift_record_close_iv);
        ViewUtil.setOnClickListener(this, newRecordTextView, coloseView);

        // Views are found only now, so info set earlier, or the blank one from init, is applied to
        // the text views again.
        setLiveInfo(liveInfo);
        setupRecyclerView(getContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the panel is shown; otherwise back goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && shown) {
            hideSlider();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A fling of at least 1500 is decided by its direction alone, and a positive velocity shows
     * the panel. A slower fling is decided by how far the panel is already out.
     */
    @Override
    public void onVerticalFling(float velocityY) {
        int viewHeight = getHeight();
        int startY = getTop();
        boolean show;
        int finalY;
        float absVelocityY = Math.abs(velocityY);
        if (absVelocityY >= 1500) {
            show = velocityY > 0;
        } else {
            // With height 1000, half is 600: a top of -500 is within it and shows the panel, while
            // a top of -700 hides it.
            int half = Math.round(viewHeight * 0.6f);
            show = Math.abs(startY) <= half;
        }
        finalY = show ? 0 : -viewHeight;
        animateTo(show, viewHeight, finalY, null);
    }

    @Override
    public void onVerticalScroll(int dY) {
        // A drag cannot interrupt a running slide.
        if (animating) {
            return;
        }
        int viewHeight = getHeight();
        int newY = getTop() + dY;
        // Clamps the move so the top stays between minus the height and 0. For example, top -50
        // with dY 80 would reach 30, so dY becomes 50 and the top ends at 0.
        if (newY > 0) {
            dY = -getTop();
        } else if (newY < -viewHeight) {
            dY = -getTop() - viewHeight;
        }
        ViewCompat.offsetTopAndBottom(this, dY);
    }

    public void setRecords(List<LiveGiftRecord> records) {
        // Null lists are ignored. Records set before inflation, while recyclerView is still null,
        // are dropped rather than kept.
        if (ObjectUtils.isNull(records)) {
            return;
        }
        if (ObjectUtils.isNotNull(adapter) && ObjectUtils.isNotNull(recyclerView)) {
            try {
                adapter.updateDatas(records, false);
                // Each update scrolls toward the end so the newest record is visible. Failures
                // from the adapter or the list are logged, not thrown.
                recyclerView.smoothScrollToPosition(adapter.getItemCount());
            } catch (Throwable e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Stores the info even before inflation so onFinishInflate can apply it. Time and likes are
     * formatted by LevelUtils; the other counts are shown as plain decimal strings.
     */
    public void setLiveInfo(LiveRoomInfo liveInfo) {
        if (ObjectUtils.isNull(liveInfo)) {
            return;
        }
        this.liveInfo = liveInfo;
        TextViewUtils.setText(liveTimeTv, LevelUtils.formatLiveTime(liveInfo.liveTime));
        TextViewUtils.setText(liveLikeTv, LevelUtils.formatLikes(liveInfo.likeNum));
        TextViewUtils.setText(liveViewerNumTv, String.valueOf(liveInfo.viewerNum));
        TextViewUtils.setText(newFansNumTv, String.valueOf(liveInfo.newFansNum));
        TextViewUtils.setText(liveDiamondTv, String.valueOf(liveInfo.diamondNum));
    }

    public void setLiveGiftRecordHandleCallback(RecordActionCallback callback) {
        this.recordActionCallback = callback;
    }

    public boolean isSliderShown() {
        return shown;
    }

    /**
     * Called by the parent during layout. During a slide it keeps the current top so a relayout
     * does not undo the animation. At rest it places the panel fully in at 0 or fully above at
     * minus its height.
     */
    void layoutSlider(int width, int height) {
        if (animating) {
            int offsetTop = getTop();
            layout(0, offsetTop, width, height + offsetTop);
        } else {
            int offsetTop = (shown ? 0 : -height);
            layout(0, offsetTop, width, height + offsetTop);
        }
    }

    /**
     * Takes focus at once so the back key can hide the panel even while it is still sliding in.
     */
    public void showSlider() {
        requestFocus();
        animateSlide(true);
    }


    private static class GiftRecordViewHolder extends RecyclerView.ViewHolder {
        MicoImageView avatarView;
        TextView nameTv;
        TextView descTv;
        MicoImageView giftImageView;
        TextView comboTv;

        GiftRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_miv);
            nameTv = itemView.findViewById(R.id.gift_record_name_tv);
            descTv = itemView.findViewById(R.id.gift_record_desc_tv);
            giftImageView = itemView.findViewById(R.id.gift_record_miv);
            comboTv = itemView.findViewById(R.id.gift_record_combo_tv);
        }

        /**
         * The combo reads as x, the count and a trailing space, for example "x5 " for a count of
         * 5. The description names the gift only when giftInfo is valid and its name is not empty;
         * otherwise it uses the generic sent-a-gift text. The gift image loads only when giftInfo
         * is non-null.
         */
        void bind(LiveGiftRecord record) {
            TextViewUtils.setText(nameTv, record.name);
            TextViewUtils.setText(comboTv, "x" + record.count + " ");
            if (ObjectUtils.isValid(record.giftInfo) && !ObjectUtils.isEmpty(record.giftInfo.name)) {
                TextViewUtils.setText(descTv, ResourceUtils.getString(R.string.string_sent_gift, record.giftInfo.name));
            } else {
                TextViewUtils.setText(descTv, R.string.user_send_a_gift);
            }
            ImageLoader.loadImage(record.avatar, ImageSourceType.AVATAR_MID, avatarView);
            if (ObjectUtils.isNotNull(record.giftInfo)) {
                ImageLoader3.loadImage(record.giftInfo.image, giftImageView);
            }
        }
    }

    /**
     * Rows get the click listener passed to the constructor, which is the slider itself, so row
     * taps end in its onClick.
     */
    private static class GiftRecordAdapter extends BaseRecyclerAdapter<GiftRecordViewHolder, LiveGiftRecord> {

        GiftRecordAdapter(Context context, View.OnClickListener onClickListener) {
            super(context, onClickListener);
        }

        @Override
        public void onBindViewHolder(GiftRecordViewHolder holder, int position) {
            LiveGiftRecord record = getItem(position);
            ViewUtil.setTag(holder.itemView, record);
            holder.bind(record);
        }

        @Override
        public GiftRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift_record
                    , parent, false);
            view.setOnClickListener(onClickListener);
            return new GiftRecordViewHolder(view);
        }
    }
}
