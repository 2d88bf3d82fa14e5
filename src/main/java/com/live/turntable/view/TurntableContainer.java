/*
 * Hosts a lucky-wheel game panel with two faces. The start panel lets the host pick an entrance
 * fee and a player limit. The join panel shows the wheel, the player count and the pot, plus one
 * start/join button. Status reports passed to onStatusReport move the panel through
 * SuperWinnerStatus values, held in status together with the started, countingDown and presenter
 * flags. refreshButtons and refreshTexts rebuild button states and labels from those fields after
 * each change. User actions go out through TurntableListener, while TurntableView calls back on
 * joins and eliminations. A Handler runs the delayed auto-join and result-dismiss tasks, and a
 * countdown timer shows 3, 2, 1 before the wheel spins.
 */
package com.live.turntable.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;
import base.syncbox.model.live.superwinner.SuperWinnerStatus;
import base.syncbox.model.live.superwinner.SuperWinnerStatusReport;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.turntable.utils.TurntableUtils;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import lib.image.loader.ImageLoader2;
import lib.image.loader.AnimationUtils2;

import turntable.game.ui.listener.TurntableListener;
import turntable.game.ui.listener.TurntableMemberListener;
import turntable.game.ui.popup.FeeSelectDialog;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.List;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

import base.sys.utils.HandlerUtils;

public class TurntableContainer extends FrameLayout implements
        View.OnClickListener,
        FeeSelectDialog.SelectListener,
        TurntableMemberListener {
    // 首次进入默认值
    private int entranceFee = 50;
    /**
     * The field initialisers here are always replaced during construction, because every
     * constructor calls initViews and initViews ends with setUpDefaultValue.
     */
    private int maxPlayer = 5;

    /**
     * These hold the last committed fee and player limit, set by setUpDefaultValue or by the start
     * button. Closing in DEFAULT copies them back, which throws away picks that were made but not
     * started.
     */
    private int savedEntranceFee = 10;
    private int savedMaxPlayer = 5;

    private View rootView;

    // 转轮
    private TurntableView turntableView;
    private TurntableResultView resultView;

    // 幸运转盘主面板
    private View contentContainer;

    // 默认状态 --> 开始面板（只有房主能看到）
    // 其它状态 --> 参与面板
    private View startPanel;
    private View joinPanel;

    // 开始面板的控件
    private View entranceFeeLayout;
    private View maxPlayerLayout;
    private TextView selectedFeeText;
    private TextView selectedMaxText;
    private ImageView helpIcon;
    private ImageView closeIcon;
    private ImageView miniModeIcon;
    private ImageView startBg;
    private ImageView startTitleBg;
    private ImageView startCoin;
    private ImageView startArrow1, startArrow2;

    // 侧边弹框控制
    private FeeSelectDialog entranceFeeDialog;
    private FeeSelectDialog maxPlayerDialog;

    // 加入游戏勾选项
    private View joinLayout;

    // 参与面板的控件
    private ImageView joinIndicator;
    private View startButton;

    private ImageView pointerImage;
    private ImageView peopleIcon;
    private ImageView coinIcon;
    private TextView peopleNumText;
    private TextView coinText;

    // 参与开始按钮
    private View startAndJoinView;
    private ImageView startAndJoinImage;
    private TextView startAndJoinText;

    private ImageView wheelImage;
    private MicoImageView wheelLight;

    private TextView startConditionText;

    private TurntableListener listener;

    /**
     * This is the joined-player count from the last PREPARE report. refreshButtons uses it: the
     * host needs at least 2, and the audience can join only while it is below maxPlayer.
     */
    private int joinedCount;
    private long totalCoin;
    /**
     * This is true when the current user was on the wheel the last time a non-empty member list
     * was applied. refreshTexts uses it to choose the tip text.
     */
    private boolean audienceTip;
    /**
     * This holds the seq of the last report. For the audience, any change in seq makes
     * onStatusReport reset the panel.
     */
    private long lastSeq;

    private StartCountdownTimer countdownTimer;

    public TurntableContainer(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * This is true from startCountdown until onCountdownEnd. While it is set, refreshTexts leaves
     * the digits alone and host taps on start/join are ignored.
     */
    private boolean countingDown;

    /**
     * The number shown comes from a counter kept in the text view's tag, not from
     * millisUntilFinished. CountDownTimer ticks once at start and then every second. So the ticks
     * show "3", then "2", then "1", and the fourth tick (count 0) cancels the timer and ends the
     * countdown after about 3 s. That is well before the 10 s finish, which is why onFinish does
     * nothing.
     */
    class StartCountdownTimer extends CountDownTimer {

        /**
         * This is copied from countingDown when the timer starts; while it is false, onTick
         * changes nothing.
         */
        private boolean ticking = false;

        public StartCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (ObjectUtils.isNull(startAndJoinText) || !ticking) {
                return;
            }
            // The digits are drawn at 24sp; onCountdownEnd sets the size back to 16sp for the
            // normal label.
            startAndJoinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            if (ObjectUtils.isNull(startAndJoinText.getTag())) {
                startAndJoinText.setTag(3);
                TextViewUtils.setText(startAndJoinText, "3");
                return;
            }
            int count = (int) startAndJoinText.getTag();
            count--;
            if (count <= 0) {
                ticking = false;
                cancel();
                startAndJoinText.setTag(null);
                onCountdownEnd();
                return;
            }
            startAndJoinText.setTag(count);
            TextViewUtils.setText(startAndJoinText, String.valueOf(count));
        }

        @Override
        public void onFinish() {

        }
    }

    private void startCountdown() {
        countingDown = true;
        // Any running timer is cancelled first, so two timers never step the same tag counter.
        if (ObjectUtils.nonNull(countdownTimer)) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // The count starts again from 3 for each new countdown.
        startAndJoinText.setTag(null);
        countdownTimer = new StartCountdownTimer(10_000, 1_000);
        // ticking must be true before start(), because the first onTick fires at once.
        countdownTimer.ticking = countingDown;
        countdownTimer.start();
    }

    // true ---> 房主
    // false --> 普通观众
    private boolean presenter;

    private void showEntranceFee() {
        TextViewUtils.setText(selectedFeeText, String.valueOf(entranceFee));
    }

    private void showMaxPlayer() {
        TextViewUtils.setText(selectedMaxText, String.valueOf(maxPlayer));
    }

    /**
     * Members marked kickedOut are skipped. With a null or empty list, neither the wheel nor
     * audienceTip is touched, so the earlier value of audienceTip stays.
     */
    private void applyMemberList(List<SuperWinnerInfo> members) {
        if (ObjectUtils.isNotEmpty(members)) {
            for (SuperWinnerInfo item : members) {
                if (!item.kickedOut) {
                    turntableView.addMember(item);
                }
            }
            audienceTip = turntableView.containsMe();
        }
    }

    // ~~~~~ 转轮结果 ~~~~~
    private void showWinner(SuperWinnerInfo winner) {
        turntableView.setWinner(winner);
    }

    private void showEliminated(SuperWinnerInfo eliminated) {
        turntableView.eliminateMember(eliminated);
    }

    /**
     * status holds the last applied server state and starts at DEFAULT. started becomes true when
     * the game begins, through beginGame or an ENGAGING report, and only reset clears it.
     */
    private SuperWinnerStatus status = SuperWinnerStatus.DEFAULT;
    private boolean started = false;

    // ~~~~~ 倒计时（静止超过n秒就消失） ~~~~~
    private Handler handler = new Handler();

    /**
     * This runs 5 s after an elimination is shown. It resets the game state. For the host it then
     * returns to the start panel if the listener says a new game can start, and otherwise hides
     * and sends onReset. For the audience it just hides.
     */
    private Runnable resultRunnable = new Runnable() {
        @Override
        public void run() {
            if (ObjectUtils.isNull(getContext()) || ObjectUtils.isNull(turntableView)) {
                return;
            }
            reset();
            if (presenter) {
                status = SuperWinnerStatus.DEFAULT;
                if (ObjectUtils.nonNull(listener) && listener.isStartable()) {
                    showStartPanel();
                } else {
                    hide();
                    if (ObjectUtils.nonNull(listener)) {
                        listener.onReset();
                    }
                }
            } else {
                hide();
            }
        }
    };

    /**
     * This only acts while countingDown is set. It clears the flag before calling refreshButtons,
     * so the host's button turns disabled (started and not counting down). refreshTexts then puts
     * the label back, and the wheel begins to spin.
     */
    private void onCountdownEnd() {
        if (countingDown) {
            startAndJoinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            countingDown = false;
            refreshButtons();
            refreshTexts();
            turntableView.startRotate();
        }
    }

    // 默认参与的时间
    private final static long AUTO_JOIN_DELAY_TIME = 5 * 1000;

    /**
     * This fakes a tap on the start/join button. It is posted when a PREPARE report shows a full
     * room for the host. Taps on start/join or close remove it, and so does any report that clears
     * all handler callbacks.
     */
    private Runnable autoJoinRunnable = new Runnable() {
        @Override
        public void run() {
            if (ObjectUtils.nonNull(startAndJoinView)) {
                startAndJoinView.performClick();
            }
        }
    };

    // ~~~~~  初始化 ~~~~~
    private void initViews(Context context) {
        // Because the layout is inflated with attachToRoot true, rootView is this container
        // itself.
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.layout_turntable_container, this, true);

        contentContainer = rootView.findViewById(IdRes2.content_container);
        startPanel = rootView.findViewById(IdRes2.fl_turntable_start);
        joinPanel = rootView.findViewById(IdRes2.fl_turntable_join);

        turntableView = rootView.findViewById(IdRes2.turntable_view);
        resultView = rootView.findViewById(IdRes2.turntable_result_view);

        // The main content area is made a square whose side is the screen width.
        ViewUtil.setViewSize(contentContainer, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenWidth(), true);

        entranceFeeLayout = rootView.findViewById(IdRes2.ll_entrance_fee);
        maxPlayerLayout = rootView.findViewById(IdRes2.ll_max_player);
        selectedFeeText = rootView.findViewById(IdRes2.tv_selected_entrance_fee);
        selectedMaxText = rootView.findViewById(IdRes2.tv_selected_max_player);
        helpIcon = rootView.findViewById(IdRes2.iv_turntable_help);
        closeIcon = rootView.findViewById(IdRes2.iv_turntable_close);
        miniModeIcon = rootView.findViewById(IdRes2.id_turntable_mini_mode_iv);
        startBg = rootView.findViewById(IdRes2.iv_turntable_start_bg);
        startTitleBg = rootView.findViewById(IdRes2.iv_turntable_start_title_bg);
        startCoin = rootView.findViewById(IdRes2.iv_turntable_start_coin);
        startArrow1 = rootView.findViewById(IdRes2.iv_turntable_start_arrow_1);
        startArrow2 = rootView.findViewById(IdRes2.iv_turntable_start_arrow_2);

        joinLayout = rootView.findViewById(IdRes2.ll_join);

        joinIndicator = rootView.findViewById(IdRes2.iv_join);
        startButton = rootView.findViewById(IdRes2.bt_turntable_start);
        pointerImage = rootView.findViewById(IdRes2.iv_turntable_pointer);

        peopleIcon = rootView.findViewById(IdRes2.iv_turntable_people);
        coinIcon = rootView.findViewById(IdRes2.iv_turntable_coin);
        peopleNumText = rootView.findViewById(IdRes2.tv_turntable_people_num);
        coinText = rootView.findViewById(IdRes2.tv_turntable_coin);

        startAndJoinView = rootView.findViewById(IdRes2.ll_turntable_start_and_join);
        startAndJoinImage = rootView.findViewById(IdRes2.iv_turntable_start_and_join);
        startAndJoinText = rootView.findViewById(IdRes2.tv_turntable_start_and_join);

        wheelImage = rootView.findViewById(IdRes2.iv_turntable_wheel);
        wheelLight = rootView.findViewById(IdRes2.iv_turntable_wheel_light);

        startConditionText = rootView.findViewById(IdRes2.tv_turntable_start_condition);

        turntableView.setOnTurntableMemberEliminatedListener(this);

        ImageLoader2.setBackgroundRes(joinPanel, DrawableRes2.bg_turntable_prepare);
        ImageLoader2.setImageRes(helpIcon, DrawableRes2.ic_turntable_help);
        ImageLoader2.setImageRes(startBg, DrawableRes2.bg_turntable_start);
        ImageLoader2.setImageRes(startTitleBg, DrawableRes2.bg_turntable_start_title);
        ImageLoader2.setImageRes(startCoin, DrawableRes2.ic_coin_32dp);
        ImageLoader2.setImageRes(startArrow1, DrawableRes2.ic_turntable_more);
        ImageLoader2.setImageRes(startArrow2, DrawableRes2.ic_turntable_more);
        ImageLoader2.setImageRes(joinIndicator, DrawableRes2.selector_turntable_join_indicator);
        ImageLoader2.setImageRes(pointerImage, DrawableRes2.ic_turntable_pointer);
        ImageLoader2.setImageRes(peopleIcon, DrawableRes2.ic_turntable_people);
        ImageLoader2.setImageRes(coinIcon, DrawableRes2.ic_coin_32dp);
        ImageLoader2.setImageRes(startAndJoinImage, DrawableRes2.selector_turntable_start_button);
        ImageLoader2.setImageRes(wheelImage, DrawableRes2.live_turntable_wheel);
        AnimationUtils2.loadImage(DrawableRes2.bg_turntable_wheel_light, wheelLight);

        // 镜像箭头
        LayoutDirectionUtils.mirrorIfRtl(getContext(), startArrow1);
        LayoutDirectionUtils.mirrorIfRtl(getContext(), startArrow2);

        ViewUtil.setOnClickListener(this, closeIcon, entranceFeeLayout,
                maxPlayerLayout, joinLayout, startButton, startAndJoinView, helpIcon, miniModeIcon);

        // 默认勾选
        joinLayout.performClick();

        // The container starts hidden; show() makes it visible and picks a panel.
        setVisibility(GONE);

        setUpDefaultValue();
    }

    /**
     * The started guard makes repeat calls do nothing, so the countdown cannot restart during a
     * running game.
     */
    public void beginGame() {
        if (started) {
            return;
        }
        started = true;
        startCountdown();
        updatePlayerInfo(joinedCount, turntableView.getCurrentMemberNum(), totalCoin);
        refreshButtons();
        refreshTexts();
    }

    /**
     * joined is only stored; the text shows began over maxPlayer, for example began 3 and
     * maxPlayer 5 gives "3/5".
     */
    public void updatePlayerInfo(int joined, int began, long totalCoin) {
        joinedCount = joined;
        this.totalCoin = totalCoin;
        TextViewUtils.setText(peopleNumText, began + "/" + maxPlayer);
        TextViewUtils.setText(coinText, String.valueOf(totalCoin));
    }

    /**
     * For the host, the button is enabled only in PREPARE with at least 2 joined; with joinedCount
     * 1 it stays disabled. Once started, it is disabled as soon as the countdown ends. For the
     * audience before start, the button is enabled only if the user is not on the wheel and the
     * room is not full; at 5 of 5 it is disabled. After start it can only stay enabled during the
     * countdown and is never turned back on here.
     */
    public void refreshButtons() {
        if (presenter) {
            startAndJoinView.setEnabled(joinedCount >= 2 && status == SuperWinnerStatus.PREPARE);
            if (started && !countingDown) {
                // 开始后倒计时结束即禁用
                startAndJoinView.setEnabled(false);
            }
            ViewVisibleUtils.setVisibleGone(closeIcon,
                    (status == SuperWinnerStatus.DEFAULT
                            || status == SuperWinnerStatus.PREPARE)
                            && !started);
            // The mini-mode icon appears as soon as a game has started or the state has left
            // DEFAULT. The close icon needs both not started and DEFAULT or PREPARE.
            ViewVisibleUtils.setVisibleGone(miniModeIcon, started || (status != SuperWinnerStatus.DEFAULT));
        } else {
            if (started) {
                startAndJoinView.setEnabled(startAndJoinView.isEnabled() && countingDown);
            } else {
                startAndJoinView.setEnabled(!turntableView.containsMe() && joinedCount < maxPlayer);
            }
        }
    }

    public void refreshTexts() {
        // The button label is set only when no countdown is running, so the digits are not
        // overwritten.
        if (!countingDown) {
            if (presenter) {
                TextViewUtils.setText(startAndJoinText, StringRes.string_super_winner_start);
            } else {
                TextViewUtils.setText(startAndJoinText, StringRes.string_super_winner_join_for_audience);
            }
        }
        String presenterContent = ResourceUtils.getString(StringRes.string_super_winner_tip) + "."
                + ResourceUtils.getString(StringRes.string_super_winner_tip_extra);
        // When the user is on the wheel, the host still gets the combined tip while the audience
        // gets its own tip, and the tip is hidden once the game starts. Otherwise the combined tip
        // is always shown.
        if (audienceTip) {
            String audienceContent = ResourceUtils.getString(StringRes.string_super_winner_tip_for_audience);
            audienceContent = presenter ? presenterContent : audienceContent;
            TextViewUtils.setText(startConditionText, audienceContent);
            ViewVisibleUtils.setVisibleGone(startConditionText, !started);
        } else {
            TextViewUtils.setText(startConditionText, presenterContent);
            ViewVisibleUtils.setVisibleGone(startConditionText, true);
        }
    }

    // ~~~~~ SelectListener ~~~~~
    @Override
    public void onEntranceFeeChanged(int value) {
        // These changes stay local until the start button copies them into the saved values.
        entranceFee = value;
        showEntranceFee();
    }

    @Override
    public void onMaxPlayerChanged(int value) {
        maxPlayer = value;
        showMaxPlayer();
    }

    // ~~~~~ TurntableMemberListener ~~~~~
    @Override
    public void onMemberJoined(SuperWinnerInfo member) {
        // The joined member is passed to resultView.showWinner. The displayed count is then taken
        // from the wheel and also reported to the listener.
        resultView.showWinner(member);

        int began = turntableView.getCurrentMemberNum();
        updatePlayerInfo(joinedCount, began, totalCoin);
        if (ObjectUtils.nonNull(listener)) {
            listener.onJoinedCountChanged(began);
        }
    }

    @Override
    public void onMemberEliminated(SuperWinnerInfo member) {
        resultView.showEliminate(member);
        // 减1
        int began = turntableView.getCurrentMemberNum();
        updatePlayerInfo(joinedCount, began, totalCoin);

        TurntableListener turntableListener = this.listener;
        if (turntableListener != null) {
            turntableListener.onMemberEliminatedNotify(member);
        }
        
        // show() does nothing if the panel is already visible. The close and mini-mode icons are
        // hidden so the result cannot be left early, and resultRunnable clears the panel after 5
        // s.
        show();
        // 隐藏所有按钮
        ViewVisibleUtils.setVisibleGone(closeIcon, false);
        ViewVisibleUtils.setVisibleGone(miniModeIcon, false);

        // 五秒之后自动消失
        handler.postDelayed(resultRunnable, 5_000);
    }

    // ~~~~~ OnClickListener ~~~~~
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes2.iv_turntable_close) {
            if (presenter) { // 房主状态处理
                switch (status) {
                // 自由状态，直接隐藏
                case DEFAULT:
                    // A host who closes before any game starts also throws away unsaved fee and
                    // player-limit picks and ticks the join option again.
                    hide();
                    entranceFee = savedEntranceFee;
                    maxPlayer = savedMaxPlayer;
                    showEntranceFee();
                    showMaxPlayer();
                    ViewUtil.setSelected(joinLayout, true);
                    break;

                // 其他状态
                default:
                    // Any pending auto-join and result-dismiss tasks are cancelled before deciding
                    // what close does.
                    handler.removeCallbacks(autoJoinRunnable);

                    handler.removeCallbacks(resultRunnable);

                    // While an elimination result is on screen, close skips the listener and goes
                    // straight back to the start panel.
                    if (resultView.isShown()) { // 淘汰结果展示时点击关闭则回到开始面板
                        reset();
                        showStartPanel();
                        resultView.reset();
                        return;
                    }

                    if (ObjectUtils.nonNull(listener)) {
                        // The listener gets the current wheel count and whether the game has not
                        // yet started.
                        listener.onCloseClick(view, turntableView.getCurrentMemberNum(), !started);
                    }
                    break;
                }
            } else {
                hide();
            }
        } else if (id == IdRes2.ll_entrance_fee) {
            // Each picker is created once and reused. The boolean argument tells the two pickers
            // apart: the one built with true is later given setSelectedMaxPlayer.
            if (ObjectUtils.isNull(entranceFeeDialog)) {
                entranceFeeDialog = new FeeSelectDialog(getContext(), false, this);
            }
            // The isShowing check keeps repeated taps from showing the picker again. The current
            // value is marked after showAt.
            if (!entranceFeeDialog.isShowing()) {
                entranceFeeDialog.showAt(entranceFeeLayout);
                entranceFeeDialog.setSelectedFee(entranceFee);
            }
        } else if (id == IdRes2.ll_max_player) {
            if (ObjectUtils.isNull(maxPlayerDialog)) {
                maxPlayerDialog = new FeeSelectDialog(getContext(), true, this);
            }
            if (!maxPlayerDialog.isShowing()) {
                maxPlayerDialog.showAt(maxPlayerLayout);
                maxPlayerDialog.setSelectedMaxPlayer(maxPlayer);
            }
        } else if (id == IdRes2.ll_join) {
            ViewUtil.setSelected(joinLayout, !joinLayout.isSelected());

        } else if (id == IdRes2.bt_turntable_start) {
            if (ObjectUtils.nonNull(listener)) {
                // The values are committed as saved only when a listener exists to receive the
                // prepare request.
                savedEntranceFee = entranceFee;
                savedMaxPlayer = maxPlayer;
                listener.onPrepareStart(view, joinLayout.isSelected(), SuperWinnerStatus.PREPARE, entranceFee, maxPlayer);

                // The join option is cleared after the request when the fee is above the user's
                // coins, for example fee 100 with 60 coins. The request itself already carried the
                // earlier selection.
                if (entranceFee > MedalEventReporter.getCoins()) {
                    ViewUtil.setSelected(joinLayout, false);
                }
            }
        } else if (id == IdRes2.ll_turntable_start_and_join) {
            if (ObjectUtils.nonNull(listener)) {
                if (presenter) { // 房主
                    // The auto-join task is removed first so a manual tap is not repeated by it.
                    // Host taps are then ignored during the countdown or while the listener
                    // reports a join still pending.
                    handler.removeCallbacks(autoJoinRunnable);
                    if (countingDown || listener.isJoinPending()) {
                        return;
                    }
                    listener.onEngageJoin(view, joinLayout.isSelected(), SuperWinnerStatus.ENGAGING, entranceFee, maxPlayer);
                } else {
                    listener.onJoinClick(entranceFee);
                }
            }
        } else if (id == IdRes2.iv_turntable_help) {
            if (ObjectUtils.nonNull(listener)) {
                listener.onHelpClick();
            }
        } else if (id == IdRes2.id_turntable_mini_mode_iv) {
            hide();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The timer is cancelled so no tick touches views after detach, and the handler is
        // released with its queued tasks.
        if (ObjectUtils.nonNull(countdownTimer)) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        HandlerUtils.release(handler);
    }

    public void onStatusReport(SuperWinnerStatusReport report) {
        // A host in a started game who gets DEFAULT while still in another state is reset and
        // hidden at once.
        if (presenter && started && report.superWinnerStatus == SuperWinnerStatus.DEFAULT && status != SuperWinnerStatus.DEFAULT) {
            reset();
            hide();
        }

        // The audience resets on needReset or on any new seq, for example lastSeq 7 and seq 8.
        // reset sets status to DEFAULT, so the member list below is applied afresh.
        if (!presenter && (report.needReset || lastSeq != report.seq)) {
            reset();
        }

        boolean justPrepared = false;
        // Any non-DEFAULT report sets the fee and player limit. A PREPARE report also drops all
        // queued handler tasks and clears the result view.
        if (report.superWinnerStatus != SuperWinnerStatus.DEFAULT) {
            maxPlayer = report.maxPlayerNum;
            entranceFee = report.entranceFee;
            justPrepared = report.superWinnerStatus == SuperWinnerStatus.PREPARE;
            if (justPrepared) {
                handler.removeCallbacksAndMessages(null);
                resultView.reset();
            }
        }

        // The seq is stored after the reset check, so the zero written by reset does not remain.
        lastSeq = report.seq;

        // The member list is applied only for a fresh PREPARE or while the local state is still
        // DEFAULT or PREPARE. During ENGAGING or END the wheel's members are left as they are.
        if (justPrepared || status == SuperWinnerStatus.DEFAULT || status == SuperWinnerStatus.PREPARE) {
            handler.removeCallbacksAndMessages(null);
            applyMemberList(report.memberList);
            refreshButtons();
            refreshTexts();
        }

        // 加入申请成功
        if (status != SuperWinnerStatus.PREPARE
                && report.superWinnerStatus == SuperWinnerStatus.PREPARE
                && !presenter) {
            // status still holds the previous state here, so the audience panel appears only on
            // the change into PREPARE.
            show();
        }

        // 回到默认状态时是否自动隐藏
        boolean autoShow = false;
        // Despite its name, this flag decides hiding. The host hides only on a change from another
        // state into DEFAULT, and the audience always hides on DEFAULT.
        if (presenter) {
            autoShow = status != SuperWinnerStatus.DEFAULT && report.superWinnerStatus == SuperWinnerStatus.DEFAULT;
        } else {
            autoShow = true;
        }

        // status is updated only here because every check above needs the previous value.
        status = report.superWinnerStatus;
        if (status == SuperWinnerStatus.DEFAULT) {
            if (ObjectUtils.isNotEmpty(report.memberList)) {
                for (SuperWinnerInfo item : report.memberList) {
                    // If the current user is in the DEFAULT report's list, user info is requested
                    // again and the report's entrance fee is passed to the listener.
                    if (item.getUid() == ProfileSourceHelper.currentUid()) {
                        BaseApiUserService.requestUserInfo();
                        if (ObjectUtils.nonNull(listener)) {
                            listener.onEntranceFeeSynced(report.entranceFee);
                        }
                        break;
                    }
                }
            }

            reset();

            if (autoShow) {
                hide();
            }
        } else if (status == SuperWinnerStatus.PREPARE) {
            // joinedPlayerNum is used for both the stored joined count and the displayed count.
            int numCount = report.joinedPlayerNum;
            updatePlayerInfo(numCount, numCount, report.totalCoin);
            refreshButtons();
            if (presenter && (report.joinedPlayerNum >= report.maxPlayerNum)) {
                // 5 秒自动执行参与操作
                handler.removeCallbacks(autoJoinRunnable);
                // For example, at 5 of 5 players the host auto-joins after 5 s. The task is
                // removed first so repeated full reports restart the delay instead of stacking.
                handler.postDelayed(autoJoinRunnable, AUTO_JOIN_DELAY_TIME);
            }
        } else if (status == SuperWinnerStatus.ENGAGING) {
            // 开始游戏
            // 更新按钮为等待状态
            started = true;
            // ENGAGING marks the game started and spins the wheel directly, without the 3-2-1
            // countdown.
            int began = turntableView.getCurrentMemberNum();
            updatePlayerInfo(joinedCount, began, report.totalCoin);
            refreshButtons();
            refreshTexts();
            // 开始旋转
            turntableView.startRotate();

            // The elimination is shown only if kickOutIndex falls inside the list and that member
            // is flagged kickedOut; a negative index shows nothing.
            if (report.kickOutIndex >= 0 && report.kickOutIndex < report.memberList.size() && report.memberList.get(report.kickOutIndex).kickedOut) {
                showEliminated(report.memberList.get(report.kickOutIndex));
            }
        } else if (status == SuperWinnerStatus.END) {
            if (report.memberList.size() > 0) {
                // The first member is taken as the winner, and its coins field on the report
                // object is overwritten with the pot before display.
                report.memberList.get(0).coins = report.totalCoin;
                showWinner(report.memberList.get(0));
            }
            refreshButtons();

            TurntableListener turntableListener = listener;
            if (turntableListener != null) {
                turntableListener.onEndDiamond(report.diamond);
            }
        }
    }

    public void hide() {
        // Unlike resetAndHide, this notifies the listener through onHide.
        ViewVisibleUtils.setGone(this);
        if (ObjectUtils.nonNull(listener)) {
            listener.onHide();
        }
    }

    public boolean isEngaging() {
        return status == SuperWinnerStatus.ENGAGING;
    }

    // ~~~~~ 状态恢复重置 ~~~~~
    public void setIsPresenter(boolean presenter) {
        // At first the host sees the close icon and the audience sees the mini-mode icon;
        // refreshButtons and the panel methods change this later.
        this.presenter = presenter;
        ViewVisibleUtils.setVisibleGone(closeIcon, this.presenter);
        ViewVisibleUtils.setVisibleGone(miniModeIcon, !this.presenter);
    }

    public void setTurntableListener(TurntableListener listener) {
        this.listener = listener;
    }

    public void setUpDefaultValue() {
        // The fee and player limit come from TurntableUtils' stored indices, and the saved copies
        // are synced so close in DEFAULT returns to them.
        entranceFee = TurntableUtils.feeValue(TurntableUtils.feeIndex());
        savedEntranceFee = entranceFee;
        maxPlayer = TurntableUtils.maxPlayerValue(TurntableUtils.maxPlayerIndex());
        savedMaxPlayer = maxPlayer;
        showEntranceFee();
        showMaxPlayer();
    }

    public boolean isContainerVisible() {
        return getVisibility() == VISIBLE;
    }

    public void reset() {
        // Clears the game state, the members and the counters. It does not touch visibility, the
        // shown panel, queued handler tasks, countingDown or the countdown timer.
        status = SuperWinnerStatus.DEFAULT;
        lastSeq = 0;
        turntableView.resetMembers();
        updatePlayerInfo(0, 0, 0);
        started = false;
        audienceTip = false;

        refreshButtons();
        refreshTexts();
    }

    public void resetAndHide() {
        reset();
        ViewVisibleUtils.setGone(this);
    }

    // ~~~ 显示页面 ~~~~~
    public void showJoinPanel() {
        // 未申请
        if (status != SuperWinnerStatus.PREPARE) {
            // 显示参与按钮
            status = SuperWinnerStatus.PREPARE;
        }
        // The if above forces status to PREPARE before the counts, texts and buttons are
        // refreshed, so refreshButtons sees PREPARE.
        ViewVisibleUtils.setVisibleGone(startPanel, false);
        ViewVisibleUtils.setVisibleGone(joinPanel, true);
        updatePlayerInfo(joinedCount, turntableView.getCurrentMemberNum(), totalCoin);
        refreshTexts();
        refreshButtons();

        // On the join panel the audience gets the mini-mode icon in place of close.
        if (!presenter) {
            ViewVisibleUtils.setVisibleGone(closeIcon, false);
            ViewVisibleUtils.setVisibleGone(miniModeIcon, true);
        }
    }

    public void showStartPanel() {
        ViewVisibleUtils.setVisibleGone(startPanel, true);
        ViewVisibleUtils.setVisibleGone(joinPanel, false);
        // The start/join button is disabled while the start panel is shown; refreshButtons turns
        // it back on later.
        startAndJoinView.setEnabled(false);
    }

    public void show() {
        // If the panel is already visible, nothing happens, so the shown panel is not re-chosen.
        // The host in DEFAULT gets the start panel and everyone else the join panel, which sets
        // status to PREPARE.
        if (getVisibility() == VISIBLE) {
            return;
        }

        ViewVisibleUtils.setVisibleGone(this, true);

        if (status == SuperWinnerStatus.DEFAULT && presenter) {
            showStartPanel();
        } else {
            showJoinPanel();
        }
    }

    public TurntableContainer(Context context, AttributeSet attrs) {
        // Every constructor runs initViews, so the views and default values exist no matter how
        // the view is created.
        super(context, attrs);
        initViews(context);
    }

    public TurntableContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
}
