/*
 * Runs the client side of a tap-to-hit game round: it builds the scene nodes, listens for
 * dispatcher events, and turns touches or the auto-fire automaton into bet requests. A touch or a
 * frame update picks a sprite through spriteLayerNode. shootDaMole then checks the balance and the
 * single in-flight flag before sending the request, and the reply events clear that flag and, on a
 * positive bonus, play score and coin effects and kill the sprite. Boss rounds follow server
 * broadcasts that start or stop boss mode, refresh the jackpot timer, and show win animations
 * followed by the winner banner. The handlers dereference nodes created in setupScene, so events
 * must not arrive before it runs.
 */
package com.lanvalix.micogame.games.g2003;

import android.content.SharedPreferences;

import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.R;
import com.lanvalix.micogame.gamelib.EventDispatcher;
import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.games.BaseGameLayer;
import com.lanvalix.micogame.games.MCGameId;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;
import com.lanvalix.micogame.games.g2003.logic.MinionAutomata;
import com.lanvalix.micogame.games.g2003.logic.MinionGameNetworkWrapper;
import com.lanvalix.micogame.games.g2003.logic.MinionGameState;
import com.lanvalix.micogame.games.g2003.widget.AutoFireSwitchNode;
import com.lanvalix.micogame.games.g2003.widget.BettingRankNode;
import com.lanvalix.micogame.games.g2003.widget.EffectLayerNode;
import com.lanvalix.micogame.games.g2003.widget.HelperNode;
import com.lanvalix.micogame.games.g2003.widget.JackpotTimerHolderNode;
import com.lanvalix.micogame.games.g2003.widget.JackpotWinnerNode;
import com.lanvalix.micogame.games.g2003.widget.MinionSpriteNode;
import com.lanvalix.micogame.games.g2003.widget.ScorePoolNode;
import com.lanvalix.micogame.games.g2003.widget.SettingsDialog;
import com.lanvalix.micogame.games.g2003.widget.SpriteLayerNode;
import com.lanvalix.micogame.games.g2003.widget.TopWinEnterNode;
import com.lanvalix.micogame.games.g2003.widget.WinJackpotNode;
import com.lanvalix.micogame.games.g2003.widget.WinJackpotNode2;
import com.lanvalix.micogame.games.shared.BalanceNode;
import com.lanvalix.micogame.games.shared.DirectGameSoundSwitchNode;
import com.lanvalix.micogame.model.bean.EnterGameRsp;
import com.lanvalix.micogame.model.bean.GameChannel;
import com.lanvalix.micogame.model.bean.GameUserInfo;
import com.lanvalix.micogame.model.bean.SimpleBetRsp;
import com.lanvalix.micogame.model.bean.g1003.BeanBetBossRsp;
import com.lanvalix.micogame.model.bean.g1003.BeanBossComeOnBrd;
import com.lanvalix.micogame.model.bean.g1003.BeanBossHiddenBrd;
import com.lanvalix.micogame.model.bean.g1003.BeanBossJackpotUpdateBrd;
import com.lanvalix.micogame.model.bean.g1003.BeanBossStatus;
import com.lanvalix.micogame.model.bean.g1003.BeanCode;
import com.lanvalix.micogame.model.bean.g1003.BeanInitStatus;
import com.lanvalix.micogame.model.bean.g1003.BeanSelector;
import com.lanvalix.micogame.model.converter.MicoGameBeanPb2JavaBean;
import com.lanvalix.micogame.network.MCGameError;
import com.lanvalix.micogame.network.MCStatusCode;
import com.lanvalix.micogame.network.NetworkMessage;

import lib.common.log.core.GameLog;
import game.engine.common.widget.TouchAreaNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides dispatcher events through handle, receives touches from the full-screen touch area, taps
 * on the auto-fire switch and applied settings from the dialog.
 */
public class MinionGameLayer extends BaseGameLayer
        implements TouchAreaNode.OnActionEventListener, AutoFireSwitchNode.OnSwitchTouchListener, SettingsDialog.OnSettingAppliedListener {
    private static final String TAG = "MinionGameLayer";

    /**
     * Wall-clock milliseconds of the last shot, shared by manual and automatic firing, so
     * switching modes does not allow an extra shot inside the interval.
     */
    private long lastTimeFired;
    /**
     * Seconds accumulated from update frames; firing is attempted only once this exceeds 0.1.
     */
    private float sinceLastTimeFired;

    /**
     * Whether a finger is held on the touch area; while true and auto-fire is off, update keeps
     * firing at touchX/touchY. Reset on RECONNECT, on release, and when the auto-fire warning is
     * shown.
     */
    private boolean touchDown;
    private float touchX, touchY;

    /**
     * True while one bet request is outstanding; shootDaMole refuses to send another until
     * BET_RESULT or GAME_CHANNEL clears it, or a failed balance check resets it.
     */
    private boolean waitingResult;
    /**
     * UUID of the sprite last shot at, with 0 meaning none; cleared when a sprite or boss dies and
     * reused by auto-fire mode 1 to keep hitting the same target.
     */
    private long currentTargetUUID;

    /**
     * Reused buffer that spriteLayerNode fills with on-screen sprites on each auto-fire attempt,
     * so no new list is made per frame.
     */
    private List<MinionSpriteNode> activeMoleList;
    private BettingRankNode bettingRankNode;

    private SpriteLayerNode spriteLayerNode;
    private EffectLayerNode effectLayerNode;
    private ScorePoolNode scorePoolNode;
    private JackpotTimerHolderNode jackpotTimerHolderNode;
    private WinJackpotNode winJackpotNode;
    private WinJackpotNode2 winJackpotNode2;
    private JackpotWinnerNode jackpotWinnerNode;

    /**
     * Last jackpot broadcast seen, kept only to log changes in boss id or pool; created lazily on
     * the first broadcast.
     */
    private BeanBossJackpotUpdateBrd lastJackpotUpdateBrd;

    private HelperNode helperNode;

    private AutoFireSwitchNode autoFireSwitchNode;
    private DirectGameSoundSwitchNode soundSwitchNode;

    private SettingsDialog settingsDialog;

    /**
     * Preference key for a saved betting rank index; on entering a room a stored value of 0 or
     * more replaces the server's first bet index.
     */
    public static final String PREF_USER_BETTING_RANK = "PREF_USER_BETTING_RANK";
    /**
     * Minimum gap between manual shots in milliseconds, compared with differences of
     * System.currentTimeMillis; 200 ms allows at most five manual shots per second.
     */
    private static final float FIRE_INTERVAL = 200F;

    @Override
    protected void setupScene() {
        // Creates the nodes the handlers use; only the sound switch, helper and jackpot timer may
        // come back null, and each of them is null-checked wherever it is used.
        spriteLayerNode = new SpriteLayerNode();
        addChild(spriteLayerNode);

        effectLayerNode = new EffectLayerNode();
        addChild(effectLayerNode);

        scorePoolNode = ScorePoolNode.create();
        addChild(scorePoolNode);

        // Sized 750 by 504 and placed at half that size, so with positions taken as the node
        // center, as the corner placements below assume, it covers the field from the origin; its
        // touches reach onActionEvent.
        TouchAreaNode fullScreenLike = new TouchAreaNode(750F, 504F);
        fullScreenLike.setTranslate(375F, 252F);
        fullScreenLike.setOnActionEventListener(this);
        addChild(fullScreenLike);

        bettingRankNode = new BettingRankNode();
        bettingRankNode.setTranslate(334, 508);
        addChild(bettingRankNode);

        autoFireSwitchNode = AutoFireSwitchNode.create();
        // Puts the switch flush in the top-right corner: x is 750 minus half its width and y is
        // half its height, so a 100-wide, 60-tall switch sits at (700, 30).
        autoFireSwitchNode.setTranslate(750F - autoFireSwitchNode.getWidth() / 2, autoFireSwitchNode.getHeight() / 2);
        autoFireSwitchNode.setOnSwitchTouchListener(this);
        addChild(autoFireSwitchNode);

        soundSwitchNode = MinionNodeFactory.createSoundSwitchNode();
        if (null != soundSwitchNode) {
            soundSwitchNode.setScale(0.65F, 0.65F);
            // Stacks the sound switch under the auto-fire switch at 0.65 scale, nudged 8 units
            // right of flush.
            soundSwitchNode.setTranslate(750F - soundSwitchNode.getWidth() / 2 + 8, autoFireSwitchNode.getHeight() + soundSwitchNode.getHeight() / 2);
            addChild(soundSwitchNode);
        }

        // The rank entry button is added only outside a live house; its y skips the auto-fire
        // switch and, when present, the sound switch height.
        if (!MCGameImpl.getInstance().isInLiveHouse()) {
            TopWinEnterNode rankEnterBtn = TopWinEnterNode.create();
            rankEnterBtn.setScale(0.65F, 0.65F);
            rankEnterBtn.setTranslate(750F - rankEnterBtn.getWidth() / 2 + 8, autoFireSwitchNode.getHeight() + (null != soundSwitchNode ? soundSwitchNode.getHeight() : 0F) + rankEnterBtn.getHeight() / 4);
            addChild(rankEnterBtn);
        }

        helperNode = HelperNode.create();
        if (null != helperNode) {
            helperNode.setTranslate(266F, (612F - BalanceNode.LAYOUT_HEIGHT / 2F) - 3);
            addChild(helperNode);
        }

        jackpotTimerHolderNode = JackpotTimerHolderNode.create();
        if (null != jackpotTimerHolderNode) {
            addChild(jackpotTimerHolderNode);
        }

        jackpotWinnerNode = JackpotWinnerNode.create();
        // The winner banner starts hidden one width left of its final x (at -width/2 against
        // width/2), offset 90 in y below its half-height.
        jackpotWinnerNode.setFinalPositionX(jackpotWinnerNode.getWidth() / 2);
        jackpotWinnerNode.setTranslate(-jackpotWinnerNode.getWidth() / 2, jackpotWinnerNode.getHeight() / 2 + 90);
        jackpotWinnerNode.setVisible(false);
        addChild(jackpotWinnerNode);

        settingsDialog = SettingsDialog.create();
        settingsDialog.setOnSettingAppliedListener(this);
        addChild(settingsDialog);

        activeMoleList = new ArrayList<>();

        winJackpotNode = new WinJackpotNode();
        // Both jackpot win animations share this center point; processJackpotBossHidden picks one
        // per broadcast.
        winJackpotNode.setTranslate(375F, 306F);
        addChild(winJackpotNode);

        winJackpotNode2 = WinJackpotNode2.create();
        winJackpotNode2.setTranslate(375F, 306F);
        addChild(winJackpotNode2);
    }

    @Override
    protected void registerEvents() {
        // Registers this layer for the named dispatcher events; handle branches on the same names.
        EventDispatcher manager = EventDispatcher.INSTANCE;
        manager.addEventListener("BET_RESULT", this);
        manager.addEventListener("ENTER_ROOM", this);
        manager.addEventListener("RECONNECT", this);
        manager.addEventListener("GAME_CHANNEL", this);
        manager.addEventListener("NETWORK_NOTIFY", this);

        manager.addEventListener("VISIBLE", this);
        manager.addEventListener("INVISIBLE", this);
    }

    @Override
    public void handle(String eventName, Object... args) {
        // Any bet reply clears the in-flight flag first, even a malformed one, so firing can
        // resume. A positive bonusPoint kills the sprite whose UUID equals localSeq; zero or
        // negative leaves it standing.
        if ("BET_RESULT".equals(eventName)) {
            waitingResult = false;
            if (null != args && args.length > 0 && args[0] instanceof SimpleBetRsp) {
                SimpleBetRsp betResultData = (SimpleBetRsp) args[0];
                long result = betResultData.bonusPoint;
                if (result > 0) {
                    moleDead(betResultData.localSeq, result);
                }
            }
        } else if ("ENTER_ROOM".equals(eventName)) {
            GameLog.INSTANCE.d(TAG, "收到创建/进入房间成功消息, 创建豆豆并初始化下注档位列表");
            // Clears existing sprites before the room's initial state is applied.
            spriteLayerNode.reset();
            if (null != args && args.length > 0 && args[0] instanceof EnterGameRsp) {
                EnterGameRsp createRoomRsp = (EnterGameRsp) args[0];
                // Stores the room's betting ranks in the shared state before the selector is
                // configured with the same list.
                MinionGameState.defaultState().setBettingRanks(createRoomRsp.betRanks);

                BeanInitStatus beanInitStatus = MicoGameBeanPb2JavaBean.toBeanInitStatus(createRoomRsp.state);
                if (null != beanInitStatus) {
                    // The server's first bet index is the default and a saved preference of 0 or
                    // more overrides it: server 2 with saved 0 selects rank 0, while the default
                    // read value of -1 keeps 2.
                    long userRankIndex = beanInitStatus.firstBetIndex;

                    SharedPreferences pref = MCGameImpl.getInstance().getPreferences();
                    if (null != pref) {
                        int preferIndex = pref.getInt(PREF_USER_BETTING_RANK, -1);
                        if (preferIndex >= 0) {
                            userRankIndex = preferIndex;
                        }
                    }
                    bettingRankNode.setBettingConfig(createRoomRsp.betRanks, (int) userRankIndex);

                    initJackpot(beanInitStatus);
                    // Boss mode resumes on entry only when the boss is showing and the pool is
                    // above zero; otherwise normal spawning starts.
                    if (beanInitStatus.bossStatus == BeanBossStatus.kShowing.code && beanInitStatus.jackpotPool > 0) {
                        spriteLayerNode.startBoss(beanInitStatus.bossId);
                    } else {
                        spriteLayerNode.startNormal();
                    }
                } else {
                    GameLog.INSTANCE.w(TAG, "无效的游戏初始状态");
                }
            }
        } else if ("GAME_CHANNEL".equals(eventName)) {
            // Cleared for every channel reply, whatever its selector or error, so a reply that is
            // not a boss bet also unblocks firing.
            waitingResult = false;
            if (null != args && args.length > 0 && args[0] instanceof NetworkMessage) {
                NetworkMessage message = (NetworkMessage) args[0];
                if (message.flag && message.errCode == MCGameError.Ok.code) {
                    if (message.entity instanceof GameChannel) {
                        GameChannel channelRsp = (GameChannel) message.entity;
                        if (channelRsp.selector == BeanSelector.kBossBetRsp.code) {
                            // 打 boss 的回复包
                            BeanBetBossRsp betBossRsp = MicoGameBeanPb2JavaBean.toBeanBetBossRsp(channelRsp.data);
                            if (null == betBossRsp) {
                                GameLog.INSTANCE.e(TAG, "invalid bet boss rsp");
                                return;
                            }
                            if (betBossRsp.error != BeanCode.SUCCESS.code) {
                                GameLog.INSTANCE.w(TAG, "bet boss error:", betBossRsp.error);
                                // Only three error codes change state. A coin shortage refreshes
                                // the balance and reports a failed set with the current betting
                                // cost, and the boss being taken by another player or its phase
                                // ending both leave boss mode. Other codes are only logged.
                                if (betBossRsp.error == BeanCode.NOT_ENOUGH_COIN.code) {
                                    GameLog.INSTANCE.d(TAG, "打 boss 时余额不足");
                                    MinionGameNetworkWrapper.updateBalance();
                                    MCGameImpl.getInstance().sendGameOneSetError(
                                            (int) bettingRankNode.getBettingCost(), MCStatusCode.NotEnoughCoin.code);
                                } else if (betBossRsp.error == BeanCode.JAKEPOT_SHOT_BY_OTHER.code) {
                                    GameLog.INSTANCE.d(TAG, "打 boss 服务器告知 boss 被他人击杀");
                                    spriteLayerNode.stopBossMode();
                                } else if (betBossRsp.error == BeanCode.JAKEPOT_HIDDEN.code) {
                                    GameLog.INSTANCE.d(TAG, "打 boss 时服务器告知 boss 阶段已经结束");
                                    spriteLayerNode.stopBossMode();
                                }
                            } else {
                                // 打 boss 深豆成功
                                MCGameImpl.getInstance().setSilverCoin(betBossRsp.balance);
                            }
                        }
                    }
                }
            }
        } else if ("NETWORK_NOTIFY".equals(eventName)) {
            if (null != args && args.length > 0 && args[0] instanceof NetworkMessage) {
                NetworkMessage message = (NetworkMessage) args[0];
                // Broadcasts whose entity is a GameChannel for another game id are dropped; other
                // entity types go on to the body checks.
                if (message.entity instanceof GameChannel && ((GameChannel) message.entity).gameId != MCGameId.Minion2003.code) {
                    GameLog.INSTANCE.d(TAG, "not this game");
                    return;
                }
                // Dispatches on the concrete type of channelBody; any other body type is ignored.
                if (message.flag && message.errCode == MCGameError.Ok.code && null != message.channelBody) {
                    if (message.channelBody instanceof BeanBossJackpotUpdateBrd) {
                        BeanBossJackpotUpdateBrd updateBrd = (BeanBossJackpotUpdateBrd) message.channelBody;
                        processJackpotUpdate(updateBrd);
                    } else if (message.channelBody instanceof BeanBossComeOnBrd) {
                        BeanBossComeOnBrd comeOnBrd = (BeanBossComeOnBrd) message.channelBody;
                        GameLog.INSTANCE.d(TAG, "Boss come on broadcast:", comeOnBrd);
                        processJackpotBossComeOn(comeOnBrd);
                    } else if (message.channelBody instanceof BeanBossHiddenBrd) {
                        final BeanBossHiddenBrd hiddenBrd = (BeanBossHiddenBrd) message.channelBody;
                        GameLog.INSTANCE.d(TAG, "Boss hidden broadcast:", hiddenBrd);
                        processJackpotBossHidden(hiddenBrd);
                    }
                }
            }
        } else if ("RECONNECT".equals(eventName)) {
            GameLog.INSTANCE.d(TAG, "收到重连消息, 重置用户触摸状态");
            // Releases the held touch so update does not keep firing at a stale position after
            // reconnecting.
            touchDown = false;
        } else if ("INVISIBLE".equals(eventName)) {
            // Hiding the game switches auto-fire off and clears the switch indicator.
            if (null != autoFireSwitchNode) {
                // stop auto fire while the game is hidden
                MinionAutomata automata = MinionGameState.getMoleAutomata();
                automata.setEnabled(false);
                autoFireSwitchNode.setIndicatorSelected(false);
            }
        }
    }

    @Override
    protected void applyUserPreference(SharedPreferences pref) {
        // The preference argument is not read; the indicator is synced to the automaton's current
        // enabled state.
        MinionAutomata mat = MinionGameState.getMoleAutomata();
        boolean enabled = mat.isEnabled();
        autoFireSwitchNode.setIndicatorSelected(enabled);
    }

    @Override
    public void update(float elapsedSeconds) {
        // Counts seconds across frames; once more than 0.1 s has accumulated, every frame attempts
        // a shot, and the millisecond checks in manuallyFireAt and automaticallyFire do the actual
        // pacing.
        sinceLastTimeFired += elapsedSeconds;
        if (sinceLastTimeFired > 0.1f) {
            // Auto-fire takes priority: a held touch fires only while the automaton is disabled.
            if (MinionGameState.getMoleAutomata().isEnabled()) {
                // auto fire
                automaticallyFire();
            } else if (touchDown) {
                manuallyFireAt(touchX, touchY);
            }
        }
    }

    // 手指触摸在屏幕上
    @Override
    public boolean onActionEvent(TouchAreaNode event, TouchEvent motionEvent, int index) {
        // Action codes 0 and 2 mark the touch as held and record raw coordinates; any other code
        // releases it. The method returns false on every path.
        if (motionEvent.getAction() == 0
                || motionEvent.getAction() == 2) {
            touchDown = true;
            touchX = motionEvent.getRawX();
            touchY = motionEvent.getRawY();
            MinionAutomata mat = MinionGameState.getMoleAutomata();
            // With auto-fire on, touching a sprite cancels the held touch and shows a warning
            // instead of firing; touching empty space falls through to manuallyFireAt at the same
            // point.
            if (mat.isEnabled()) {
                MinionSpriteNode target = spriteLayerNode.shootAt(touchX, touchY);
                if (null != target) {
                    touchDown = false;
                    MCGameImpl.getInstance().showToast(R.string.string_common_auto_manual_warning);
                    return false;
                }
            }

            manuallyFireAt(touchX, touchY);
            return false;
        } else {
            touchDown = false;
        }
        return false;
    }

    @Override
    public void onTouchDown(AutoFireSwitchNode node) {
        MinionAutomata mat = MinionGameState.getMoleAutomata();
        if (null == mat) {
            return;
        }
        // Tapping the switch while auto-fire is on turns it off at once and applies the change;
        // while off, it only opens the settings dialog, and enabling happens later in
        // onAutomataSettingsUpdated.
        if (mat.isEnabled()) {
            mat.setEnabled(false);
            mat.apply();
            node.setIndicatorSelected(false);
        } else {
            settingsDialog.show();
        }

    }

    @Override
    public void onAutomataSettingsUpdated() {
        MinionAutomata automata = MinionGameState.getMoleAutomata();
        automata.setEnabled(true);
        autoFireSwitchNode.setIndicatorSelected(true);
        MinionGameState state = MinionGameState.defaultState();
        bettingRankNode.setBettingRankIndex(state.getCurrentBettingRank());
    }

    /**
     * Sends one bet on target and returns true only when a request went out; callers play hit
     * effects only then.
     */
    private boolean shootDaMole(MinionSpriteNode target) {
        // The balance check runs before the in-flight check, so a shortfall stops auto-fire,
        // reports the failed set with the current cost and clears waitingResult even while a
        // request is pending; a balance of 90 against a cost of 100 sends nothing.
        if (MCGameImpl.getInstance().getSilverCoin() < bettingRankNode.getBettingCost()) {
            GameLog.INSTANCE.d(TAG, "fireAt hit, but insufficient balance");
            MinionGameState.getMoleAutomata().setEnabled(false);
            autoFireSwitchNode.setIndicatorSelected(false);
            MCGameImpl.getInstance().sendGameOneSetError((int) bettingRankNode.getBettingCost(), MCStatusCode.NotEnoughCoin.code);
            waitingResult = false;
            return false;
        }

        if (waitingResult) {
            return false;
        }
        // Marks the request in flight and locks and stuns the target before sending; the boss and
        // regular sprites use different requests, both priced at the current betting cost.
        waitingResult = true;
        currentTargetUUID = target.getUUID();
        target.stun();

        if (target.isBowser()) {
            MinionGameNetworkWrapper.getDaBowser(target.getUUID(), bettingRankNode.getBettingCost());
        } else {
            MinionGameNetworkWrapper.getDaMole(target.getUUID(), target.getType(), bettingRankNode.getBettingCost());
        }

        return true;
    }

    private void manuallyFireAt(float xOnScreen, float yOnScreen) {
        long now = System.currentTimeMillis();
        // Throttles manual shots to one per FIRE_INTERVAL: with the last shot at 1000 ms, a touch
        // at 1150 ms returns and one at 1200 ms fires.
        if (now - lastTimeFired < FIRE_INTERVAL) {
            return;
        }
        lastTimeFired = now;

        // Aims at the stored touch position; hit effects are drawn there only if shootDaMole
        // actually sent the bet.
        MinionSpriteNode target = spriteLayerNode.shootAt(touchX, touchY);
        if (null != target) {
            if (shootDaMole(target)) {
                effectLayerNode.createExplosionEffect(touchX, touchY, target.getCategory(), target.getType());
                effectLayerNode.createHammerSmack(touchX, touchY);
            }
        }
    }

    private void automaticallyFire() {
        // An outstanding request, an empty field, then the automaton's interval are checked in
        // turn; lastTimeFired advances once all three pass, even if no target is chosen
        // afterwards.
        if (waitingResult) {
            return;
        }

        spriteLayerNode.getMolesOnScreen(activeMoleList);
        if (activeMoleList.isEmpty()) {
            return;
        }

        MinionAutomata automata = MinionGameState.getMoleAutomata();

        long now = System.currentTimeMillis();
        // The interval here comes from the automaton rather than FIRE_INTERVAL.
        if (now - lastTimeFired < automata.getCurrentFireInterval()) {
            return;
        }

        lastTimeFired = now;

        // The list holds zero-based type indices allowed for auto-fire; a sprite of type t matches
        // index t - 1, so type 3 matches index 2.
        List<Integer> targetMoleIndexList = automata.getAutoFireTargetIndexList();
        if (null == targetMoleIndexList || targetMoleIndexList.isEmpty()) {
            // this should never happen
            GameLog.INSTANCE.e(TAG, "错误的自动模式数据, 检查代码!");
            return;
        }

        int fireMode = automata.getAutoFireMode();
        MinionSpriteNode target = null;
        // In mode 1 the locked target from the last shot is kept if it is still found and its type
        // is allowed; otherwise, and in every other mode, a random sprite among the allowed types
        // is picked.
        if (fireMode == 1) {
            // 尝试捕获最后一次打中的目标
            if (currentTargetUUID != 0) {
                target = spriteLayerNode.findMoleWithUUID(currentTargetUUID);
                // 当前锁定的目标可能不在自动模式允许的种类当中, 因此需要再次检查种类
                if (null != target) {
                    if (!targetMoleIndexList.contains(target.getType() - 1)) {
                        target = null;
                    }
                }
            }
        }

        if (null == target) {
            target = spriteLayerNode.getRandomMoleWithTargetList(targetMoleIndexList);
        }

        MinionSpriteNode mole = target;
        if (null != mole) {
            if (shootDaMole(mole)) {
                // Effects use the sprite's own x with its auto-fire and hammer y positions, since
                // auto mode has no touch point.
                effectLayerNode.createExplosionEffect(mole.getTranslateX(), mole.getAutoFirePosY(), mole.getCategory(), mole.getType());
                effectLayerNode.createHammerSmack(mole.getTranslateX(), mole.getHammerPosY());
            }
        }
    }

    private void moleDead(long uuid, long result) {
        // A sprite already gone when the reply arrives is skipped without effects, and
        // currentTargetUUID then stays set.
        MinionSpriteNode mole = spriteLayerNode.findMoleWithUUID(uuid);
        if (null == mole) {
            return;
        }
        float xOnScreen = mole.getTranslateX();
        float yOnScreen = mole.getTranslateY();

        scorePoolNode.createScoreAt(xOnScreen, yOnScreen, result);
        // The last argument grows with the natural log of the bonus: 1 gives 5, 100 gives 5 + 4.6
        // truncated to 9, and 10000 gives 14.
        effectLayerNode.createCoinEffect(xOnScreen, yOnScreen, 35, 578,
                (int) (5 + Math.log(result)));
        mole.getKilled();

        // Clearing the lock makes auto-fire mode 1 pick a fresh random target next time.
        currentTargetUUID = 0;
    }

    private void initJackpot(BeanInitStatus initStatus) {
        // Copies pot, remaining time and active flag from the room's initial state; the optional
        // timer node is skipped when absent.
        if (null != jackpotTimerHolderNode) {
            jackpotTimerHolderNode.setPotValue(initStatus.jackpotPool);
            jackpotTimerHolderNode.setTimeLeft(initStatus.leftTime);
            if (initStatus.bossStatus == BeanBossStatus.kShowing.code) {
                jackpotTimerHolderNode.setJackpotActive(true);
            } else {
                jackpotTimerHolderNode.setJackpotActive(false);
            }

        }
    }

    private void bowserDead(long bossId, long result) {
        // Boss mode ends and the lock clears before the lookup, so both happen even when the boss
        // node is not found.
        spriteLayerNode.stopBossMode();
        currentTargetUUID = 0;
        MinionSpriteNode bowser = spriteLayerNode.findBowserWithUUID(bossId);
        if (null == bowser) {
            GameLog.INSTANCE.d(TAG, "未能找到 boss 节点:", bossId);
            return;
        }
        // Score and coins appear only for a positive bonus; a found boss node is killed either
        // way.
        if (result > 0) {
            float xOnScreen = bowser.getTranslateX();
            float yOnScreen = bowser.getTranslateY();

            scorePoolNode.createScoreAt(xOnScreen, yOnScreen, result);
            effectLayerNode.createCoinEffect(xOnScreen, yOnScreen, 35, 578,
                    (int) (5 + Math.log(result)));
        }
        bowser.getKilled();
    }

    private void processJackpotUpdate(BeanBossJackpotUpdateBrd updateBrd) {
        // The first broadcast is compared with a newly created bean's field values.
        if (null == lastJackpotUpdateBrd) {
            lastJackpotUpdateBrd = new BeanBossJackpotUpdateBrd();
        }

        // Logs only when the boss id or pool changed; the pot display is updated on every
        // broadcast regardless.
        if (lastJackpotUpdateBrd.bossId != updateBrd.bossId ||
                lastJackpotUpdateBrd.jackpotPool != updateBrd.jackpotPool) {
            GameLog.INSTANCE.d(TAG, "Jackpot update:", updateBrd);
        }

        lastJackpotUpdateBrd.bossId = updateBrd.bossId;
        lastJackpotUpdateBrd.jackpotPool = updateBrd.jackpotPool;

        if (null != jackpotTimerHolderNode) {
            jackpotTimerHolderNode.setPotValue(updateBrd.jackpotPool);
        }
    }

    private void processJackpotBossComeOn(BeanBossComeOnBrd comeOnBrd) {
        // A pool above 10 starts the boss and activates the timer with the new pot and time; a
        // pool of 10 or less stops boss mode and only refreshes the remaining time.
        if (comeOnBrd.jackpotPool > 10) {
            spriteLayerNode.startBoss(comeOnBrd.bossId);
            if (null != jackpotTimerHolderNode) {
                jackpotTimerHolderNode.setPotValue(comeOnBrd.jackpotPool);
                jackpotTimerHolderNode.setTimeLeft(comeOnBrd.leftTime);
                jackpotTimerHolderNode.setJackpotActive(true);
            }
        } else {
            spriteLayerNode.stopBossMode();
            if (null != jackpotTimerHolderNode) {
                jackpotTimerHolderNode.setTimeLeft(comeOnBrd.leftTime);
            }
        }
    }

    private void processJackpotBossHidden(final BeanBossHiddenBrd hiddenBrd) {
        // A boss that left undefeated just ends boss mode; a defeated one plays the death and
        // settlement effects first, then the animation is chosen by this player's bonus.
        if (!hiddenBrd.bossDead) {
            // Boss 留守而去未被击败
            spriteLayerNode.stopBossMode();
        } else {
            // Boss 打败打赢了
            // 先播放 boss 死亡动画和获得结算动画
            bowserDead(hiddenBrd.bossId, hiddenBrd.myBonus);
            if (hiddenBrd.myBonus > 0) {
                // 我打赢了, 需要更新余额以及播放动画
                MinionGameNetworkWrapper.updateBalance();

                // Equal bonuses mean this player took the top prize and get the first animation,
                // and a smaller positive bonus gets the second. Either animation shows the winner
                // banner when it finishes; if the chosen one is still visible, the win is only
                // logged and no banner follows.
                if (hiddenBrd.myBonus == hiddenBrd.winnerBonus) {
                    // 赢得最大
                    if (!winJackpotNode.isVisible()) {
                        winJackpotNode.show(hiddenBrd.myBonus, new WinJackpotNode.Listener() {
                            @Override
                            public void onAnimationFinished() {
                                showJackpotWinnerInfo(hiddenBrd.winner, hiddenBrd.winnerBonus);
                            }
                        });
                    } else {
                        GameLog.INSTANCE.e(TAG, "上次 jackpot 中奖动画尚未结束");
                    }
                } else {
                    // 赢得少
                    if (!winJackpotNode2.isVisible()) {
                        winJackpotNode2.show(hiddenBrd.myBonus, new WinJackpotNode2.Listener() {
                            @Override
                            public void onAnimationFinished() {
                                showJackpotWinnerInfo(hiddenBrd.winner, hiddenBrd.winnerBonus);
                            }
                        });
                    } else {
                        GameLog.INSTANCE.e(TAG, "上次 jackpot 中奖动画尚未结束");
                    }
                }
            } else {
                // 别人打赢了
                showJackpotWinnerInfo(hiddenBrd.winner, hiddenBrd.winnerBonus);
            }
        }
        // Whatever the outcome, the timer gets the new pot and time and the jackpot is marked
        // inactive.
        if (null != jackpotTimerHolderNode) {
            jackpotTimerHolderNode.setPotValue(hiddenBrd.jackpotPool);
            jackpotTimerHolderNode.setTimeLeft(hiddenBrd.leftTime);
            jackpotTimerHolderNode.setJackpotActive(false);
        }
    }

    private void showJackpotWinnerInfo(GameUserInfo winner, long winnerBonus) {
        // Without winner info the banner is not shown.
        if (null == winner) {
            GameLog.INSTANCE.e(TAG, "没有 jackpot 赢家信息");
            return;
        }

        jackpotWinnerNode.setAvatar(winner.avatar);
        jackpotWinnerNode.setBalance(winnerBonus);
        jackpotWinnerNode.setUserName(winner.userName);
        jackpotWinnerNode.show();
    }

    /**
     * Public entry that turns auto-fire off and clears the indicator, as hiding the game does.
     */
    public void cancelAutoFire(){
        MinionGameState.getMoleAutomata().setEnabled(false);
        autoFireSwitchNode.setIndicatorSelected(false);
    }
}
