/*
 * Manages a pool of Chip nodes. They animate bets flying onto the table and, at settlement, chips
 * moving from the table to the winners. A chip counts as free when its z-order is 0: getChip()
 * takes the first such chip and gives it the next rising z-order so newer chips draw on top, and
 * becomeIdle() sets it back to 0. Amounts are split into chips of four denominations, and a
 * per-region counter lets crowded regions give back resting chips. throwIn() animates live bets,
 * setData() restores existing bets without animation, and playSettlement() runs the
 * collect-and-pay sequence before calling its finish action.
 */
package com.lanvalix.micogame.games.g2005.widget;

import android.graphics.PointF;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.math.RandomHelper;
import com.lanvalix.micogame.R;
import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.gamelib.SoundEffectDirectGame;
import com.lanvalix.micogame.model.bean.BetElement;
import com.lanvalix.micogame.model.bean.g1005.AwardPrizeBrd;
import com.lanvalix.micogame.model.bean.g1005.BetArea;
import com.lanvalix.micogame.model.bean.g1005.DiceResult;
import com.lanvalix.micogame.model.bean.g1005.TopFiveWinInfo;

import core.common.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 处理下注筹码的飞入与结算
 */
public class ChipLayer extends Node implements Chip.Listener {

    private static final String TAG = "ChipLayer";

    /**
     * Z-order 0 is reserved to mark free chips, so assigned z-orders start at 1.
     */
    private static final int INITIAL_Z_INDEX = 1;

    private static final int MAX_CHIPS_PER_THROW_IN = 3;
    private static final float INTERVAL_BETWEEN_CHIPS = 0.06f;

    /**
     * Source codes for getFromPos(); codes 1 to 5 are leaderboard slots and have no constant.
     */
    public static final int FROM_ME = 0;
    public static final int FROM_TOP = 1;
    public static final int FROM_OTHER = 6;
    public static final int FROM_SIC_BELL = 7;

    /**
     * Chips built up front; the pool still grows past this when no free chip can be found.
     */
    private static final int CHIP_POOL_SIZE = 300;
    /**
     * A region holding more than 80 counted chips is trimmed back toward 60 by tryRecycleChips().
     */
    private static final int CHIP_REGION_RECYCLE_THRESHOLD = 80;
    private static final int CHIP_REGION_LIMIT = 60;

    private int zIndex = INITIAL_Z_INDEX;

    private List<Chip> allChips;
    /**
     * Chip counts for betting regions 0 to 5; ids outside that range are not counted. Only clear()
     * and recycling lower these counts.
     */
    private int[] regionChipAmount;

    /**
     * Chips that fail to load are not added, so the pool can end up smaller than 300.
     */
    public static ChipLayer create() {
        ChipLayer layer = new ChipLayer();
        for (int i = 0; i < CHIP_POOL_SIZE; ++i) {
            layer.createChip();
        }
        layer.setUserInteractEnable(false);
        return layer;
    }

    private ChipLayer() {
        allChips = new ArrayList<>();
        regionChipAmount = new int[6];
    }

    /**
     * Returns null, and leaves the pool unchanged, when the chip assets are missing.
     */
    private Chip createChip() {
        Chip chip = Chip.create();
        if (chip != null) {
            chip.setListener(this);
            allChips.add(chip);
            addChild(chip);
        }
        return chip;
    }

    @Override
    public void becomeIdle(Chip chip) {
        // Z-order 0 puts the chip back among the free chips that getChip() scans for.
        chip.setZOrder(0);
        chip.setVisible(false);
    }

    /**
     * Sends every chip through setIdle(), so all of them become free and hidden. It also zeroes
     * the region counters and restarts z-orders from 1.
     */
    public void clear() {
        zIndex = INITIAL_Z_INDEX;
        for (Chip chip : allChips) {
            chip.setIdle();
        }
        Arrays.fill(regionChipAmount, 0);
    }

    // 筹码图标来源
    // 0.我的玩家信息;
    // 1-5.排行榜前五名的玩家信息;
    // 6.前5名之外的其他玩家信息;
    // 7.铃铛转动的位置;
    private PointF getFromPos(int from) {
        switch (from) {
            case FROM_ME: {
                return BettingButtonContainer.getChipPos();
            }
            case FROM_OTHER: {
                return new PointF(693f, 444f);
            }
            case FROM_SIC_BELL: {
                return new PointF(395f, 40f);
            }
            default: {
                break;
            }
        }

        // Leaderboard slots stack down the left edge 96 units apart: from=1 gives y=94 and from=3
        // gives y=286. Any other unlisted code also uses this formula.
        return new PointF(47.5f, (from - 1) * 96 + 44 + 50.0f);
    }

    /**
     * Splits the amount greedily into chips of 10000, 1000, 100 and 10, which are chip types 3
     * down to 0. For example, 12,345 becomes 1+2+3+4 = 10 chips, and the 5 left below the smallest
     * unit is dropped. An amount under 10 gives an empty list.
     */
    private List<Chip> breakIntoChips(int regionId, long amount, boolean createNew) {
        List<Chip> list = new ArrayList<>();
        int level = 3;
        int unit = 10000;
        long remaining = amount;
        while (remaining > 0 && level >= 0) {
            long split = remaining / unit;
            remaining -= unit * split;
            for (int i = 0; i < split; ++i) {
                // A null chip, caused by missing assets, is left out, so the list can hold fewer
                // chips than the amount implies.
                Chip chip = getChip(level, createNew);
                if (chip != null) {
                    chip.regionId = regionId;
                    list.add(chip);
                    registerChipToBettingRegion(chip, regionId);
                }
            }
            --level;
            unit /= 10;
        }
        return list;
    }

    /**
     * Returns a random landing spot scattered around a fixed centre for the small, big or panther
     * area; any other area gives (0,0).
     */
    private PointF getThrowInToPos(int betArea) {
        PointF pos = new PointF(0, 0);
        if (betArea == BetArea.kBetSmall.code) {
            pos.set(247f + RandomHelper.INSTANCE.randomInt(-117, 117), 224f + RandomHelper.INSTANCE.randomInt(-20, 20));
        } else if (betArea == BetArea.kBetBig.code) {
            pos.set(545f + RandomHelper.INSTANCE.randomInt(-117, 117), 224f + RandomHelper.INSTANCE.randomInt(-20, 20));
        } else if (betArea == BetArea.kBetPanther.code) {
            pos.set(395f + RandomHelper.INSTANCE.randomInt(-117, 117), 396f + RandomHelper.INSTANCE.randomInt(-20, 20));
        }

        return pos;
    }

    /**
     * Prefers the first free chip. With createNew set, it grows the pool at once. Otherwise it
     * first trims crowded regions and scans again, and creates a chip only if that also fails.
     */
    private Chip getChip(int level, boolean createNew) {
        Chip target = null;
        if (!allChips.isEmpty()) {
            for (Chip chip : allChips) {
                if (chip.getZOrder() == 0) {
                    target = chip;
                    break;
                }
            }
        }
        if (target == null) {
            if (createNew) {
                target = createChip();
            } else {
                tryRecycleChips();

                for (Chip chip : allChips) {
                    if (chip.getZOrder() == 0) {
                        target = chip;
                        break;
                    }
                }

                if (target == null) {
                    target = createChip();
                }
            }
        }
        if (target != null) {
            target.reset();
            target.setChipType(level);
            // Post-increment: this chip takes the current value, so the next chip handed out draws
            // above it.
            target.setZOrder(zIndex++);
            target.setVisible(true);
        }
        return target;
    }

    private void registerChipToBettingRegion(Chip chip, int regionId) {
        if (regionId >= 0 && regionId < regionChipAmount.length) {
            ++regionChipAmount[regionId];
        }
    }

    /**
     * For each region over 80 chips, frees resting chips of that region until the count would
     * reach 60; with 95 counted, it may free up to 35. Chips still flying are skipped, so fewer
     * may be freed, and the counter drops only by the number actually freed.
     */
    private void tryRecycleChips() {
        for (int i = 0; i < regionChipAmount.length; ++i) {
            if (regionChipAmount[i] > CHIP_REGION_RECYCLE_THRESHOLD) {
                int limit = regionChipAmount[i] - CHIP_REGION_LIMIT;
                int recycled = 0;
                for (int j = 0; j < allChips.size(); ++j) {
                    Chip chip = allChips.get(j);
                    if (chip.regionId == i) {
                        if (chip.canBeRecycle()) {
                            // reset() stops the chip first; setIdle() then makes the layer hide it
                            // and mark it free.
                            chip.reset();
                            chip.setIdle();
                            ++recycled;
                            if (recycled >= limit) {
                                break;
                            }
                        }
                    }
                }
                regionChipAmount[i] -= recycled;
            }
        }
    }

    /**
     * 筹码从 from 位置飞入下注区域 to
     *
     * @param from   来源：我(0)，排行榜(1-5)，其他人(6)，骰盅(7)
     * @param to     下注区域
     * @param amount 下注数额，按面额拆分为筹码
     */
    public void throwIn(int from, int to, long amount) {
        PointF fromPos = getFromPos(from);
        if (fromPos == null) {
            Logger.e(TAG, "cannot find source position for from:", from, "to:", to, "amount:", amount);
            return;
        }

        List<Chip> list = new ArrayList<>();
        // An amount equal to a single denomination becomes one chip whose type comes from log10:
        // 10 gives 0 and 10000 gives 3. Both branches recycle before they grow the pool.
        if (amount == 10 || amount == 100 || amount == 1000 || amount == 10_000) {
            Chip chip = getChip((int) Math.log10(amount) - 1, false);
            if (chip != null) {
                chip.regionId = to;
                list.add(chip);
                registerChipToBettingRegion(chip, to);
            }
        } else {
            list.addAll(breakIntoChips(to, amount, false));
        }

        // The list is empty when the amount is below 10 or no chip could be made.
        if (list.isEmpty()) {
            Logger.e(TAG, "chip list empty, check your code");
            return;
        }

        for (int i = 0; i < list.size(); ++i) {
            // Each chip gets its own landing spot and starts 0.06 s after the previous one, so 10
            // chips leave over 0.54 s.
            PointF throwInToPos = getThrowInToPos(to);
            Chip chip = list.get(i);
            chip.delay = i * INTERVAL_BETWEEN_CHIPS;
            chip.in(fromPos.x, fromPos.y, throwInToPos.x, throwInToPos.y);
        }
    }

    /**
     * Restores bets already on the table: chips appear resting in their areas with no animation,
     * and createNew makes the pool grow instead of recycling.
     */
    public void setData(List<BetElement> elements) {
        if (elements == null || elements.isEmpty()) {
            return;
        }
        for (BetElement element : elements) {
            List<Chip> chips = breakIntoChips((int) element.betId, element.betPoint, true);
            for (Chip chip : chips) {
                PointF pos = getThrowInToPos((int) element.betId);
                chip.setImmediately(0, 0, pos.x, pos.y);
            }
        }
    }

    /**
     * If there is no bonus area or the finish action is null, the method does nothing and
     * onFinished is not called.
     */
    public void playSettlement(AwardPrizeBrd awardPrizeBrd, TopFiveNode topFiveNode, com.lanvalix.joystick.core.Action onFinished) {
        if (awardPrizeBrd == null || awardPrizeBrd.result == null || awardPrizeBrd.result.bonusArea == null
                || awardPrizeBrd.result.bonusArea.isEmpty() || onFinished == null) {
            return;
        }

        boolean shouldPlayMyWinSoundEffect;

        // Only the first bonus area is used as the area that pays out.
        int area = awardPrizeBrd.result.bonusArea.get(0);
        PointF fromPos = getFromPos(FROM_SIC_BELL);
        if (fromPos == null) {
            onFinished.run();
            return;
        }

        boolean shouldPlaySoundEffect = false;
        // Every visible chip is first collected to the bell position, whether it lost or won.
        for (Chip chip : allChips) {
            if (chip.isVisible()) {
                chip.out(fromPos.x, fromPos.y);
                shouldPlaySoundEffect = true;
            }
        }
        if (shouldPlaySoundEffect) {
            SoundEffectDirectGame.INSTANCE.playOnce(R.raw.chip_collect);
        }

        final List<PointF> winPos = new ArrayList<>();
        final List<Long> winValues = new ArrayList<>();
        final List<List<Chip>> chipDistribution = new ArrayList<>();

        shouldPlayMyWinSoundEffect = awardPrizeBrd.myBonus > 0;

        // Winner targets and amounts go into two parallel lists. The player goes to a fixed corner
        // and other players outside the top five to the FROM_OTHER point. Each top-five winner
        // other than the player who has a node in topFiveNode goes to that node's slot, index + 1.
        if (awardPrizeBrd.myBonus > 0) {
            winPos.add(new PointF(35, 578));
            winValues.add(awardPrizeBrd.myBonus);
        }

        if (awardPrizeBrd.otherBonus > 0) {
            winPos.add(getFromPos(FROM_OTHER));
            winValues.add(awardPrizeBrd.otherBonus);
        }

        if (awardPrizeBrd.lastTopFive != null && !awardPrizeBrd.lastTopFive.isEmpty()) {
            for (int i = 0; i < awardPrizeBrd.lastTopFive.size(); ++i) {
                TopFiveWinInfo info = awardPrizeBrd.lastTopFive.get(i);
                if (info.totalBonus > 0) {
                    if (info.uid != MCGameImpl.getInstance().getUid()) {
                        if (topFiveNode != null && topFiveNode.getTopFiveItemNode(info.uid) != null) {
                            winPos.add(getFromPos(topFiveNode.getTopFiveItemNode(info.uid).getIndex() + 1));
                            winValues.add(info.totalBonus);
                        }
                    }
                }
            }
        }

        if (winPos.isEmpty()) {
            onFinished.run();
            return;
        }

        // Stops at the first winner whose amount gives no chips instead of skipping it. This keeps
        // chipDistribution index i matched to winPos index i, which the collection step relies on;
        // any later winners then get no chips.
        for (int i = 0; i < winPos.size(); ++i) {
            List<Chip> list = breakIntoChips(area, winValues.get(i), true);
            if (list != null && !list.isEmpty()) {
                chipDistribution.add(list);
            } else {
                break;
            }
        }

        if (chipDistribution.isEmpty()) {
            onFinished.run();
            return;
        }

        for (List<Chip> list : chipDistribution) {
            for (int i = 0; i < list.size(); ++i) {
                PointF throwInToPos = getThrowInToPos(area);
                Chip chip = list.get(i);
                // The 0.8 s base delay lets the 0.6 s collect move finish before the payout chips
                // rise from the bell, and each list is staggered by 0.06 s per chip.
                chip.delay = 0.8f + i * 0.06f;
                chip.in(fromPos.x, fromPos.y, throwInToPos.x, throwInToPos.y);
            }
        }

        // Drops any queued actions before queuing the new sequence: send chips to the winners,
        // play the win sound, then call onFinished.
        clearActions();
        addAction(new com.lanvalix.joystick.core.Action(2f) {
            @Override
            public void run() {
                for (int i = 0; i < chipDistribution.size(); ++i) {
                    List<Chip> list = chipDistribution.get(i);
                    for (int j = 0; j < list.size(); ++j) {
                        Chip chip = list.get(j);
                        PointF pos = winPos.get(i);
                        // j % 8 gives at most eight start times, from 0 to 0.42 s, so a long
                        // payout list still leaves quickly; each chip goes idle and hidden when it
                        // arrives.
                        chip.delay = (j % 8) * 0.06f;
                        chip.out(pos.x, pos.y);
                    }
                }
                SoundEffectDirectGame.INSTANCE.playOnce(R.raw.chip_collect);
            }
        }).addAction(new com.lanvalix.joystick.core.Action(0.7f) {

            @Override
            public void run() {
                if (shouldPlayMyWinSoundEffect) {
                    SoundEffectDirectGame.INSTANCE.playOnce(R.raw.win_loop);
                }
            }
        }).addAction(onFinished);
    }
}
