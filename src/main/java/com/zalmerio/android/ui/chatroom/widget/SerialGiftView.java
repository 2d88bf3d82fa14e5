/*
 * Plays one combo-gift row at a time. It takes a GiftGroup from a queue shared with other slots,
 * claims it, and slides in the sender, avatar and gift icon. Each further gift polled from the
 * group updates the ×N counter and pulses it. When the group runs dry, the row waits 1500 ms for
 * late joins, then fades out and starts the next queued group. mBusy marks a slot holding a group.
 * mStopped, set by reset, makes pending callbacks end the run instead of continuing.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.anim.BezierInterpolator;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.data.AppConstants;
import com.zalmerio.android.data.model.chatroom.GiftChatModel;
import com.zalmerio.android.data.model.gift.GiftModel;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.LinkedList;

/**
 * 连击礼物View
 */
public class SerialGiftView extends RelativeLayout {

    @BindView(R.id.serial_gift_bar)          LinearLayout            mSerialGiftBar;
    @BindView(R.id.txt_gift_sender)          TextView                mGiftSenderTv;
    @BindView(R.id.serial_times_container)   LinearLayout            mSerialTimesContainer;
    @BindView(R.id.txt_serial_times)         StrokeTextView          mTimesTv;
    @BindView(R.id.txt_serial_times_x)       StrokeTextView          mTimesTvX;
    @BindView(R.id.iv_serial_gift_glare)     ImageView               mGiftGlareIv;
    @BindView(R.id.iv_gift_sender)           MarkedImageView         mSenderIv;
    @BindView(R.id.iv_gift_icon)             ImageView               mGiftIcon;

    private GiftChatModel mCurrentGift;
    private RoomOperListener mOperListener;
    private LinkedList<SerialGiftContainerView.GiftGroup> mGroupQueue;
    private SerialGiftContainerView.GiftGroup mCurrentGroup;
    /**
     * True from the first gift of a group until a fade-out finds the queue empty or a stopped
     * callback ends the run; the container routes new gifts by it.
     */
    private boolean mBusy;
    /**
     * Read by every animation and delayed callback, since those can still fire after reset.
     */
    private boolean mStopped;

    //连击背景资源
    private final int[] mBgDrawables = {
            R.drawable.bg_serial_gift_blue,
            R.drawable.bg_serial_gift_yellow,
            R.drawable.bg_serial_gift_purple
    };

    //连击Flash资源
    private final int[] mGlareDrawables = {
            R.drawable.ic_serial_gift_glare_blue,
            R.drawable.ic_serial_gift_glare_yellow,
            R.drawable.ic_serial_gift_glare_purple
    };

    public SerialGiftView(Context context) {
        this(context, null);
    }

    public SerialGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerialGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_serial_gift, this, true);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.ll_serial_whole_container)
    public void showSenderInfo() {
        if (mOperListener != null) {
            mOperListener.onUserClicked(mCurrentGift.getUser());
        }
    }

    public void setSerialGiftQueue(LinkedList<SerialGiftContainerView.GiftGroup> queue) {
        mGroupQueue = queue;
    }

    private void resetStyle() {
        // Parks the glare one view-width to the left, so the sweep in updateStyle starts off the
        // bar's left edge. The index-0 color and drawables are the base style for sequences below
        // 30.
        mGiftGlareIv.setTranslationX(-getWidth());
        mTimesTv.setTextColor(getResources().getColor(R.color.serial_gift_txt_color_1));
        mTimesTvX.setTextColor(getResources().getColor(R.color.serial_gift_txt_color_1));
        mSerialGiftBar.setBackground(getResources().getDrawable(mBgDrawables[0]));
        mGiftGlareIv.setImageResource(mGlareDrawables[0]);
    }

    public void showNextGift() {
        resetStyle();
        mStopped = false;
        // An empty queue gives null, and the slot then stays idle with mBusy unchanged.
        mCurrentGroup = mGroupQueue.poll();
        if (mCurrentGroup != null) {
            // Owning the group makes tryAppend refuse gifts the other slot offers, while offerGift
            // from this slot still passes.
            mCurrentGroup.setOwner(this);
            // Removing the first gift leaves only later joiners in the group, which pulseTimes
            // drains.
            mCurrentGift = mCurrentGroup.getGifts().poll();
            if (mCurrentGift != null) {
                mBusy = true;
                showCurrentGift();
            }
        }
    }

    /**
     * 显示连击礼物UI
     */
    private void showCurrentGift() {
        mSenderIv.setUserBadge(getContext(), mCurrentGift.getUser());
        ImageLoader.with(getContext()).load(AvatarUrlHelper.getAvatarUrl(mCurrentGift.getUser(), 4)).into(mSenderIv);

        // 显示连击礼物
        final GiftModel gift = mCurrentGift.getGift();
        // Falls back to the remote URL when no usable local path exists. If building the path
        // throws, hasLocalImage reports true and getLocalImagePath returns null, so the empty
        // check catches it.
        if (!hasLocalImage(gift)) {
            ImageLoader.with(getContext()).load(gift.getImage()).into(mGiftIcon);
        } else {
            String image = getLocalImagePath(gift);
            if (TextUtils.isEmpty(image)) {
                image = gift.getImage();
            }
            ImageLoader.with(getContext()).load(image).into(mGiftIcon);
        }

        mGiftSenderTv.setText(mCurrentGift.getUser().getNickname());

        // Two instances of the same animation: one slides the whole row in, the other replays on
        // the icon after the row arrives.
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_serial_gift_show);
        final Animation giftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_serial_gift_show);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A reset during the slide-in ends the run here without counting.
                if (!mStopped) {
                    mGiftIcon.startAnimation(giftAnim);
                    updateTimes();
                    pulseTimes();
                    mSerialTimesContainer.setVisibility(VISIBLE);
                } else {
                    mBusy = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        giftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGiftIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startAnimation(animation);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    private void pulseTimes() {
        //连击动画
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(mSerialTimesContainer, "scaleX", 1f, 1.8f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(mSerialTimesContainer, "scaleY", 1f, 1.8f);
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(mSerialTimesContainer, "scaleX", 1.8f, 1f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(mSerialTimesContainer, "scaleY", 1.8f, 1f);

        scaleXUp.setInterpolator(new BezierInterpolator(.9f, 0, 1, 1));
        scaleYUp.setInterpolator(new BezierInterpolator(.9f, 0, 1, 1));
        scaleXUp.setDuration(200);
        scaleYUp.setDuration(200);

        scaleXDown.setInterpolator(new AccelerateInterpolator());
        scaleYDown.setInterpolator(new AccelerateInterpolator());
        scaleXDown.setDuration(400);
        scaleYDown.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXUp).with(scaleYUp);
        // These links make both axes grow together for 200 ms, then shrink together for 400 ms:
        // 600 ms per pulse.
        animatorSet.play(scaleYUp).before(scaleXDown);
        animatorSet.play(scaleXDown).with(scaleYDown);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mStopped) {
                    // Each finished pulse takes the next joined gift. Five queued joiners give
                    // five back-to-back pulses, each showing its own sequence.
                    GiftChatModel peek = mCurrentGroup.getGifts().poll();
                    if (peek != null) {
                        mCurrentGift = peek;
                        updateTimes();
                        pulseTimes();
                    } else {
                        // Captured so the delayed step can tell whether this slot has since
                        // started another group.
                        final SerialGiftContainerView.GiftGroup group = mCurrentGroup;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Late gifts get 1500 ms to join before the row leaves. A reset or
                                // a switch to another group in the meantime cancels this step.
                                if (mStopped || group != mCurrentGroup) {
                                    return;
                                }
                                GiftChatModel p = mCurrentGroup.getGifts().poll();
                                if (p != null) {
                                    mCurrentGift = p;
                                    updateTimes();
                                    pulseTimes();
                                } else {
                                    fadeOut();
                                }
                            }
                        }, 1500);
                    }
                } else {
                    mBusy = false;
                }
            }
        });

        animatorSet.start();
    }

    private void fadeOut() {
        //透明消失的动画
        AnimationSet animationSet = new AnimationSet(true);
        // Lifts the row 100 dp while fading it out over 900 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, DensityUtils.dpToPx(getResources(), -100)
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(900);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideViews();
                //重置信息
                mTimesTv.setText("");
                mTimesTvX.setText("");
                // Only the shared queue decides what comes next; otherwise the slot goes idle for
                // the container to wake.
                if (!mStopped && mGroupQueue.size() != 0) {
                    showNextGift();
                } else {
                    mBusy = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animationSet);
    }

    public void reset() {
        // Set first so callbacks still pending stop instead of polling again; the current group's
        // undisplayed gifts are dropped.
        mStopped = true;
        mBusy = false;
        mTimesTv.setText("");
        mTimesTvX.setText("");
        if (mCurrentGroup != null) {
            mCurrentGroup.clear();
        }
        setVisibility(INVISIBLE);
    }

    public boolean isBusy() {
        return mBusy;
    }

    public void hideViews() {
        mGiftIcon.setVisibility(INVISIBLE);
        mSerialTimesContainer.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);
    }

    /** 展示连击的数字 */
    public void updateTimes() {
        // Shows the sequence GiftGroup assigned, not the gift's own count.
        mTimesTv.setText(String.valueOf(mCurrentGift.getSequence()));
        mTimesTvX.setText("×");
        updateStyle();
    }

    /** 显示次数大于一定次数以后的样式 */
    private void updateStyle() {
        // Tiers: sequence 1–29 base style, 30–59 second, 60 and up third. A sequence below 1 keeps
        // whatever style was last applied.
        if (mCurrentGift.getSequence() >= 1 && mCurrentGift.getSequence() < 30) {
            resetStyle();
        } else if (mCurrentGift.getSequence() >= 30 && mCurrentGift.getSequence() < 60) {
            mTimesTv.setTextColor(getResources().getColor(R.color.serial_gift_txt_color_2));
            mTimesTvX.setTextColor(getResources().getColor(R.color.serial_gift_txt_color_2));
            mSerialGiftBar.setBackground(getResources().getDrawable(mBgDrawables[1]));
            mGiftGlareIv.setImageResource(mGlareDrawables[1]);
        } else if (mCurrentGift.getSequence() >= 60) {
            mTimesTv.setTextColor(getResources().getColor(R.color.serial_gift_txt_color_3));
            mTimesTvX.setTextColor(getResources().getColor(R.color.serial_gift_txt_color_3));
            mSerialGiftBar.setBackground(getResources().getDrawable(mBgDrawables[2]));
            mGiftGlareIv.setImageResource(mGlareDrawables[2]);
        }

        //Glare动画逻辑 1.第一次出现礼物时播放一次 2.连击次数加一为5的倍数时
        if ((mCurrentGift.getSequence() + 1) % 5 == 0 || mCurrentGift.getSequence() == 1) {
            //Flash扫过的动画1

            //移动到背景外
            TranslateAnimation ta = new TranslateAnimation(
                    0,
                    getWidth(),
                    0,
                    0
            );

            // The glare runs for sequences 1, 4, 9, 14 and so on. It moves one view-width right
            // over 900 ms and stays there. The alpha part waits 1500 ms, then fades it over 400
            // ms.
            ta.setInterpolator(new AccelerateInterpolator(1.1f));
            ta.setFillAfter(true);
            ta.setDuration(900);

            //透明消失动画
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setInterpolator(new LinearInterpolator());
            aa.setFillAfter(true);
            aa.setDuration(400);
            aa.setStartOffset(1500);

            //Flash动画集合
            AnimationSet as = new AnimationSet(false);
            as.addAnimation(ta);
            as.addAnimation(aa);
            mGiftGlareIv.startAnimation(as);

        }
    }

    public void setOnRoomPerListener(RoomOperListener operListener) {
        this.mOperListener = operListener;
    }

    public boolean offerGift(GiftChatModel gift) {
        // Valid only while busy, since mCurrentGroup is set when a group starts. Passing this
        // limits joins to a group this slot owns or one still unowned.
        return mCurrentGroup.tryAppend(gift, this);
    }

    private boolean hasLocalImage(GiftModel gift) {
        // Starts true, so a failure while building the path counts as present and showCurrentGift
        // relies on the null path to fall back.
        boolean isExist = true;
        try {
            // The local name is the file name the download library derives from the image URL,
            // plus .png.
            String name = new File(FileDownloadUtils.getDefaultSaveFilePath(gift.getImage())).getName();
            isExist = new File(AppConstants.GIFT_DOWNLOAD_PATH + name + ".png").exists();
        } catch (Exception e) {
        }
        return isExist;
    }

    private String getLocalImagePath(GiftModel gift) {
        String path = null;
        try {
            String name = new File(FileDownloadUtils.getDefaultSaveFilePath(gift.getImage())).getName();
            File file = new File(AppConstants.GIFT_DOWNLOAD_PATH + name);
            path = file.getPath() + ".png";
        } catch (Exception e) {
        }
        return path;
    }

}
