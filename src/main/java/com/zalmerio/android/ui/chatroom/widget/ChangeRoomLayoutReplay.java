/*
 * Hosts a live-room panel that the user drags left or right to move to the previous or next entry
 * of a list of lives, with cover images of the neighbouring rooms showing from behind it.
 * onInterceptTouchEvent sorts each gesture into a horizontal drag or a vertical swipe, and only
 * horizontal drags reach ViewDragHelper and DragCallback. On release the panel settles at -width,
 * 0 or +width. A full offset calls switchRoom, which wraps currentIndex, notifies the listener and
 * schedules a relayout that snaps every panel back and reloads the covers. lives, currentIndex and
 * boundIndex are shared by the data setters and updateCovers, and the three bound children must
 * exist before the first layout.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.live.LiveListResponse;
import com.zalmerio.android.injection.component.InjectionComponentBuilder;
import com.zalmerio.android.injection.module.ChangeRoomModule;
import com.zalmerio.android.ui.chatroom.contract.ChatRoomView;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;

import java.util.ArrayList;

public class ChangeRoomLayoutReplay extends ViewGroup implements ChatRoomView {

    /**
     * Largest horizontal step, in pixels, that clampViewPositionHorizontal accepts from a single
     * drag event; a larger dx is cut to ±120.
     */
    private final static int DEFAULT_RANGE = 120;
    @BindView(R.id.current_room_layout)
    ViewGroup mCurrentRoomLayout;
    @BindView(R.id.player_view)
    View mPlayerView;
    @BindView(R.id.layout_loading)
    View mLoadingView;
    /**
     * Cover views are created in onFinishInflate and stacked behind mCurrentRoomLayout; they get
     * their horizontal positions from onViewPositionChanged during a drag.
     */
    ImageView prevRoomView;
    ImageView nextRoomView;
    ViewDragHelper dragHelper;
    private ArrayList<LiveModel> lives = new ArrayList<>();
    private int currentIndex;
    private int extra;
    /**
     * Index whose neighbour covers were last loaded; -1 makes the next updateCovers reload them
     * even if currentIndex is unchanged.
     */
    private int boundIndex = -1;

    /**
     * Set by onViewReleased and cleared once the settle animation reaches an offset of exactly -1,
     * 0 or 1.
     */
    private boolean isSettling;
    /**
     * Panel offset as a share of the width, from -1 to 1; left -270 on a width of 1080 gives
     * -0.25.
     */
    private float dragFraction;
    private RoomChangedListener listener;
    private boolean changeRoomEnabled = true;
    private boolean verticalSwipe;
    private int flingThreshold;
    private float downY;
    private float downX;
    /**
     * Drags are accepted only while both this flag and changeRoomEnabled are true.
     */
    private boolean shouldChangeRoom = true;
    private int viewWidth;
    private int layoutTop;
    private int layoutBottom;
    /**
     * Height of the bands at the top and bottom edges where touches never start a drag.
     */
    private int usernumsHeight;
    /**
     * True from an intercepted ACTION_DOWN until the gesture ends or onTouchEvent takes it over.
     */
    private boolean touchActive;
    private int touchSlop;
    /**
     * Set by updateCovers: both neighbour flags are true whenever more than one live is loaded,
     * because the list wraps.
     */
    private boolean hasPrevRoom = false;
    private boolean hasNextRoom = false;

    public ChangeRoomLayoutReplay(Context context) {
        this(context, null);
    }

    public ChangeRoomLayoutReplay(Context context, AttributeSet attrs) {
        // inject runs before the drag helper is built. Turning motion-event splitting off keeps a
        // single pointer stream for the helper, and sensitivity 1f leaves the helper's default
        // touch slop unscaled.
        super(context, attrs);
        inject();
        setMotionEventSplittingEnabled(false);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // A fling counts as a room change above a quarter of the maximum fling velocity; a maximum
        // of 8000 px/s gives 2000.
        flingThreshold = configuration.getScaledMaximumFlingVelocity() / 4;
        touchSlop = dragHelper.getTouchSlop();
        // The band is twice the dimension value, so a 40 px dimension blocks 80 px at each edge.
        usernumsHeight = (int)(getContext().getResources().getDimension(R.dimen.room_usernums_container_height) * 2);

    }

    private void inject() {
        InjectionComponentBuilder.builder().changeRoomModule(
                new ChangeRoomModule(this)).appComponent(LiveApplication.get((getContext())).getAppComponent()).build().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        prevRoomView = new ImageView(getContext());
        prevRoomView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nextRoomView = new ImageView(getContext());
        nextRoomView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(prevRoomView);
        addView(nextRoomView);
        bringChildToFront(mCurrentRoomLayout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));
        viewWidth = width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mCurrentRoomLayout != null) {
            if (mCurrentRoomLayout.getLeft() == 0) {
                layoutTop = 0;
                layoutBottom = b - t;
                mCurrentRoomLayout.layout(0, layoutTop, viewWidth, layoutBottom);
                if (prevRoomView != null) {
                    prevRoomView.layout(0, layoutTop, viewWidth, layoutBottom);
                }
                if (nextRoomView != null) {
                    nextRoomView.layout(0, layoutTop, viewWidth, layoutBottom);
                }
            } else {
                if (prevRoomView != null) {
                    prevRoomView.layout(prevRoomView.getLeft(), layoutTop, prevRoomView.getRight(), b - t);
                }
                if (nextRoomView != null) {
                    nextRoomView.layout(nextRoomView.getLeft(), layoutTop, nextRoomView.getRight(), b - t);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interceptForDrag = false;

        float y = ev.getY();
        float x = ev.getX();
        final int action = MotionEventCompat.getActionMasked(ev);
        // The swipe callback fires on ACTION_UP of a gesture already marked vertical when the
        // finger ended more than a fifth of the height below its down point and drifted at most
        // 200 px sideways.
        if (Math.abs(x - downX) <= 200 && y - downY > getHeight() / 5 && verticalSwipe
                && action == MotionEvent.ACTION_UP) {
            listener.onSwipeUp();
        }
        // Touches in the edge bands, a disabled state and gesture ends all reset tracking and
        // cancel any drag in progress.
        if (y <= usernumsHeight || !shouldChangeRoom || !changeRoomEnabled ||
                action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP
                || y >= getHeight() - usernumsHeight) {
            touchActive = false;
            dragHelper.cancel();
            return interceptForDrag;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                verticalSwipe = false;
                downX = x;
                downY = y;
                interceptForDrag = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                // Horizontal wins once dx passes the touch slop and exceeds dy, and the break
                // skips the vertical check.
                if (touchActive && dx > touchSlop && dx > dy) {
                    interceptForDrag = true;
                    break;
                }
                // Once verticalSwipe is set it stays set until the next ACTION_DOWN, so later
                // sideways movement cannot start a drag.
                if (dy > dx & dy > touchSlop) {
                    verticalSwipe = true;
                }

            }
        }
        if (!touchActive || verticalSwipe) {
            dragHelper.cancel();
        } else {
            // Besides a detected horizontal drag, an animation already settling also counts, so a
            // touch during the settle animation is taken by this view. In either case
            // ViewDragHelper must agree as well.
            boolean inChildRangeHorizontal = interceptForDrag || dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
            interceptForDrag = dragHelper.shouldInterceptTouchEvent(ev) && inChildRangeHorizontal;
        }
        return interceptForDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN && (ev.getY() <= usernumsHeight
                || ev.getY() >= getHeight() - usernumsHeight || !shouldChangeRoom || !changeRoomEnabled)) {
            return false;
        }
        // Once this view takes a gesture itself, the drag helper handles the rest of it and the
        // intercept logic no longer applies.
        touchActive = false;
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onError(String errmsg) {

    }

    @Override
    public void onLivesLoaded(int type, LiveListResponse response) {
        ArrayList<LiveModel> models = response.getLiveModels();

        if (models == null || models.size() <= 0) {
            return;
        }

        if (type == 2) {
            ArrayList<LiveModel> temp = new ArrayList<>();
            int newIndex = 0;
            for (int i = 0; i < this.lives.size(); i++) {
                boolean shouldRemove = false;
                int currentLiveId = this.lives.get(i).getLiveId();
                for (int j = 0; j < models.size(); j++) {
                    int newLiveId = models.get(j).getLiveId();
                    if (currentLiveId == newLiveId) {
                        shouldRemove = true;
                        models.remove(j);
                    }
                }
                if (i == currentIndex) {
                    newIndex = temp.size();
                    temp.add(this.lives.get(i));
                } else if (shouldRemove) {
                    temp.add(this.lives.get(i));
                }
            }
            lives.clear();
            lives.addAll(temp);
            lives.addAll(models);
            currentIndex = newIndex;
        } else {
            for (int i = 0; i < this.lives.size(); i++) {
                int currentLiveId = this.lives.get(i).getLiveId();
                for (int j = 0; j < models.size(); j++) {
                    int newLiveId = models.get(j).getLiveId();
                    if (currentLiveId == newLiveId) {
                        models.remove(j);
                    }
                }
            }
            lives.addAll(models);
        }
        // Resetting boundIndex forces updateCovers to reload the covers, since the neighbours may
        // have changed even if the index did not.
        boundIndex = -1;
        updateCovers();
    }

    private void layoutOverlays() {
        parallaxView(mCurrentRoomLayout, mPlayerView);
        parallaxView(mCurrentRoomLayout, mLoadingView);
    }

    /**
     * Moves target so that its left edge sits at -container.getLeft()/2 inside the container, so
     * it travels at half speed. With the container at left -400, target.left becomes 200, which is
     * -200 on screen. Targets that are null or not shown are skipped.
     */
    private void parallaxView(ViewGroup container, View target) {
        if (target == null || !target.isShown()) {
            return;
        }
        int offset = -container.getLeft() / 2;
        target.offsetLeftAndRight(offset - target.getLeft());
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void loadLives(ArrayList<LiveModel> lives, int index) {
        setLiveData(lives, index, -1);
    }

    public void setLiveData(ArrayList<LiveModel> lives, int index, int extra) {
        // Entries are copied into this view's own list. The index is clamped into range, which for
        // an empty list ends at -1, so getLive then returns null.
        this.lives.clear();
        this.lives.addAll(lives);
        boundIndex = -1;
        if (index < 0) {
            index = 0;
        } else if (index >= this.lives.size()) {
            index = this.lives.size() - 1;
        }
        currentIndex = index;
        this.extra = extra;
        checkBounds();
        updateCovers();
    }


    public ArrayList<LiveModel> getLives() {
        return lives;
    }

    public LiveModel getLive() {
        return lives != null && currentIndex >= 0 && lives.size() > currentIndex ? lives.get(currentIndex) : null;
    }

    public int getLiveCount() {
        return lives != null ? lives.size() : 0;
    }


    public void setRoomChangedListener(RoomChangedListener listener) {
        this.listener = listener;
    }

    public void setChangeRoomEnable(boolean enable) {
        changeRoomEnabled = enable;
    }

    public void setShouldChangeRoom(boolean can) {
        shouldChangeRoom = can;
    }

    // direction 2 moves to the next room, 1 to the previous one; both wrap around
    private void switchRoom(int direction) {
        int count = lives != null ? lives.size() : 0;
        int origin = currentIndex;
        if (direction == 2) {
            if (currentIndex < count - 1) {
                currentIndex++;
            } else if (currentIndex == count - 1) {
                currentIndex = 0;
            }
        } else if (direction == 1) {
            if (currentIndex > 0) {
                currentIndex--;
            } else if (currentIndex == 0) {
                currentIndex = count - 1;
            }
        }
        if (currentIndex != origin) {
            if (listener != null) {
                changeRoomEnabled = false;
                listener.onRoomSwitched();
            }
        }
        checkBounds();
        scheduleRelayout();
    }


    private void checkBounds() {
        int count = lives != null ? lives.size() : 0;
        if ((currentIndex >= 2 && count - currentIndex < 2)) {
        }
    }

    private void scheduleRelayout() {
        // After 50 ms all three panels go back to full-size at left 0, the overlays are realigned,
        // and the covers are reloaded for the new index.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                prevRoomView.layout(0, layoutTop, viewWidth, layoutBottom);
                mCurrentRoomLayout.layout(0, layoutTop, viewWidth, layoutBottom);
                nextRoomView.layout(0, layoutTop, viewWidth, layoutBottom);
                layoutOverlays();
                updateCovers();
            }
        },50);
    }

    private void updateCovers() {
        // Neighbour indices wrap: with 3 lives and current 0, prev is 2 and next is 1. With 2
        // lives both covers show the same other live, and with 0 or 1 both covers show the default
        // image and the neighbour flags are false.
        if (boundIndex != currentIndex) {
            boundIndex = currentIndex;
            int count = lives != null ? lives.size() : 0;
            if (count > 1) {
                setHasNextRoom(true);
                setHasPrevRoom(true);
                int prevIndex = currentIndex > 0 ? currentIndex - 1 : count - 1;
                int nextIndex = currentIndex < count - 1 ? currentIndex + 1 : 0;
                ImageLoader.with(getContext())
                        .load(AvatarUrlHelper.getCoverUrl(lives.get(prevIndex), 1))
                        .placeholder(R.drawable.live_cover_default)
                        .withCoverOptions()
                        .into(prevRoomView);
                ImageLoader.with(getContext())
                        .load(AvatarUrlHelper.getCoverUrl(lives.get(nextIndex), 1))
                        .placeholder(R.drawable.live_cover_default)
                        .withCoverOptions()
                        .into(nextRoomView);
            } else {
                setHasNextRoom(false);
                setHasPrevRoom(false);
                ImageLoader.with(getContext())
                        .load(R.drawable.live_cover_default)
                        .withDefaultOptions()
                        .into(prevRoomView);
                ImageLoader.with(getContext())
                        .load(R.drawable.live_cover_default)
                        .withDefaultOptions()
                        .into(nextRoomView);
            }
        }
    }

    private void setHasPrevRoom(boolean hasPrevRoom) {
        this.hasPrevRoom = hasPrevRoom;
    }

    private void setHasNextRoom(boolean hasNextRoom) {
        this.hasNextRoom = hasNextRoom;
    }

    public interface RoomChangedListener {
        void onRoomSwitched();

        void onSwipeUp();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mCurrentRoomLayout;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return viewWidth;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragFraction = (float) left / viewWidth;
            layoutOverlays();
            int targetLeft = left / 2;
            if (left > 0) {
                prevRoomView.setVisibility(VISIBLE);
                nextRoomView.setVisibility(INVISIBLE);
                if (hasPrevRoom) {
                    prevRoomView.layout(-viewWidth / 2 + targetLeft, layoutTop,
                            targetLeft + viewWidth * 1 / 2, layoutBottom);
                }
            } else {
                prevRoomView.setVisibility(INVISIBLE);
                nextRoomView.setVisibility(VISIBLE);
                if (hasNextRoom) {
                    nextRoomView.layout(viewWidth / 2 + targetLeft, layoutTop,
                            targetLeft + viewWidth * 3 / 2, layoutBottom);
                }
            }
            // The settle ends at exactly ±viewWidth or 0, so dragFraction becomes exactly 1, -1 or
            // 0. Settling right reveals the previous room (switchRoom(1)), and settling left
            // reveals the next one (switchRoom(2)).
            if (isSettling) {
                if (dragFraction == 1) {
                    isSettling = false;
                    switchRoom(1);
                } else if (dragFraction == -1) {
                    isSettling = false;
                    switchRoom(2);
                } else if (dragFraction == 0) {
                    isSettling = false;
                    checkBounds();
                }
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int range = DEFAULT_RANGE;
            int clampedDx = dx;
            if (dx > range) {
                clampedDx = range;
            } else if (dx < -range) {
                clampedDx = -range;
            }
            left = left - (dx - clampedDx);
            // halve the movement when there is no room to switch to in that direction
            if ((left <= 0 || !hasPrevRoom) && (left >= 0 || !hasNextRoom)) {
                left = left - clampedDx / 2;
            }
            if (left > viewWidth) {
                left = viewWidth;
            } else if (left < -viewWidth) {
                left = -viewWidth;
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(View changedView, float velocityX, float velocityY) {
            isSettling = true;
            final int childTop = layoutTop;

            int left = 0;
            if (hasNextRoom && (dragFraction < -0.3f || velocityX < -flingThreshold)) {
                left = -viewWidth;
            } else if (hasPrevRoom && (dragFraction > 0.3f || velocityX > flingThreshold)) {
                left = viewWidth;
            }
            dragHelper.settleCapturedViewAt(left, childTop);
            invalidate();
        }
    }

}
