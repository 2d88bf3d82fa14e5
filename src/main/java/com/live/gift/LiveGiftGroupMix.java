/*
 * Shows live-room gifts and danmaku in one overlay: a danmaku holder at the bottom, two gift lanes
 * above it, and a big-gift tip on top. addGift either merges a new combo into a matching wrapper
 * still in a queue or creates a wrapper, registers it in the normal or effect queue and records
 * its message in pendingMsgMap. dispatchGift then puts it on an idle lane. Each lane reports
 * status changes to one shared GiftStatusListener, which starts effects, skips combos when both
 * lanes are busy and, once a lane runs out of combos, removes the finished wrapper, resends its
 * message and pulls the next wrapper, taking the effect queue first. layoutMixes positions the
 * lanes and the danmaku from the screen height and the current game type, and the other add
 * methods check a message's type before passing it to the danmaku holder.
 */
package com.live.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.common.utils.DensityUtils;
import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.syncbox.model.live.game.LiveGameType;
import base.syncbox.model.live.game.PluginGameNty;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.LiveGiftEntity;
import base.syncbox.model.live.gift.WorldGiftNty;
import base.syncbox.model.live.luckydraw.LuckyDrawNty;
import base.syncbox.model.live.msg.DanmuMsgContent;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.old.base.GiftQueue;
import com.live.common.old.bean.GiftContentWrapper;
import com.live.common.old.bean.gift.GiftBitmapData;
import com.live.common.ui.listener.OnGiftStatusChangeListener;
import com.live.common.ui.redpacket.model.RedPacketEntity;
import com.live.common.widget.BigGiftTipHolder;
import com.live.common.widget.danmaku.DanmakuHolder;
import com.live.common.widget.notice.NobleNoticeAnimPool;
import com.live.game.util.GameViewUtils;
import com.live.msg.MsgBizHelper;
import com.live.service.LiveRoomService;
import com.live.treasurechest.TreasureChestService;
import com.live.util.LiveLogger;
import com.live.util.LiveUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveGiftGroupMix extends FrameLayout {

    /**
     * Status codes that GiftStatusListener compares against the value each LiveGiftMix reports;
     * getRunningMix and hasEffectGiftPlaying treat any value other than STATUS_IDLE as a busy
     * lane.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_TRANS = 1;
    private static final int STATUS_COMBO_IDEL = 3;
    private static final int STATUS_END = 4;

    private Context context;

    /**
     * Gift lanes in top-to-bottom order; init creates exactly two, and the crowding logic in the
     * listener reads index 0 as lane one and index 1 as lane two.
     */
    private List<LiveGiftMix> giftMixes = new ArrayList<>();
    private GiftStatusListener statusListener = new GiftStatusListener();
    private DanmakuHolder danmakuHolder;
    /**
     * Both queues are keyed by queue.buildKey(senderUid, giftId); a wrapper stays in its queue
     * while it plays and is removed only in the idle branch of the listener, after its last combo.
     */
    private GiftQueue normalGiftQueue = new GiftQueue();
    private GiftQueue effectGiftQueue = new GiftQueue();
    /**
     * Holds the message that created each new wrapper; merged combos add no entry, so one message
     * per wrapper is resent when it finishes, and entries leave the map on resend or in clearAll.
     */
    private HashMap<GiftContentWrapper, LiveMsgEntity> pendingMsgMap = new HashMap<>();

    private BigGiftTipHolder bigGiftTipHolder;

    /**
     * Read by layoutMixes to raise the lanes and the danmaku when a game view is shown; it is set
     * only through setLiveGameType.
     */
    private LiveGameType gameType;

    public LiveGiftGroupMix(Context context) {
        super(context);
        init(context);
    }

    public LiveGiftGroupMix(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveGiftGroupMix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns the queueKey of the first non-idle lane that holds a wrapper, or null when no lane
     * is busy; the result is passed to normalGiftQueue.pollNext whenever a normal gift is taken
     * off the queue.
     */
    private String getRunningMix() {
        String status = null;
        for (LiveGiftMix mix : giftMixes) {
            if (mix.getStatus() != STATUS_IDLE) {
                if (mix.getGiftAnimEntity() != null) {
                    status = mix.getGiftAnimEntity().queueKey;
                    break;
                }
            }
        }
        return status;
    }

    /**
     * The order of addView sets the drawing order, because FrameLayout draws later children on
     * top: danmaku first, then both lanes, then the big-gift tip. layoutMixes must run last, since
     * it needs both lanes in giftMixes and danmakuHolder already created.
     */
    private void init(Context context) {
        this.context = context;
        new NobleNoticeAnimPool(this);
        danmakuHolder = new DanmakuHolder(context);
        addView(danmakuHolder);
        for (int i = 0; i < 2; i++) {
            LiveGiftMix mix = new LiveGiftMix(context);
            mix.setOnGiftStatusChangeListener(statusListener);
            addView(mix);
            giftMixes.add(mix);
        }
        bigGiftTipHolder = new BigGiftTipHolder(context);
        addView(bigGiftTipHolder);
        layoutMixes();
    }

    /**
     * One instance is shared by both lanes, so every branch acts on the mix passed in, and the
     * crowding branch also reads the other lane through giftMixes.
     */
    private class GiftStatusListener implements OnGiftStatusChangeListener {
        @Override
        public void onStatusChanged(LiveGiftMix mix, int index, int currentStatus) {
            if (currentStatus == STATUS_TRANS) {
                //有特效礼物时，执行特效动画
                LiveGiftBizHelper helper = LiveRoomService.INSTANCE.getLiveGiftHelper();
                // The magic effect starts only when the room service returns a helper, but the
                // big-gift tip below is shown even when it returns none.
                if (mix.getGiftAnimEntity().hasEffect() && helper != null) {
                    LiveLogger.INSTANCE.log("Gift", "currentStatus:移动动画状态-STATUS_TRANS\nstart effect:" + mix.getGiftAnimEntity());
                    helper.handleMagicGift(
                            mix.getGiftAnimEntity(),
                            mix);
                }
                //显示弹幕上面那条礼物记录
                if (mix.getGiftAnimEntity().hasEffect() && mix.getGiftAnimEntity().isBigGift()) {
                    bigGiftTipHolder.setGiftInfo(mix.getGiftAnimEntity());
                }
            } else if (currentStatus == STATUS_COMBO_IDEL) {
                //航道拥挤时跳过部分连击，加快动画
                if (mix.hasNextCombo() && ((!LiveUtils.INSTANCE.isLiteMode() && !mix.getGiftAnimEntity().isBigGift())
                        || !mix.getGiftAnimEntity().hasEffect())) {
                    // Combos are skipped only when the lane has more combos pending and either the
                    // app is not in lite mode with a gift that is not big, or the gift has no
                    // effect; when that test fails this branch does nothing, not even startAnim.
                    GiftContentWrapper needQuickPassAnimEntity = null;
                    GiftContentWrapper giftAnimEntityOne = null;
                    GiftContentWrapper giftAnimEntityTwo = null;
                    int needSkipTimes = 0;
                    LiveLogger.INSTANCE.log("Gift", "currentStatus:连击动画空闲状态-STATUS_COMBO_IDEL\nstart anim giftAnimEntity:" + mix.getGiftAnimEntity() + "\neffectGiftQueue.getSize():" +
                            effectGiftQueue.getSize() + "\nnormalGiftQueue.getSize():" +
                            normalGiftQueue.getSize());

                    // Copies the wrappers of lane one and lane two so both lanes can be compared;
                    // a lane with no wrapper stays null and turns off all skipping below.
                    for (int i = 0; i < giftMixes.size(); i++) {
                        if (i == 0) {
                            giftAnimEntityOne = giftMixes.get(i).getGiftAnimEntity();
                            if (ObjectUtils.isNotNull(giftAnimEntityOne)) {
                                LiveLogger.INSTANCE.log("Gift", "礼物航道一的实体：" + giftAnimEntityOne.toString());
                            } else {
                                LiveLogger.INSTANCE.log("Gift", "passLittleGift:礼物航道一的实体 == null");
                            }
                        } else if (i == 1) {
                            giftAnimEntityTwo = giftMixes.get(i).getGiftAnimEntity();
                            if (ObjectUtils.isNotNull(giftAnimEntityTwo)) {
                                LiveLogger.INSTANCE.log("Gift", "礼物航道二的实体：" + giftAnimEntityTwo.toString());
                            } else {
                                LiveLogger.INSTANCE.log("Gift", "礼物航道二的实体 == null");
                            }
                        }
                    }

                    // Skipping is considered only when both lanes are busy.
                    if (ObjectUtils.isNotNull(giftAnimEntityOne) && ObjectUtils.isNotNull(giftAnimEntityTwo)) {
                        // Case one: exactly one lane shows an effect gift, at least two normal
                        // gifts are waiting, and the reporting lane holds a combo gift without an
                        // effect.
                        if ((giftAnimEntityOne.hasEffect() && !giftAnimEntityTwo.hasEffect())
                                || (!giftAnimEntityOne.hasEffect() && giftAnimEntityTwo.hasEffect())) {
                            if (normalGiftQueue.getSize() >= 2 && ObjectUtils.isNotNull(mix.getGiftAnimEntity()) && mix.getGiftAnimEntity().isComboGift()
                                    && !mix.getGiftAnimEntity().hasEffect()) {
                                //情况1
                                int totalCombo = mix.getGiftAnimEntity().getTotalCombo();
                                int currentCombo = mix.getGiftAnimEntity().getCurrentCombo();
                                LiveLogger.INSTANCE.log("Gift", "情况一 giftAnimEntity totalCombo:" + totalCombo + ",情况一 giftAnimEntity currentCombo:" + currentCombo);
                                // Skips only when more than 20 combos in total, more than 10
                                // already shown and at least 9 left; for example, total 30 and
                                // current 12 give needSkipTimes = 30 - 23 = 7 calls to skipCombo.
                                // With 9 to 11 left the count is 0 or less and the loop does not
                                // run.
                                if (totalCombo > currentCombo && totalCombo > 20 && (totalCombo - currentCombo) >= 9 && currentCombo > 10) {
                                    needSkipTimes = totalCombo - (currentCombo + 10 + 1);
                                    for (int i = 0; i < needSkipTimes; i++) {
                                        mix.getGiftAnimEntity().skipCombo();
                                    }
                                    LiveLogger.INSTANCE.log("Gift", "情况一 共消耗了" + needSkipTimes + "连击");
                                }
                            }
                        } else {
                            // Case two: neither lane shows an effect, both hold combo gifts, and
                            // more than two normal gifts or any effect gift are waiting; only the
                            // lane with fewer combos left is sped up.
                            if (!giftAnimEntityOne.hasEffect() && !giftAnimEntityTwo.hasEffect() && (normalGiftQueue.getSize() > 2 || effectGiftQueue.getSize() > 0) &&
                                    giftAnimEntityOne.isComboGift() && giftAnimEntityTwo.isComboGift()) {
                                int combosLeftOne = giftAnimEntityOne.getTotalCombo() - giftAnimEntityOne.getCurrentCombo();
                                int combosLeftTwo = giftAnimEntityTwo.getTotalCombo() - giftAnimEntityTwo.getCurrentCombo();
                                LiveLogger.INSTANCE.log("Gift", "情况二 航道一礼物剩余数:" + combosLeftOne + "\n情况二 航道二礼物剩余数:" + combosLeftTwo);
                                // A tie selects lane two; with 15 left on lane one and 15 on lane
                                // two, lane two is the one sped up.
                                if (combosLeftOne < combosLeftTwo) {
                                    needQuickPassAnimEntity = giftAnimEntityOne;
                                    LiveLogger.INSTANCE.log("Gift", "needQuickPassAnimEntity为航道一实体");
                                } else {
                                    needQuickPassAnimEntity = giftAnimEntityTwo;
                                    LiveLogger.INSTANCE.log("Gift", "needQuickPassAnimEntity为航道二实体");
                                }

                                // Compares by reference, so only the lane whose own wrapper was
                                // selected skips combos; the other lane plays at normal speed.
                                if (ObjectUtils.isNotNull(mix.getGiftAnimEntity()) && mix.getGiftAnimEntity().isComboGift()
                                        && ObjectUtils.isNotNull(needQuickPassAnimEntity) && mix.getGiftAnimEntity() == needQuickPassAnimEntity) {
                                    int totalCombo = mix.getGiftAnimEntity().getTotalCombo();
                                    int currentCombo = mix.getGiftAnimEntity().getCurrentCombo();
                                    LiveLogger.INSTANCE.log("Gift", "情况二 giftAnimEntity totalCombo:" + totalCombo + "\n情况二 giftAnimEntity currentCombo:" + currentCombo);
                                    // Same thresholds and count as case one: total 40 and current
                                    // 15 leave 25, so skipCombo runs 40 - 26 = 14 times.
                                    if (totalCombo > currentCombo && totalCombo > 20 && (totalCombo - currentCombo) >= 9 && currentCombo > 10) {
                                        needSkipTimes = totalCombo - (currentCombo + 10 + 1);
                                        for (int i = 0; i < needSkipTimes; i++) {
                                            mix.getGiftAnimEntity().skipCombo();
                                        }
                                        LiveLogger.INSTANCE.log("Gift", "情况二 共消耗了" + needSkipTimes + "连击");
                                    }
                                }
                            }
                        }
                    }
                    // The next combo starts whenever the outer check passed, whether or not any
                    // combos were skipped.
                    mix.startAnim(mix.getGiftAnimEntity());
                }
            } else if (currentStatus == STATUS_END) {
                LiveLogger.INSTANCE.log("Gift", "currentStatus:消失状态-STATUS_END\ngiftAnimEntity:" + mix.getGiftAnimEntity());
                //获取当前mix 可不可以再掉 下一次的礼物动画
                if (mix.hasNextCombo() && !mix.getGiftAnimEntity().hasEffect()) {
                    mix.startAnim(mix.getGiftAnimEntity());
                } else {
                    mix.hide();
                }
                // The tip is hidden whenever a big gift reaches its end, even when the lane has
                // replayed it for another combo.
                if (mix.getGiftAnimEntity().isBigGift()) {
                    if (bigGiftTipHolder.isShowing()) {
                        bigGiftTipHolder.hide();
                    }
                }
            } else if (currentStatus == STATUS_IDLE) {
                //获取当前mix 可不可以再掉 下一次的礼物动画
                if (mix.hasNextCombo()) {
                    LiveLogger.INSTANCE.log("Gift", "currentStatus:空闲状态-STATUS_IDLE\nstart anim:" + mix.getGiftAnimEntity().toString());
                    mix.startAnim(mix.getGiftAnimEntity());
                } else {
                    LiveLogger.INSTANCE.log("Gift", "end anim:" + mix.getGiftAnimEntity());
                    //end anim
                    if (mix.getGiftAnimEntity().hasEffect()) {
                        effectGiftQueue.remove(mix.getGiftAnimEntity());
                    } else {
                        normalGiftQueue.remove(mix.getGiftAnimEntity());
                    }
                    //重发消息
                    resendPendingMsg(mix.getGiftAnimEntity());
                    // Clearing the wrapper marks the lane free for dispatchGift, whose small-gift
                    // path needs a lane with no wrapper.
                    mix.setGiftAnimEntity(null);
                    // Waiting effect gifts come first; a normal gift is pulled only when the
                    // effect queue returns nothing.
                    GiftContentWrapper find = effectGiftQueue.pollNext(null);
                    if (find == null) {
                        find = normalGiftQueue.pollNext(getRunningMix());
                    }
                    if (find != null) {
                        LiveLogger.INSTANCE.log("Gift", "has next...:" + find);
                        dispatchGift(find);
                    }
                }
            }
        }
    }

    /**
     * Builds the key from sender uid and gift id, stores it on the wrapper and queues the wrapper
     * under it, so getByIndex in addGift can find it again for the same sender and gift.
     */
    private void registerGift(GiftQueue queue, GiftContentWrapper wrapper,
                              LiveMsgEntity msg, LiveGiftEntity gift) {
        String index = queue.buildKey(msg.senderUid, gift.giftId);
        wrapper.setIndex(index);
        queue.put(index, wrapper);
    }

    /**
     * True when any busy lane holds an effect wrapper; addGift uses it to leave new effect gifts
     * waiting in the queue instead of dispatching them.
     */
    private boolean hasEffectGiftPlaying() {
        //如果存在一个效果礼物执行中
        boolean find = false;
        for (LiveGiftMix mix : giftMixes) {
            if (mix.getStatus() != STATUS_IDLE && mix.getGiftAnimEntity() != null
                    && mix.getGiftAnimEntity().hasEffect()) {
                find = true;
                break;
            }
        }
        return find;
    }

    private void layoutMixes() {
        int offsetY = 0;
        // With a known, supported game type, the lanes are raised by the game view height, scaled
        // by a fixed factor and converted by dpToPx.
        if (gameType != LiveGameType.UnKnown && gameType != LiveGameType.NOT_SUPPORT) {
            int gridId = GameViewUtils.getGameViewHeightRes(getContext(), gameType);
            int viewH = DimenUtils.getDimension(getContext(), gridId);
            offsetY = DimenUtils.dpToPx(getContext(), (int) (viewH * 0.46296296f));
        }
        int size = giftMixes.size();
        int screenH = DimenUtils.getScreenHeight(context);
        for (int i = 0; i < size; i++) {
            LiveGiftMix mix = giftMixes.get(i);
            FrameLayout.LayoutParams params =
                    LayoutDirectionUtils.castLayoutParams(mix.getLayoutParams(), FrameLayout.LayoutParams.class);
            if (ObjectUtils.isNull(params)) {
                params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            // Lane i sits 30% down the screen plus 60dp per lane index; on a 2000 px screen at
            // density 3, lane 0 gets 600 and lane 1 gets 780, each minus offsetY.
            params.topMargin = (int) (screenH * 0.3f) + DensityUtils.dpToPx(60f) * i - offsetY;
            mix.setLayoutParams(params);
        }

        FrameLayout.LayoutParams noticeParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        //根据航道已经占用的位置，设置弹幕与宝箱提示的位置
        int mEstateLayoutH = DensityUtils.dpToPx(60f) * Math.max(0, size - 1);
        noticeParams.topMargin = (int) (screenH * 0.3f) + mEstateLayoutH - DensityUtils.dpToPx(10f) - offsetY;
        // The treasure chest notice gets the same top margin, so it moves with the danmaku
        // whenever the layout changes.
        TreasureChestService.INSTANCE.updateTreasureChestNoticeTopMargin(noticeParams.topMargin);
        danmakuHolder.setLayoutParams(noticeParams);
    }

    /**
     * A wrapper that no lane holds goes to the first idle lane; if no lane is idle, it stays
     * queued until a lane reaches idle and pulls the next wrapper.
     */
    private void dispatchGift(GiftContentWrapper wrapper) {
        LiveGiftMix sameGiftMix = null;
        for (LiveGiftMix mix : giftMixes) {
            if (mix.contains(wrapper)) {
                sameGiftMix = mix;
                break;
            }
        }

        for (LiveGiftMix mix : giftMixes) {
            if ((sameGiftMix == null) && (mix != null) && mix.getStatus() == STATUS_IDLE) {
                mix.startAnim(wrapper);
                break;
            } else {
                //执行大礼物动画的时候，如果有小礼物排队，且航道空闲，则直接出
                if (sameGiftMix != null && sameGiftMix.getGiftAnimEntity().hasEffect()) {//大礼物正在执行
                    if (wrapper.hasEffect()) {
                        if (mix != null && mix.getGiftAnimEntity() == null && !normalGiftQueue.isEmpty() && mix.getStatus() == STATUS_IDLE) {
                            GiftContentWrapper smallGiftWrap = normalGiftQueue.pollNext(getRunningMix());
                            LiveLogger.INSTANCE.log("Gift", "在有大礼物执行的情况下，有一个航道空闲且有小礼物排队，执行小礼物动画：礼物ID = " + smallGiftWrap.giftId);
                            mix.startAnim(smallGiftWrap);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the wrapper's final combo into the original message as its count and sends it on
     * through the message helper; the map entry is removed even when no helper is available, so
     * the message is then dropped.
     */
    private void resendPendingMsg(GiftContentWrapper wrapper) {
        if (ObjectUtils.isNotNull(wrapper) && pendingMsgMap.containsKey(wrapper)) {
            LiveMsgEntity find = pendingMsgMap.get(wrapper);
            ((LiveGiftEntity) find.content).count = wrapper.combo;
            MsgBizHelper helper = LiveRoomService.INSTANCE.getMsgHelper();
            if (helper != null) {
                helper.sendMsgToProxy(find, false);
            }
            pendingMsgMap.remove(wrapper);
        }
    }

    /**
     * Only messages whose content is DanmuMsgContent reach the holder; null or other content is
     * only logged.
     */
    public void addDanmaku(LiveMsgEntity msg) {
        if (msg != null
                && (msg.content instanceof DanmuMsgContent)) {
            danmakuHolder.addDanmaku(msg);
        } else {
            LiveLogger.INSTANCE.log("Gift", "非法的弹幕消息...");
        }
    }

    /**
     * Accepts only PluginGameNty content, and logs and drops anything else.
     */
    public void addGameRewardDanmaku(LiveMsgEntity msg) {
        if (msg != null
                && (msg.content instanceof PluginGameNty)) {
            danmakuHolder.addDanmaku(msg);
        } else {
            LiveLogger.INSTANCE.log("Gift", "非法的游戏中奖消息...");
        }
    }

    /**
     * A null message or content, and any type other than LiveGiftEntity, is logged and ignored;
     * WorldGiftNty content returns at once, with no log.
     */
    public void addGift(LiveMsgEntity msg, Object giftAnimEffect, boolean invokeFromAddGift) {
        LiveLogger.INSTANCE.log("Gift", "addGift:" + msg + ",giftAnimEffect:" + giftAnimEffect);
        if (msg == null || msg.content == null) {
            LiveLogger.INSTANCE.log("Gift", "非法的礼物消息...");
        } else if (msg.content instanceof WorldGiftNty) {
            return;
        } else if (!(msg.content instanceof LiveGiftEntity)) {
            LiveLogger.INSTANCE.log("Gift", "非法的礼物消息...");
        } else {
            boolean hasEffect = false;
            // An effect counts only when giftAnimEffect is GiftBitmapData reporting hasEffect; any
            // other non-null value leaves hasEffect false.
            if (ObjectUtils.isNotNull(giftAnimEffect) &&
                    (giftAnimEffect instanceof GiftBitmapData) &&
                    ((GiftBitmapData) giftAnimEffect).hasEffect()) {
                hasEffect = true;
            }
            GiftContentWrapper giftAnimEntity = null;
            LiveGiftEntity giftEntity = (LiveGiftEntity) msg.content;
            LiveLogger.INSTANCE.log("Gift", "addGift fromId:" + msg.senderUid + ",giftId:" + giftEntity.giftId);

            List<GiftContentWrapper> giftsByIndex = null;
            // The queue searched depends on whether giftAnimEffect is null, not on hasEffect, so a
            // non-null value without an effect is looked up in the effect queue.
            if (giftAnimEffect == null) {
                giftsByIndex = normalGiftQueue.getByIndex(msg.senderUid, giftEntity.giftId);
            } else {
                giftsByIndex = effectGiftQueue.getByIndex(msg.senderUid, giftEntity.giftId);
            }

            String comboLog = "";
            // Only gifts without an effect merge combos; an effect gift always gets its own
            // wrapper.
            if (!hasEffect && giftsByIndex != null && !giftsByIndex.isEmpty()) {
                for (GiftContentWrapper item : giftsByIndex) {
                    comboLog += "giftId:" + item.giftId
                            + ",currentCombo:" + item.combo + ",newCombo:" + giftEntity.combo + ";";
                    if (item.isSameGift(msg)) {
                        //不能总是用这个... 还要判断时间
                        //找到 留存在更新队列里面的相同combo， 更新队列留存时间是3s
                        //如果相同礼物combo较小, 也不复用
                        if (giftEntity.combo > item.combo) {
                            comboLog += "currentTime:" + item.time + ",newTime:" + giftEntity.time + ";";
                            if ((giftEntity.time - item.time) < 3000) {
                                giftAnimEntity = item;
                                break;
                            }
                        }
                    }
                }
            }
            if (!ObjectUtils.isEmptyString(comboLog)) {
                LiveLogger.INSTANCE.log("Gift", "addGift comboLog:" + comboLog + ",size:" + giftsByIndex.size());
            }
            if (giftAnimEntity != null) {
                LiveLogger.INSTANCE.log("Gift", "addGift giftAnimEntity giftId:" + giftEntity.giftId +
                        "combo:" + giftEntity.combo + ",count:" + giftEntity.count);
                // A merged combo adds no pendingMsgMap entry, so only the first message of a
                // streak is resent, carrying the final combo as its count.
                giftAnimEntity.updateCombo(giftEntity.combo, giftEntity.count);
            } else {
                // The wrapper's own hasEffect picks its queue, and effect wrappers take
                // updateEffectCombo instead of updateCombo.
                giftAnimEntity = GiftContentWrapper.create(msg, giftAnimEffect);
                pendingMsgMap.put(giftAnimEntity, msg);
                if (giftAnimEntity.hasEffect()) {
                    registerGift(effectGiftQueue, giftAnimEntity, msg, giftEntity);
                    giftAnimEntity.updateEffectCombo(giftEntity.combo, giftEntity.count);
                } else {
                    registerGift(normalGiftQueue, giftAnimEntity, msg, giftEntity);
                    giftAnimEntity.updateCombo(giftEntity.combo, giftEntity.count);
                }
            }
            // Moving the time forward makes the next 3000-unit merge window start from the latest
            // combo, not from the first one.
            giftAnimEntity.time = giftEntity.time;
            giftAnimEntity.setInvokeFromAddGift(invokeFromAddGift);
            giftAnimEntity.setGiftInfo(GiftInfo.parse(giftEntity.giftExt));
            giftAnimEntity.setGiftUpper(GiftInfo.parseUpper(giftEntity.giftExt));
            // While an effect gift is playing, a new gift with effect data stays in its queue and
            // is picked up later by the idle branch, which polls the effect queue first.
            if (giftAnimEffect != null && hasEffectGiftPlaying()) {
                return;
            }
            dispatchGift(giftAnimEntity);
        }
    }

    /**
     * Any non-null message is passed on, with no check on its content type.
     */
    public void addCommonDanmaku(LiveMsgEntity msgEntity) {
        if (msgEntity == null) {
            LiveLogger.INSTANCE.log("Gift","非法的直播间通用弹幕消息...");
        } else {
            danmakuHolder.addDanmaku(msgEntity);
        }
    }

    /**
     * Accepts only LuckyDrawNty content; null or other content is logged and dropped.
     */
    public void addLuckyDrawDanmaku(LiveMsgEntity msgEntity) {
        if (msgEntity == null
                || !(msgEntity.content instanceof LuckyDrawNty)) {
            LiveLogger.INSTANCE.log("Gift","非法的直播间转盘中奖弹幕");
        } else {
            danmakuHolder.addDanmaku(msgEntity);
        }
    }

    /**
     * A null or empty list is logged and ignored; otherwise the whole list goes to the holder in
     * one call.
     */
    public void addLuckyRewards(List<LiveMsgEntity> rewardsEntity) {
        if (ObjectUtils.isEmpty(rewardsEntity)) {
            LiveLogger.INSTANCE.log("Gift","addLuckyGiftRewards, list is empty!");
            return;
        }
        danmakuHolder.addDanmakuList(rewardsEntity);
    }

    /**
     * Accepts only RedPacketEntity content; null or other content is logged and dropped.
     */
    public void addRedPacketDanmaku(LiveMsgEntity redPacketMsgEntity) {
        if (redPacketMsgEntity == null
                || !(redPacketMsgEntity.content instanceof RedPacketEntity)) {
            LiveLogger.INSTANCE.log("Gift","非法的红包弹幕消息");
        } else {
            danmakuHolder.addDanmaku(redPacketMsgEntity);
        }
    }

    /**
     * Like addCommonDanmaku, this checks only for null before passing the message on.
     */
    public void addFirstEnterDanmaku(LiveMsgEntity msgEntity) {
        if (msgEntity == null) {
            LiveLogger.INSTANCE.log("Gift","非法的首次进入本场榜消息...");
        } else {
            danmakuHolder.addDanmaku(msgEntity);
        }
    }

    public void clearDanmaku() {
        danmakuHolder.clear();
    }

    /**
     * Lays out again at once, so the lanes and the danmaku move as soon as the game view changes.
     */
    public void setLiveGameType(LiveGameType gameType) {
        this.gameType = gameType;
        layoutMixes();
    }

    /**
     * Clears both queues and pendingMsgMap, so messages of wrappers still playing are never
     * resent; it then releases the danmaku holder, hides the tip, and releases and resets each
     * lane, which stay attached to the view.
     */
    public void clearAll() {
        normalGiftQueue.clear();
        effectGiftQueue.clear();
        pendingMsgMap.clear();
        danmakuHolder.release();
        bigGiftTipHolder.hide();

        for (LiveGiftMix mix : giftMixes) {
            if (mix.getGiftAnimEntity() != null) {
                mix.getGiftAnimEntity().release();
            }
            mix.reset();
        }
    }
}
