/*
 * Draws the players as equal pie slices and turns the whole view through its rotation property, so
 * slice positions in the member list map straight to angles under the pointer. One animator at a
 * time drives that rotation: a linear endless spin, or a decelerating stop that lands on a chosen
 * slice. Both onDraw and the stop animation's end read the same member list, and that end is where
 * the slice is removed. Any new animation cancels the running one first.
 */
package com.live.turntable.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import java.util.ArrayList;
import java.util.List;

import base.common.utils.ResourceUtils;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;
import core.anim.AnimationInterpolators;
import turntable.game.ui.listener.TurntableMemberListener;
import widget.ui.view.utils.ViewUtil;

/**
 * The turntable's wheel: one slice a player, named. It spins while the game runs; knocking a
 * player out stops it with that player's slice under the pointer (at the top), then takes the
 * slice away and tells the listener; the winner is told as is.
 */
public class TurntableView extends View {

    /**
     * Slices alternate between these two colours by index.
     */
    private static final int[] SLICE_COLORS = {0xFFFFB300, 0xFF7E57C2};

    /**
     * Order matters: slice i spans i to i+1 sweeps, measured clockwise from three o'clock.
     */
    private final List<SuperWinnerInfo> members = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private TurntableMemberListener listener;
    private ValueAnimator rotateAnimator;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ResourceUtils.dpToPxExact(12));
    }

    public void setOnTurntableMemberEliminatedListener(TurntableMemberListener listener) {
        this.listener = listener;
    }

    /** A player already on the wheel is not added twice. */
    public void addMember(SuperWinnerInfo member) {
        if (indexOf(member.uid) < 0) {
            members.add(member);
            invalidate();
        }
    }

    public int getCurrentMemberNum() {
        return members.size();
    }

    public boolean containsMe() {
        return indexOf(ProfileSourceHelper.currentUid()) >= 0;
    }

    public void startRotate() {
        // A call while already spinning keeps the current spin instead of restarting it.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            return;
        }
        // Starting from the rotation modulo 360 keeps the value within one turn. Each repeat runs
        // from to from+360 in 1000 ms, one turn a second, with no visible jump.
        float from = getRotation() % 360;
        rotateAnimator = ValueAnimator.ofFloat(from, from + 360);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(animation -> setRotation((float) animation.getAnimatedValue()));
        rotateAnimator.start();
    }

    /** A player who is not on the wheel is ignored. */
    public void eliminateMember(SuperWinnerInfo member) {
        int index = indexOf(member.uid);
        if (index < 0) {
            return;
        }
        // The member is captured now so that the end callback removes this exact player even if
        // indices shift meanwhile.
        SuperWinnerInfo eliminated = members.get(index);
        // Stopping first keeps two animators from both setting the rotation.
        stopRotate();
        // The slice's middle comes to the top after two more turns.
        float sweep = 360f / members.size();
        // Rotating by r moves a slice's middle to its angle plus r. The top is 270 in canvas
        // angles, so r = 270 - middle. With 4 players, index 1 sits at 135, giving a target of
        // 135.
        float target = 270 - (index + 0.5f) * sweep;
        float from = getRotation() % 360;
        // Java's % can be negative, so adding 360 and taking % again gives the forward gap in [0,
        // 360). From 200 to a target of 135 the gap is 295, so to = 1215, which is 135 modulo 360.
        float to = from + 720 + ((target - from) % 360 + 360) % 360;
        rotateAnimator = ValueAnimator.ofFloat(from, to);
        rotateAnimator.setInterpolator(AnimationInterpolators.DECELERATE);
        rotateAnimator.setDuration(2000);
        rotateAnimator.addUpdateListener(animation -> setRotation((float) animation.getAnimatedValue()));
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The slice goes only after the wheel stops, so the pointer rests on it until
                // then. Later players shift down one index.
                members.remove(eliminated);
                invalidate();
                if (listener != null) {
                    listener.onMemberEliminated(eliminated);
                }
            }
        });
        rotateAnimator.start();
    }

    public void setWinner(SuperWinnerInfo winner) {
        stopRotate();
        if (listener != null) {
            listener.onMemberJoined(winner);
        }
    }

    public void resetMembers() {
        stopRotate();
        // Zero rotation lets the next game start with slice 0 at three o'clock.
        setRotation(0);
        members.clear();
        invalidate();
    }

    private void stopRotate() {
        ViewUtil.cancelAnimator(rotateAnimator, true);
        rotateAnimator = null;
    }

    private int indexOf(long uid) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).uid == uid) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRotate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = members.size();
        // The wheel is the largest circle that fits. Before layout the size is zero and nothing is
        // drawn.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (count == 0 || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            // an odd count would put two slices of one colour side by side: the last gets a third
            slicePaint.setColor(i == count - 1 && count % 2 == 1 && count > 1 ? 0xFF26A69A : SLICE_COLORS[i % 2]);
            // With useCenter set, each arc is filled as a wedge from the centre.
            canvas.drawArc(oval, i * sweep, sweep, true, slicePaint);
            double middle = Math.toRadians((i + 0.5f) * sweep);
            String name = members.get(i).getNickname();
            // The name is centred at 60% of the radius along the slice's middle angle.
            canvas.drawText(name == null ? "" : name, cx + (float) Math.cos(middle) * radius * 0.6f,
                    cy + (float) Math.sin(middle) * radius * 0.6f, textPaint);
        }
    }
}
