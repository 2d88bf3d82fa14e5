/*
 * Lets the user swipe horizontally between live rooms. The current room's layout is dragged with a
 * ViewDragHelper while two cover images, for the previous and next rooms, slide in behind it at
 * half speed. When a settle animation ends at a full width to either side, the room index moves,
 * wrapping around the list, and the listener is told. A presenter loads pages of lives into the
 * shared list, and each load reloads the neighbour covers. A short downward vertical swipe on
 * release reports a pull-down instead.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.live.LiveListResponse;
import com.zalmerio.android.injection.component.InjectionComponentBuilder;
import com.zalmerio.android.injection.module.ChangeRoomModule;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView;
import com.zalmerio.android.ui.chatroom.presenter.ChangeRoomPresenter;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class ChangeRoomLayout extends ViewGroup implements ChatRoomView {

    /**
     * Only the current room layout is captured, and it moves only sideways. Its left edge, as a
     * fraction of the width, drives the covers and the room switch.
     */
    private class DragCallback extends ViewDragHelper.Callback {

        @Override public boolean tryCaptureView(View child, int pointerId) {
            return child == mCurrentRoomLayout;
        }

        /**
         * A non-zero range lets the helper treat horizontal motion as a drag of the captured view.
         */
        @Override public int getViewHorizontalDragRange(View child) {
            return layoutWidth;
        }

        /**
         * dragOffset runs from -1 to 1, where -1 means the room is fully off to the left and the
         * next room shows.
         */
        @Override public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragOffset = (float) left / layoutWidth;
            layoutSideRooms();

            // Covers move at half the room's speed. For example, with left equal to the width,
            // offset is width/2 and prevCover spans 0 to width, filling the screen.
            int offset = left / 2;

            if (left > 0) {
                prevCover.setVisibility(VISIBLE);
                nextCover.setVisibility(INVISIBLE);
                if (hasPrevRoom) {
                    prevCover.layout(offset - layoutWidth / 2, layoutTop, offset + layoutWidth * 1 / 2, layoutBottom);
                }
            } else {
                prevCover.setVisibility(INVISIBLE);
                nextCover.setVisibility(VISIBLE);
                if (hasNextRoom) {
                    nextCover.layout(offset + layoutWidth / 2, layoutTop, offset + layoutWidth * 3 / 2, layoutBottom);
                }
            }

            // pendingSettle is set only on release, so a switch happens once, when the settle
            // animation lands exactly on an end position. Landing back at 0 instead fetches more
            // lives and resets the layout.
            if (pendingSettle) {
                if (dragOffset == 1.0f) { //切换左边的直播
                    pendingSettle = false;
                    switchRoom(1);
                } else if (dragOffset == -1.0f) {  //切换右边的直播间
                    pendingSettle = false;
                    switchRoom(2);
                } else if (dragOffset == 0.0f) {
                    pendingSettle = false;
                    requestMoreLives();
                    scheduleRelayout();
                }
            }
        }

        /**
         * Each step is capped at 120px. For example, left=300 with dx=200 becomes
         * 300-(200-120)=220. The result is then kept within one width either way.
         */
        @Override public int clampViewPositionHorizontal(View child, int left, int dx) {
            int clampedDx = dx;
            if (dx > 120) {
                clampedDx = 120;
            } else if (dx < -120) {
                clampedDx = -120;
            }
            int clampedLeft = left - (dx - clampedDx);
            // Drag is damped when there is no room in that direction
            if (!(clampedLeft > 0 && hasPrevRoom || clampedLeft < 0 && hasNextRoom)) {
                // Halves the step, so dragging toward a missing room, or away from 0, feels
                // resistant.
                clampedLeft = clampedLeft - clampedDx / 2;
            }
            if (clampedLeft > layoutWidth) {
                clampedLeft = layoutWidth;
            } else if (clampedLeft < -layoutWidth) {
                clampedLeft = -layoutWidth;
            }

            return clampedLeft;
        }

        /**
         * Returning the current top pins the room vertically.
         */
        @Override public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        /**
         * Switches to the next room when it is dragged past 30% of the width or flung faster than
         * maxFlingVelocity. The next room is checked before the previous one; otherwise the view
         * snaps back to 0.
         */
        @Override public void onViewReleased(View releasedChild, float xvel, float yvel) {
            pendingSettle = true;
            int finalTop = layoutTop;
            int finalLeft = 0;

            if (hasNextRoom && (dragOffset < -0.3f || xvel < -maxFlingVelocity)) {
                finalLeft = -layoutWidth;
            } else if (hasPrevRoom && (dragOffset > 0.3f || xvel > maxFlingVelocity)) {
                finalLeft = layoutWidth;
            }
            // The helper animates through computeScroll, which keeps calling onViewPositionChanged
            // until the target is reached.
            dragHelper.settleCapturedViewAt(finalLeft, finalTop);
            invalidate();
        }
    }

    public interface RoomChangeListener {
        void onRoomChanged();
        void onPullDown();
    }

    @Inject
    ChangeRoomPresenter presenter;
    @BindView(R.id.current_room_layout) ViewGroup mCurrentRoomLayout;
    @BindView(R.id.layout_loading) View mLoadingView;
    @BindView(R.id.player_view) View mPlayerView;
    ImageView prevCover;
    ImageView nextCover;

    private int layoutWidth;
    private int layoutTop, layoutBottom;
    private float downX, downY;
    private boolean touchStarted;
    private boolean verticalDrag;
    private RoomChangeListener listener;

    /**
     * Ordered rooms the user can swipe through. currentIndex points at the shown one, and swipes
     * wrap around both ends.
     */
    private ArrayList<LiveModel> lives = new ArrayList<>();
    private String source;
    private int sourceType;
    private String sourceId;
    private int currentIndex;
    private boolean hasPrevRoom = false;
    private boolean hasNextRoom = false;
    /**
     * Index whose neighbour covers were last loaded. -1 forces updateCovers to reload them.
     */
    private int loadedIndex = -1;
    /**
     * Cleared after a refresh, so the next forward swipe reopens the current index instead of
     * advancing.
     */
    private boolean hasMore = true;
    /**
     * Cleared by switchRoom after each room change, so swiping stays off until
     * setChangeRoomEnable(true). roomChangeAllowed is a separate gate, and both must be true.
     */
    private boolean changeEnabled = true;
    private boolean roomChangeAllowed = true;

    ViewDragHelper dragHelper;
    /**
     * Left edge of the current room divided by the width, in the range -1 to 1.
     */
    private float dragOffset;
    private int maxFlingVelocity;
    private int touchSlop;
    /**
     * Set when a drag is released and cleared when the settle reaches -1, 0 or 1.
     */
    private boolean pendingSettle;
    private int pullThreshold;

    public ChangeRoomLayout(Context context) {
        this(context, null);
    }

    public ChangeRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
        // Disabling splitting keeps all pointers on one child, so the drag helper sees one
        // gesture.
        setMotionEventSplittingEnabled(false);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ChangeRoomLayout.DragCallback());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Uses a quarter of the system maximum, so moderate flings already change rooms.
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 4;
        touchSlop = dragHelper.getTouchSlop();
        // Touches above this height are not handled for room switching
        pullThreshold = (int) (getContext().getResources().getDimension(R.dimen.room_usernums_container_height) * 2f);
    }

    private void injectDependencies() {
        InjectionComponentBuilder.builder()
                .changeRoomModule(new ChangeRoomModule(this))
                .appComponent(LiveApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Covers are added after the inflated children, and the current room is then moved to the end
     * of the child order so it draws over them.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        prevCover = new ImageView(getContext());
        prevCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nextCover = new ImageView(getContext());
        nextCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(prevCover);
        addView(nextCover);
        bringChildToFront(mCurrentRoomLayout);
    }

    /**
     * Children get the parent's specs unchanged, and layoutWidth caches the full width that every
     * drag calculation uses.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));
        layoutWidth = width;
    }

    /**
     * At rest, with the room at left 0, everything is laid out full frame. During a drag or
     * settle, the current horizontal positions are kept and only the vertical bounds are
     * refreshed, so a relayout mid-swipe does not snap the views back.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mCurrentRoomLayout != null) {
            if (mCurrentRoomLayout.getLeft() == 0) {
                layoutTop = 0;
                layoutBottom = b - t;
                mCurrentRoomLayout.layout(0, layoutTop, layoutWidth, layoutBottom);

                if (prevCover != null) {
                    prevCover.layout(0, layoutTop, layoutWidth, layoutBottom);
                }
                if (nextCover != null) {
                    nextCover.layout(0, layoutTop, layoutWidth, layoutBottom);
                }
            } else {
                mCurrentRoomLayout.layout(mCurrentRoomLayout.getLeft(), layoutTop, mCurrentRoomLayout.getRight(), b - t);
                layoutSideRooms();
                if (prevCover != null) {
                    prevCover.layout(prevCover.getLeft(), layoutTop, prevCover.getRight(), b - t);
                }
                if (nextCover != null) {
                    nextCover.layout(nextCover.getLeft(), layoutTop, nextCover.getRight(), b - t);
                }
            }
        }


    }

    /**
     * Intercepts only clearly horizontal drags below pullThreshold. A release after a mostly
     * vertical move more than a fifth of the height downward, within 200px sideways, reports
     * onPullDown.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interceptForDrag = false;

        float y = ev.getY();
        float x = ev.getX();
        final int action = MotionEventCompat.getActionMasked(ev);
        // Checked before the reset below, because ACTION_UP ends the tracking there.
        if (Math.abs(x - downX) <= 200.0f && y - downY > getHeight() / 5 && verticalDrag) {
            if (action == MotionEvent.ACTION_UP)
                listener.onPullDown();
        }

        // y <= pullThreshold excludes the top band of the screen. The drag helper is cancelled so
        // that no half-started capture carries into the next gesture.
        if (y <= pullThreshold || !roomChangeAllowed || !changeEnabled || action == MotionEvent.ACTION_CANCEL ||
                action == MotionEvent.ACTION_UP) {
            // Reset things for the next touch event if we're not going to handle anything
            // or we have an ACTION_UP.
            touchStarted = false;
            dragHelper.cancel();
            return interceptForDrag;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchStarted = true;
                verticalDrag = false;
                downX  = x;
                downY  = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float adx = Math.abs(x - downX);
                final float ady = Math.abs(y - downY);
                final int slop = touchSlop;
                // Horizontal wins only when it is past the slop and larger than the vertical
                // movement. A dominant vertical move marks the gesture vertical for the rest of
                // the touch.
                if (touchStarted && adx > slop && adx > ady) {
                    interceptForDrag = true;
                } else if (ady > slop & ady > adx) {
                    verticalDrag = true;
                }
                break;
            }
        }
        // The helper must also agree. An ongoing settle is intercepted so a new touch can catch
        // the moving room.
        if (touchStarted && !verticalDrag) interceptForDrag = dragHelper.shouldInterceptTouchEvent(ev) &&
                (interceptForDrag || dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING);
        else dragHelper.cancel();
        return interceptForDrag;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        // Declining ACTION_DOWN in the excluded region or while switching is off means this view
        // gets no later events of that gesture.
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN
                && (ev.getY() <= pullThreshold || !roomChangeAllowed || !changeEnabled)) {
            return false;
        }
        touchStarted = false;
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is injected in the constructor, so it exists by attach time.
        presenter.attachView(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

    @Override public Context getViewContext() {
        return getContext();
    }

    @Override public void showError(String errorMsg) {

    }

    /**
     * Ended streams are dropped first. A null or empty response changes nothing. from == 2
     * rebuilds the list, and any other value appends new entries.
     */
    @Override public void onLiveListLoaded(int from, LiveListResponse liveListResponse) {
        ArrayList<LiveModel> lives = liveListResponse.getLiveModels();
        boolean append = false;
        //已结束直播流间去掉
        if (lives != null && lives.size() > 0) {
            for (Iterator<LiveModel> iterator = lives.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().isLive()) {
                    iterator.remove();
                }
            }
            if(from == 2)
                append = true;
        }else
            return;

        // Keeps only old entries that the response still contains, in their old order, then adds
        // the remaining new ones. For example, old [A,B,C] with current B and new [B,D] gives
        // [B,D] with current 0. A dropped current entry maps to the next kept one.
        if (append) {
            ArrayList<LiveModel> newLives = new ArrayList<>();
            int newCurrentIndex = 0;
            for (int i = 0; i < this.lives.size(); i++) {
                int id = this.lives.get(i).getLiveId();
                boolean found = false;
                for (int j = 0; j < lives.size(); j++) {
                    if (id == lives.get(j).getLiveId()) {
                        lives.remove(j);
                        found = true;
                        break;
                    }
                }
                if(i == currentIndex){
                    newCurrentIndex = newLives.size();
                }
                if (found) {
                    newLives.add(this.lives.get(i));
                }
            }
            this.lives.clear();
            this.lives.addAll(newLives);
            this.lives.addAll(lives);
            currentIndex = newCurrentIndex;

        } else {
            // Drops response entries whose id is already in the list before appending.
            for (int i = 0; i < this.lives.size(); i++) {
                int id = this.lives.get(i).getLiveId();
                for (int j = 0; j < lives.size(); j++) {
                    if (id == lives.get(j).getLiveId()) {
                        lives.remove(j);
                    }
                }
            }
            this.lives.addAll(lives);
        }
        // Forces a cover reload. After a rebuild, hasMore is false, so the next cover shows the
        // current entry.
        loadedIndex = -1;
        hasMore = !append;
        updateCovers(hasMore);
    }

    private void layoutSideRooms() {
        offsetView(mCurrentRoomLayout, mPlayerView);
        offsetView(mCurrentRoomLayout, mLoadingView);
    }

    /**
     * Puts the view's left at minus half of the room's left within its parent. A room shifted by L
     * moves the view by only L/2 on screen. Hidden views are left alone.
     */
    private void offsetView(ViewGroup currentRoom, View view) {
        if (view != null && view.isShown()) {
            int left = view.getLeft();
            int start = -currentRoom.getLeft() / 2;
            view.offsetLeftAndRight(start - left);
        }
    }

    @Override public void computeScroll() {
        // Returns true while the settle animation still has frames, so invalidation repeats until
        // it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Replaces the list and source parameters. loadedIndex is reset so refreshCovers loads the
     * neighbours even if the index has not changed.
     */
    public void initLives(ArrayList<LiveModel> lives, int currentIndex, String source, int sourceType, String sourceId) {
        this.lives.clear();
        this.lives.addAll(lives);
        this.loadedIndex = -1;
        this.currentIndex = currentIndex;
        this.source = source;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        requestMoreLives();
        refreshCovers();
    }

    public ArrayList<LiveModel> getLives() {
        return lives;
    }

    public boolean hasLives() {
        return lives != null && lives.size() > 0;
    }

    /**
     * Returns null when currentIndex is past the end of the list.
     */
    public LiveModel getLive() {
        LiveModel t = null;
        if (lives != null && lives.size() > currentIndex) {
            t = lives.get(currentIndex);
        }
        return t;
    }

    public int getLiveCount() {
        return lives != null ? lives.size() : 0;
    }

    public void setRoomChangedListener(RoomChangeListener roomChangedListener) {
        this.listener = roomChangedListener;
    }

    public void setChangeRoomEnable(boolean enable) {
        this.changeEnabled = enable;
    }

    public void setShouldChangeRoom(boolean enable) {
        this.roomChangeAllowed = enable;
    }

    /**
     * @param direction 1->prev,2->next
     */
    private void switchRoom(int direction) {
        // Moving forward past the last entry wraps to 0, and moving back from 0 wraps to the last
        // entry. For example, count 5 and index 4, moving forward, gives 0. When hasMore is false,
        // prevIndex becomes -1, so the listener still fires and the current index, possibly a
        // different room after a rebuild, is reopened.
        int count = lives != null ? lives.size() : 0;
        int prevIndex = currentIndex;
        if (direction == 2) {
            if (hasMore) {
                if (currentIndex < count - 1) {
                    currentIndex += 1;
                } else if (currentIndex == --count) {
                    currentIndex = 0;
                }
            } else {
                loadedIndex = -1;
                prevIndex = -1;
            }
        } else if (direction == 1) {
            if (currentIndex > 0) {
                currentIndex -= 1;
            } else if (currentIndex == 0) {
                currentIndex = --count;
            }
        }

        // Disables further swipes until re-enabled from outside.
        if (currentIndex != prevIndex && listener != null) {
            changeEnabled = false;
            listener.onRoomChanged();
        }

        // Restored so later forward swipes advance normally again.
        hasMore = true;
        requestMoreLives();
        scheduleRelayout();
    }

    private void requestMoreLives() {
        int count = lives != null ? lives.size() : 0;
        // Skips loading when at least two entries lie before the current one and at least one lies
        // after it. For example, count 10 and index 5 skips, while index 1 loads. The call passes
        // the current list size and 20.
        if (currentIndex >= 2 && count - currentIndex >= 2) return;
        presenter.loadLives(1, source, sourceType, sourceId, count ,20);
    }

    public void refreshLives() {
        // Uses 2 as its first argument, the same value onLiveListLoaded treats as a rebuild, and 0
        // in place of the list size.
        presenter.loadLives(2, source, sourceType, sourceId, 0 ,20);
    }

    /**
     * After 50ms on the UI thread, puts every layer back at left 0, so onLayout takes its at-rest
     * branch again, and then reloads covers for the new index.
     */
    private void scheduleRelayout() {
        postDelayed(new Runnable() {
            @Override public void run() {
                prevCover.layout(0, layoutTop, layoutWidth, layoutBottom);
                nextCover.layout(0, layoutTop, layoutWidth, layoutBottom);
                mCurrentRoomLayout.layout(0, layoutTop, layoutWidth, layoutBottom);
                layoutSideRooms();
                refreshCovers();
            }
        }, 50);
    }
    private void refreshCovers() {
        updateCovers(true);
    }
    /**
     * Does nothing when covers for currentIndex are already loaded. With two or more lives, both
     * directions are enabled, since the list wraps. For example, count 3 and index 2 give prev 1
     * and next 0. When forward is false, the next cover shows the current entry.
     */
    private void updateCovers(boolean forward) {
        if (loadedIndex == currentIndex) return;
        loadedIndex = currentIndex;
        int count = lives != null ? lives.size() : 0;
        if (count > 1) {
            setHasNextRoom(true);
            setHasPrevRoom(true);

            int prevIndex = currentIndex > 0 ? currentIndex - 1 : count - 1;
            int nextIndex = forward ? (currentIndex < --count ? currentIndex + 1 : 0) : currentIndex;

            ImageLoader.with(getContext())
                    .load(AvatarUrlHelper.getCoverUrl(lives.get(prevIndex), 1))
                    .placeholder(R.drawable.live_cover_default)
                    .crossFade()
                    .into(prevCover);

            ImageLoader.with(getContext())
                    .load(AvatarUrlHelper.getCoverUrl(lives.get(nextIndex), 1))
                    .placeholder(R.drawable.live_cover_default)
                    .crossFade()
                    .into(nextCover);
        } else {
            // With one or no lives, both directions are disabled, so drags are damped and releases
            // snap back, and both covers show the default image.
            setHasNextRoom(false);
            setHasPrevRoom(false);

            ImageLoader.with(getContext())
                    .load(R.drawable.live_cover_default)
                    .dontAnimate()
                    .into(prevCover);

            ImageLoader.with(getContext())
                    .load(R.drawable.live_cover_default)
                    .dontAnimate()
                    .into(nextCover);
        }
    }

    private void setHasPrevRoom(boolean hasPrevRoom) {
        this.hasPrevRoom = hasPrevRoom;
    }

    private void setHasNextRoom(boolean hasNextRoom) {
        this.hasNextRoom = hasNextRoom;
    }
}
