/*
 * Runs two SerialGiftView slots over one shared queue of GiftGroup entries, so up to two
 * combo-gift rows show at once. addGift first tries to extend the combo a busy slot is showing.
 * Failing that, it merges the gift into a queued group or queues a new one, then wakes an idle
 * slot. Slots pull the next group themselves when they finish. clearGifts empties the queue and
 * stops both.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.chatroom.GiftChatModel;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;

import java.util.LinkedList;

/**
 * 连击礼物容器
 */
public class SerialGiftContainerView extends LinearLayout {

    private static final String TAG = SerialGiftContainerView.class.getSimpleName();

    @BindView(R.id.serial_gift_one) SerialGiftView mGiftViewOne;
    @BindView(R.id.serial_gift_two) SerialGiftView mGiftViewTwo;

    private LinkedList<GiftGroup> mGiftGroups = new LinkedList<>();

    public SerialGiftContainerView(Context context) {
        this(context, null);
    }

    public SerialGiftContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerialGiftContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_serial_gift_container, this, true);
        ButterKnife.bind(this, this);
        // One shared list, so a group polled by one slot can never be shown by the other.
        mGiftViewOne.setSerialGiftQueue(mGiftGroups);
        mGiftViewTwo.setSerialGiftQueue(mGiftGroups);
    }

    public void addGift(GiftChatModel gift) {
        // isBusy short-circuits so offerGift, which reads the slot's current group, runs only
        // while the slot holds one.
        if (mGiftViewOne.isBusy() && mGiftViewOne.offerGift(gift)) {
            return;
        }

        if (mGiftViewTwo.isBusy() && mGiftViewTwo.offerGift(gift)) {
            return;
        }

        queueGift(gift);

        // Slot one is preferred; with both busy the gift just waits until a slot fades out and
        // polls the queue.
        if (!mGiftViewOne.isBusy()) {
            mGiftViewOne.showNextGift();
        } else if (!mGiftViewTwo.isBusy()) {
            mGiftViewTwo.showNextGift();
        }
    }

    public void clearGifts() {
        if (mGiftGroups != null) {
            mGiftGroups.clear();
        }
        if (mGiftViewOne != null) {
            mGiftViewOne.reset();
        }
        if (mGiftViewTwo != null) {
            mGiftViewTwo.reset();
        }
        setVisibility(INVISIBLE);
    }

    public void setOnRoomPerListener(RoomOperListener operListener) {
        mGiftViewOne.setOnRoomPerListener(operListener);
        mGiftViewTwo.setOnRoomPerListener(operListener);
    }

    public void queueGift(GiftChatModel gift) {
        // Walks from newest to oldest so a gift joins the latest matching combo. The null owner
        // skips the owner test, which fits groups still waiting unclaimed.
        for (int i = mGiftGroups.size() - 1; i >= 0; i--) {
            GiftGroup group = mGiftGroups.get(i);
            if (group.tryAppend(gift, null)) {
                return;
            }
        }
        mGiftGroups.offer(new GiftGroup(gift));
    }

    /**
     * 动画礼物信息类
     */
    public class GiftGroup {
        /**
         * Gifts not yet displayed; the owning slot polls them off one per pulse.
         */
        private LinkedList<GiftChatModel> mGifts = new LinkedList<>();
        private Object        mOwner;
        private int           mUserId;
        private int           mCount;
        private GiftChatModel mBaseGift;
        private int           mSequence;
        private long          mLastTime;

        GiftGroup(GiftChatModel gift) {
            mUserId = gift.getUser().getUserId();
            mLastTime = System.currentTimeMillis();
            mGifts.offer(gift);
            mBaseGift = gift;
            mCount = gift.getCount();
            mSequence = gift.getSequence();
        }

        /**
         * 是否显示连击礼物
         */
        public boolean tryAppend(GiftChatModel gift, Object owner) {
            // Example: gifts of the same kind from the same user at 0 ms and 2500 ms combine, but
            // one at 6000 ms fails the 3000 ms test and starts a new group. A count above the
            // first gift's also refuses.
            boolean fits = (owner == null || mOwner == null || owner == mOwner)
                    && mCount >= gift.getCount()
                    && mUserId == gift.getUser().getUserId()
                    && mBaseGift.getGift().getGiftId() == gift.getGift().getGiftId()
                    && System.currentTimeMillis() - mLastTime <= 3000;

            if (fits) {
                // The group overwrites the gift's own sequence. A base sequence of 1 makes later
                // joiners 2, 3 and so on, which is the number the slot displays.
                gift.setSequence(++mSequence);
                mGifts.offer(gift);
                // Each join restarts the 3000 ms window, so a steady stream keeps one group
                // growing.
                mLastTime = System.currentTimeMillis();
            }
            return fits;
        }

        public LinkedList<GiftChatModel> getGifts() {
            return mGifts;
        }

        public void setOwner(Object owner) {
            mOwner = owner;
        }

        public void clear() {
            if (mGifts != null) {
                mGifts.clear();
            }
        }
    }

}
