/*
 * An overlay that shows a red packet: an animated bag image, the sender's name and avatar, and an
 * open button. showRedPacket resets the views and fades in the content 500 ms later. If auto-hide
 * was asked for, autoHideTask runs 5 s after that fade; it stops the bag animation, fades the
 * content out, and 250 ms later flies a copy of the bag from startPoint to endPoint and then hides
 * the overlay. Tapping the open button cancels auto-hide, shows a spinning loader and forwards the
 * click. onDetachedFromWindow removes the pending tasks.
 */
package com.zalmerio.android.ui.chatroom.widget.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.data.model.redpacket.RedPacketModel;
import com.zalmerio.android.ui.chatroom.listener.ChatRoomClickListener;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.zalmerio.android.ui.widget.snackbar.SnackbarAnimations;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class RubyRedPacketView extends RelativeLayout implements View.OnClickListener {

    private final String tag = RubyRedPacketView.class.getSimpleName();
    private SimpleDraweeView bagImage; //      打开之前的礼包
    private TextView snatchButton; //  抢礼包
    private TextView senderName; //  显示发放者的昵称
    private MarkedImageView senderAvatar; //  发放者的头像
    private View contentLayout; //  内容部分
    private View infoLayout; //  显示红包发放者和红包的数量

    private View loadingView; //  等待发送服务的请求的loading时间

    /**
     * Every animation frame reuses this buffer for the x,y position from PathMeasure, so no array
     * is allocated per frame.
     */
    private float[] posBuffer = new float[2]; //  动画的位置数据
    /**
     * startPoint and endPoint must be set, through setStartPosition or captureStartPosition and
     * through setEndPosition, before flyRedPacket runs, because it reads their coordinates.
     */
    private Point startPoint; //  开始的位置
    private Point endPoint; //  结束的位置
    private RedPacketModel redPacketModel; //  红包数据源
    /**
     * Built once in initView and set on bagImage by each showRedPacket.
     */
    private DraweeController bagController; //  礼包的动图
    /**
     * Filled in by the controller listener when the image finishes loading; it stays null until
     * then, or if the image is not animated.
     */
    private Animatable bagAnimatable; //  礼包的动画效果
    private Runnable fadeInTask; //  延迟的内容淡入
    private Runnable flyTask; //  延迟的飞行动画
    private ChatRoomClickListener onViewClickListener; //  抢红包监听

    public RubyRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RubyRedPacketView(Context context) {
        this(context, null);
    }

    public RubyRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // Returning true consumes touches that reach the overlay itself, so they do not pass to
        // views beneath it. Children such as the open button still get the first chance to handle
        // their own touches.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return true;
            }
        });
        // With attachToRoot true, the layout's views become children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_ruby_redpacket, this, true);
        bagImage = (SimpleDraweeView) findViewById(R.id.sdv_redpacket_bag);
        snatchButton = (TextView) findViewById(R.id.tv_ruby_snatch);
        senderName = (TextView) findViewById(R.id.txt_redpacket_sender);
        senderAvatar = (MarkedImageView) findViewById(R.id.iv_redpacket_sender);
        infoLayout = findViewById(R.id.ll_redpacket_info);
        contentLayout = findViewById(R.id.rl_ruby_redpacket);
        loadingView = findViewById(R.id.iv_send_loading);

        snatchButton.setOnClickListener(this);

        //  加载GIF 红包
        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                // Fresco calls this when the final image is set. anim is non-null only for
                // animated images, and playback starts at once.
                startAnimation(id, (ImageInfo) imageInfo, anim);
            }

            public void startAnimation(String id, ImageInfo imageInfo, Animatable anim) {
                if (null != anim) {
                    bagAnimatable = anim;
                    bagAnimatable.start();
                }
            }
        };
        bagController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res://com.zalmerio.android/2130838099")).setControllerListener(listener).build();
    }

    public void setEndPosition(Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setStartPosition(Point startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * Takes the bag's window position and moves y down by a third of its height. For example, a
     * bag at (40, 300) with height 150 gives (40, 350).
     */
    public void captureStartPosition() {
        int[] location = new int[2];
        bagImage.getLocationInWindow(location);
        int x = location[0];
        int y = location[1] + bagImage.getHeight() / 3;
        setStartPosition(new Point(x, y));
    }

    /**
     * The bag animation stop and the fade-out run first. The flight follows 250 ms later as
     * flyTask, so it can be cancelled on detach.
     */
    private final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            if (null != bagAnimatable && bagAnimatable.isRunning()) {
                bagAnimatable.stop(); // 开始的动画停止
            }
            fadeOutContent();
            flyTask = new Runnable() {
                @Override
                public void run() {
                    flyRedPacket(); // 五秒后 GIF 图飞起来
                }
            };
            postDelayed(flyTask, 250L);
        }
    };


    private void flyRedPacket() {
        // 定义红包的
        final SimpleDraweeView bagFlying = new SimpleDraweeView(getContext());
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res://com.zalmerio.android/2130838103")).build();
        bagFlying.setController(controller);
        // The copy is added at 200 dp square; the update listener shrinks it.
        addView(bagFlying, new LayoutParams(DensityUtils.dp2px(getContext(), 200f),
                DensityUtils.dp2px(getContext(), 200f)));


        // 原来的礼包去掉显示
        bagImage.setVisibility(INVISIBLE);
        final float x0 = startPoint.x + bagFlying.getWidth() / 2;
        float y0 = startPoint.y + bagFlying.getHeight() / 2;
        float x1 = endPoint.x;
        float y1 = endPoint.y;


        Path path = new Path();
        path.moveTo(x0, y0);
        // A quadratic curve whose control point is midway in x and at half the start's y, so the
        // path bows toward the top. For example, a start of (100, 800) and an end of (500, 200)
        // give a control point of (300, 400).
        path.quadTo((x0 + x1) / 2f, y0 / 2f, x1, y1);
        // PathMeasure converts a distance along the curve into a point, so animating from 0 to
        // getLength with a linear interpolator moves the bag at an even speed along the curve.
        final PathMeasure pathMeasure = new PathMeasure(path, false); //  定义有初,末点的规定形状
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator()); // 定义匀速

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // getPosTan writes x into posBuffer[0] and y into posBuffer[1]; the tangent is not
                // needed.
                pathMeasure.getPosTan(value, posBuffer, null );
                bagFlying.setTranslationX(posBuffer[0]);
                bagFlying.setTranslationY(posBuffer[1]);
                // Alpha falls linearly from 1 to 0 over the flight.
                bagFlying.setAlpha(1 - animation.getAnimatedFraction());
                //  飞行过程中缩小过程
                LayoutParams layoutParams = (LayoutParams) bagFlying.getLayoutParams();
                // Width and height scale from 200 dp by 1 minus the fraction.
                layoutParams.width = (int) ((1 - animation.getAnimatedFraction()) * DensityUtils.dp2px(getContext(), 200f));
                layoutParams.height = (int) ((1 - animation.getAnimatedFraction()) * DensityUtils.dp2px(getContext(), 200f));
                // New params are applied only while the size is at least 50 dp, which holds up to
                // a fraction of 0.75 (200 × 0.25 = 50). After that the view stays near 50 dp while
                // it fades.
                if (layoutParams.width >= DensityUtils.dp2px(getContext(), 50f)) {
                    bagFlying.setLayoutParams(layoutParams);
                }
            }
        });
        animator.start();
        // The listener is added right after start; the end callback still fires because the
        // animation runs on later frames.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end the copy is removed, bagImage is restored for the next show, and the
                // whole overlay is hidden.
                removeView(bagFlying);
                bagImage.setVisibility(VISIBLE);
                setVisibility(INVISIBLE);
            }
        });
    }


    /**
     * Resets every part to its state before the fade-in, so the view can be shown again after an
     * earlier show or grab: the button is hidden, enabled and given the open text, the loader is
     * hidden and stopped, and the info is hidden.
     */
    public void showRedPacket(RedPacketModel model, final boolean needAutoHide) {
        this.redPacketModel = model;
        setVisibility(View.VISIBLE);
        bagImage.setController(bagController);
        contentLayout.setVisibility(VISIBLE);
        snatchButton.setVisibility(INVISIBLE);
        snatchButton.setText(getResources().getString(R.string.text_redpacket_open));
        snatchButton.setEnabled(true); // 抢红包按钮可点击
        loadingView.setVisibility(INVISIBLE);
        loadingView.clearAnimation();
        infoLayout.setVisibility(INVISIBLE);


        // The content fades in 500 ms after the bag appears. needAutoHide is passed through to
        // decide whether the auto-hide timer starts.
        fadeInTask = new Runnable() {
            @Override
            public void run() {
                // 内容淡入效果
                fadeInContent(needAutoHide);
            }
        };
        postDelayed(fadeInTask, 500);

        senderName.setText(model.getSimpleUserModel().getNickname());
        // The sender's avatar URL comes from AvatarUrlHelper and loads into senderAvatar.
        ImageLoader.with(getContext())
                .load(AvatarUrlHelper.getAvatarUrl(model.getSimpleUserModel(), 4))
                .into(senderAvatar);
    }

    //  抢红包的监听
    public void setOnViewClickListener(ChatRoomClickListener listener) {
        this.onViewClickListener = listener;
    }

    public RedPacketModel getRedPacketModel() {
        return redPacketModel;
    }

    public void setRedPacketModel(RedPacketModel model) {
        this.redPacketModel = model;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Any click cancels the pending auto-hide, so the overlay stays up while a grab is in
        // progress.
        removeCallbacks(autoHideTask);
        switch (v.getId()) {
            case R.id.tv_ruby_snatch:
                // The text is cleared and the button disabled, so only the loader shows and the
                // button cannot be pressed again until showRedPacket resets it.
                snatchButton.setText("");
                snatchButton.setEnabled(false); // 抢红包按钮不可点击
                loadingView.setVisibility(VISIBLE);
                loadingView.clearAnimation();
                // The loader makes a full turn about its centre every 400 ms and repeats until
                // showRedPacket clears it.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(400L);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                loadingView.setAnimation(rotateAnimation);
                rotateAnimation.startNow();
                break;
            default:
                break;
        }
        // The listener receives the clicked view itself and can tell the button apart by its id.
        if (null != onViewClickListener) {
            onViewClickListener.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending tasks are removed so that none of them touches the views after detach.
        removeCallbacks(autoHideTask);
        removeCallbacks(fadeInTask);
        removeCallbacks(flyTask);
        super.onDetachedFromWindow();
    }

    private void fadeInContent(boolean needAutoHide) {
        infoLayout.setVisibility(VISIBLE);
        snatchButton.setVisibility(VISIBLE);

        // Both fades are attached with setAnimation and started together through this set.
        AnimationSet infoAnimaSet = new AnimationSet(true);
        AlphaAnimation infoFade = new AlphaAnimation(0, 1);
        infoFade.setDuration(500L);
        infoLayout.setAnimation(infoFade);
        AlphaAnimation buttonFade = new AlphaAnimation(0, 1);
        buttonFade.setDuration(500L);
        snatchButton.setAnimation(buttonFade);

        // The timer starts only when the button fade ends. Auto-hide therefore fires about 5.5 s
        // after fadeInTask runs (a 500 ms fade plus 5000 ms).
        buttonFade.setAnimationListener(new SnackbarAnimations.AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Any earlier timer is removed first, so repeated shows leave at most one
                // auto-hide pending.
                removeCallbacks(autoHideTask);
                if (needAutoHide) //  5秒后淡出,并且 GIF 图飞起来
                    postDelayed(autoHideTask, 5000L);
            }
        });

        infoAnimaSet.addAnimation(infoFade);
        infoAnimaSet.addAnimation(buttonFade);
        infoAnimaSet.start();
    }

    private void fadeOutContent() {

        // Any fade-in still attached is cleared so the fade-out replaces it.
        infoLayout.clearAnimation();
        snatchButton.clearAnimation();
        AnimationSet infoAnim = new AnimationSet(true);
        AlphaAnimation infoFade = new AlphaAnimation(1, 0);
        infoFade.setDuration(500);
        infoLayout.setAnimation(infoFade);

        AlphaAnimation buttonFade = new AlphaAnimation(1, 0);
        buttonFade.setDuration(500); //  淡出的时间
        snatchButton.setAnimation(buttonFade);

        // The views become INVISIBLE only when the fade ends; until then the falling alpha hides
        // them.
        buttonFade.setAnimationListener(new SnackbarAnimations.AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                infoLayout.setVisibility(INVISIBLE);
                snatchButton.setVisibility(INVISIBLE);
            }
        });
        infoAnim.addAnimation(infoFade);
        infoAnim.addAnimation(buttonFade);
        infoAnim.start();
    }

    /**
     * Only the auto-hide timer is removed before the overlay is hidden.
     */
    public void hideRedPacket() {
        removeCallbacks(autoHideTask);
        setVisibility(INVISIBLE);
    }


}
