/*
 * Shows two guide images that slide apart and back together, and forwards a tap on either image to
 * a GuideItemListener. The layout is inflated into the view itself once XML inflation finishes,
 * and the slide distances are read from dimensions at the same point. slideIn and slideOut run the
 * two image moves one after the other, in opposite orders. setupView loads an icon into the
 * activities image only.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.guide.ActivityGuideModel;
import com.zalmerio.android.ui.chatroom.listener.GuideItemListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ActivitiesGuideView extends RelativeLayout implements View.OnClickListener {


    @BindView(R.id.iv_activities_guide)
    ImageView mActivitiesGuideIv;
    @BindView(R.id.iv_kitty_guide)
    ImageView mKittyGuideIv;
    private GuideItemListener listener;

    /**
     * Distance in pixels the activities image moves right: its width dimension plus the 12
     * dimension, each truncated to int before they are added.
     */
    private int activitiesOffset;
    /**
     * Distance the kitty image moves left, equal to its width dimension.
     */
    private int kittyOffset;


    public ActivitiesGuideView(Context context) {
        super(context);
    }

    public ActivitiesGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivitiesGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The image fields and offsets exist only after this runs, so setupView, slideIn and slideOut
     * depend on the view having been inflated from XML first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_room_activities_guide, this, true);
        ButterKnife.bind(this, this);
        mActivitiesGuideIv.setOnClickListener(this);
        mKittyGuideIv.setOnClickListener(this);
        this.activitiesOffset = (int) getResources().getDimension(R.dimen.guide_activities_width) + (int) getResources().getDimension(R.dimen.dimens_12);
        this.kittyOffset = (int) getResources().getDimension(R.dimen.guide_kitty_width);
    }

    public void setupView(ActivityGuideModel guideModel) {
        ImageLoader.with(getContext())
                .load(guideModel.getIcon())
                .into(mActivitiesGuideIv);
    }

    /**
     * Moves the activities image from 0 to activitiesOffset, then the kitty image from 0 to
     * -kittyOffset. setDuration on the set gives each step 400 ms, so the whole slide takes about
     * 800 ms, and only the first step decelerates.
     */
    public void slideIn() {
        ObjectAnimator animatorActivities = ObjectAnimator.ofFloat(mActivitiesGuideIv, "translationX", 0.0f, activitiesOffset);
        animatorActivities.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animatorKitty = ObjectAnimator.ofFloat(mKittyGuideIv, "translationX", 0.0f, -kittyOffset);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorActivities).before(animatorKitty);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    /**
     * Reverses slideIn: the kitty image returns first and the activities image second, both ending
     * at translation 0.
     */
    public void slideOut() {
        ObjectAnimator animatorActivities = ObjectAnimator.ofFloat(mActivitiesGuideIv, "translationX", activitiesOffset, 0.0f);
        animatorActivities.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animatorKitty = ObjectAnimator.ofFloat(mKittyGuideIv, "translationX", -kittyOffset, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorKitty).before(animatorActivities);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    public void setOnRoomGuideListener(GuideItemListener listener) {
        this.listener = listener;
    }

    /**
     * Expects setOnRoomGuideListener to have been called before either image is tapped; the trace
     * calls bracket the forwarded click.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        listener.onGuideItemClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

}
