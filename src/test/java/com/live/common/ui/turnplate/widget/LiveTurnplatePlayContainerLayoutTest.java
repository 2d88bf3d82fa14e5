/*
 * Inflates the turnplate layout into a bare activity, gives it a delegate that accepts every draw
 * and records each reported prize, and loads four prizes. spin taps GO, forces the round animator
 * to repeat endlessly through a direct call, hands over the result and then advances the main
 * looper's clock by ten seconds. The tests then check which prize object reached the delegate, the
 * wheel's final rotation and that GO and the times label are enabled again. The second test hands
 * over a prize that is not on the wheel and expects the unlucky entry.
 */
package com.live.common.ui.turnplate.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.live.common.ui.turnplate.TurnplateDelegate;
import com.live.common.widget.TurnplateView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import base.syncbox.model.live.luckydraw.LuckyDrawInfo;
import base.syncbox.model.live.luckydraw.LuckyDrawPlayTimes;
import base.syncbox.model.live.luckydraw.LuckyDrawPrize;
import base.syncbox.model.live.room.LuckyType;
import resources.live.IdRes2;
import resources.live.LayoutRes2;

/**
 * The turnplate: given a draw's prizes it lays out the wheel and its skin; GO, once the host
 * accepts the draw, spins the wheel onto the drawn prize (or the unlucky slot for a prize it does
 * not hold) and tells the host.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTurnplatePlayContainerLayoutTest {

    /** Robolectric's animators make an endless repeat one; its direct call keeps the plate's spin endless. */
    @ForType(ValueAnimator.class)
    public interface ValueAnimatorDirect {
        @Direct
        void setRepeatCount(int count);
    }

    /**
     * Every prize passed to onLuckyResult, in the order the turnplate reports them.
     */
    private final List<LuckyDrawPrize> won = new ArrayList<>();

    /**
     * startLuckyDraw returns true, so each GO is accepted. Position 0 and PlayTimes10 are fixed
     * answers.
     */
    private final TurnplateDelegate delegate = new TurnplateDelegate() {
        public boolean startLuckyDraw() { return true; }
        public void onLuckyResult(LuckyDrawPrize prize) { won.add(prize); }
        public int getCurrentPosition() { return 0; }
        public LuckyDrawPlayTimes getPlayTimes() { return LuckyDrawPlayTimes.PlayTimes10; }
    };

    /**
     * Every prize shares prizeType 9; only amount and luckyType tell them apart.
     */
    private static LuckyDrawPrize prize(int amount, int luckyType) {
        LuckyDrawPrize prize = new LuckyDrawPrize();
        prize.prizeType = 9;
        prize.amount = amount;
        prize.luckyType = luckyType;
        return prize;
    }

    /**
     * Index 1 is the only entry with the Unlucky lucky type. Index 2 (amount 100) is the prize
     * that the first test draws.
     */
    private final List<LuckyDrawPrize> prizes = Arrays.asList(prize(10, 0), prize(0, LuckyType.Unlucky.getCode()),
            prize(100, 0), prize(1000, 0));

    private LiveTurnplatePlayContainerLayout turnplate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveTurnplatePlayContainerLayout turnplate = (LiveTurnplatePlayContainerLayout) LayoutInflater.from(activity)
                .inflate(LayoutRes2.layout_live_turnplate_play_container, null);
        activity.setContentView(turnplate);
        LuckyDrawInfo.PlayStat playStat = new LuckyDrawInfo.PlayStat();
        // A count of 20, which the times label must show as "20 plays".
        playStat.count = 20;
        turnplate.setupViews(delegate, new SparseArray<>(), playStat);
        turnplate.setTurnplatePrizes(0, prizes);
        // Idling lets the posted layout of the wheel and its skin run before a test touches it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return turnplate;
    }

    /** Spins the plate and lets it stop: at least five rounds, then the deceleration. */
    private void spin(LiveTurnplatePlayContainerLayout turnplate, LuckyDrawPrize result) {
        turnplate.clickGo();
        // Reads the private animator by its field name, so renaming that field breaks this helper.
        ValueAnimator round = ReflectionHelpers.getField(turnplate, "roundAnimator");
        reflector(ValueAnimatorDirect.class, round).setRepeatCount(ValueAnimator.INFINITE);
        // The result is handed over after GO, while the round animation is already running.
        turnplate.setTurnplateLuckyResult(result);
        // GO stays disabled while the wheel spins, so a second tap cannot start another play.
        assertFalse(turnplate.findViewById(IdRes2.id_turnplate_go_btn).isEnabled());
        // Ten simulated seconds cover the rounds and the deceleration, so the wheel has stopped
        // and reported by the time this returns.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void aPlaySpinsToTheDrawnPrizeAndTellsTheDelegate() {
        LiveTurnplatePlayContainerLayout turnplate = turnplate();
        TextView times = turnplate.findViewById(IdRes2.id_turnplate_times_tv);
        assertEquals("20 plays", times.getText().toString());

        spin(turnplate, prizes.get(2));

        assertEquals(1, won.size());
        assertSame(prizes.get(2), won.get(0));
        TurnplateView wheel = turnplate.findViewById(IdRes2.id_turnplate_view);
        // the prize's slice ends under the pointer at the top
        assertEquals(360 - wheel.getItemRotation(2), wheel.getRotation() % 360, 0.01f);
        assertTrue(turnplate.findViewById(IdRes2.id_turnplate_go_btn).isEnabled());
        assertTrue(times.isEnabled());
    }

    @Test
    public void aPrizeTheWheelDoesNotHoldStopsOnTheUnluckySlot() {
        LiveTurnplatePlayContainerLayout turnplate = turnplate();

        spin(turnplate, prize(5, 0));

        // An amount of 5 matches none of 10, 0, 100 or 1000. The delegate receives the Unlucky
        // entry object itself, not the prize handed in.
        assertSame(prizes.get(1), won.get(0));
    }
}
