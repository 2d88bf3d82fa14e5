/*
 * Renders one live-room chat message as styled text. The build methods first write a plain string
 * that holds short placeholder characters or marker strings, then attach drawable, color and click
 * spans at the recorded indexes, and setChatText shows the result. buildPrefixText also saves
 * per-message flags such as whisper, guardian, presenter, text content, noble title, rich level
 * and foreigner. onLayout later reads those flags to pick the parent row's background, so the text
 * must be built before layout. Badge drawables and views are created on first use and reused for
 * every message this view shows.
 */
package com.live.msg.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;

import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.common.utils.StringUtils;
import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.gift.LiveGiftEntity;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.room.GuardianInfo;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;

import com.live.common.old.base.LinkClickSpan;
import com.live.common.old.base.LinkMovement;
import com.live.common.ui.adapter.LiveMsgPrefixInfo;
import com.live.common.widget.FamilyBadgeView;
import com.live.common.widget.GuardianBadgeView;
import com.live.common.widget.NameLimitTextView;
import com.live.common.widget.NobleBadgeDrawable;
import com.live.common.widget.PlaceholderDrawable;
import com.live.level.widget.LevelView;
import com.live.msg.LiveRoomCallback;
import com.live.msg.ui.widget.LiveMsgItemLayout;
import com.live.util.LevelUtils;
import com.live.util.SpanTextBuilder;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.data.user.model.UserFamily;
import com.lanvalix.image.res.util.ResDrawableLoader;
import com.lanvalix.local.store.wallet.MedalEventReporter;

import lib.image.loader.ImageLoader;
import core.util.log.DebugLog;
import core.common.log.Logger;
import lib.span.DrawableSpan;

public class LiveChattingMsgTextView extends NameLimitTextView {
    /**
     * Points at pkIcon or pkOppositeIcon, whichever the latest prefix build chose; it is read only
     * when that build added a PK placeholder.
     */
    private Drawable currentPkIcon;
    private Drawable pkIcon;
    private Drawable pkOppositeIcon;
    private Drawable coinIcon;
    private Drawable gameCoinDrawable;
    private Drawable adminIcon;
    private LevelView levelView;
    private Drawable hostIcon;
    private Drawable foreignerIcon;
    private NobleBadgeDrawable nobleBadge;
    /**
     * Created once in initView with this view as its callback, so its redraw requests reach
     * invalidateDrawable; every prefix build reuses it for the trailing icon, so it shows the
     * latest message's icon.
     */
    private MsgIconDrawable innerIconDrawable;
    private FamilyBadgeView familyBadge;

    private GuardianBadgeView guardianLevelView;

    /**
     * Click span covering the whole text from the last buildPrefixText call; releaseClickSpan
     * releases it.
     */
    private LinkClickSpan clickSpan;
    /**
     * buildPrefixText overwrites the fields from here to foreigner for each message, and onLayout
     * and isNobleBackgroundNeeded read them.
     */
    private int richUserLevel;
    private Title nobleTitle;
    private boolean whisper;
    private boolean guardian;
    private boolean textContent;
    private boolean presenter;
    private boolean foreigner;
    private View.OnClickListener chatClickListener;
    private LiveRoomCallback messageCallback;
    /**
     * The builder from the last buildPrefixText call; spans are attached after it is stored, so
     * this field holds the fully styled text.
     */
    private SpannableStringBuilder displayText;

    public LiveChattingMsgTextView(Context context) {
        super(context);
        initView(context);
    }

    public LiveChattingMsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveChattingMsgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Creates the noble badge on first use and afterwards only retargets it, so one drawable
     * instance serves every message in this view.
     */
    private void setNobleTitle(Title nobleTitle) {
        if (ObjectUtils.isNull(nobleBadge)) {
            nobleBadge = new NobleBadgeDrawable(nobleTitle);
        } else {
            nobleBadge.setTitle(nobleTitle);
        }
    }

    /**
     * Same create-once-then-update pattern as the noble badge, used for the user level badge in
     * the prefix.
     */
    private void updateLevelView(int level) {
        if (levelView == null) {
            levelView = new LevelView(getContext());
        }
        levelView.setLevel(level);
    }

    /**
     * Loads the coin drawable only once and gives it square bounds of 12sp plus 4dp per side; both
     * game text builders share it.
     */
    private void getGameCoinDrawableIfNeed() {
        if (gameCoinDrawable != null) {
            return;
        }
        gameCoinDrawable = ResourceUtils.getDrawable(DrawableRes.ic_silver_coin_14dp);
        int size = DimenUtils.sp(getContext(), 12);
        gameCoinDrawable.setBounds(0, 0, size + DimenUtils.dp(4), size + DimenUtils.dp(4));
    }

    /**
     * Setup shared by all three constructors. With this view as the inner icon's callback, that
     * icon's updates cause a redraw. The transparent highlight color hides the tint shown while a
     * link span is pressed, and the movement method set here handles touches on the text.
     */
    private void initView(Context context) {
        familyBadge = new FamilyBadgeView(context);
        innerIconDrawable = new MsgIconDrawable(context);
        innerIconDrawable.setCallback(this);
        setHighlightColor(ResourceUtils.getColor(ColorRes.transparent));
        setMovementMethod(LinkMovement.getMovement());
    }

    /**
     * True only for a text message whose sender is neither guardian nor presenter, has a valid
     * noble title and is not at a rich level; rich levels get their own branch in onLayout.
     */
    private boolean isNobleBackgroundNeeded() {
        return !guardian && !presenter && textContent && ObjectUtils.isNotNull(nobleTitle) && LevelUtils.isValidNoble(nobleTitle) && !MedalEventReporter.isRichLevel(richUserLevel);
    }

    /**
     * Clears the boolean flags only; nobleTitle and richUserLevel keep their values until the next
     * buildPrefixText call sets them again.
     */
    public void reset() {
        presenter = false;
        guardian = false;
        textContent = false;
        whisper = false;
        foreigner = false;
    }

    /**
     * Builds the coin-and-condition line and shows it with a fixed text color resource.
     */
    public void updateGameSingleCondition(String nickName, int nameColor, int winCoin, String condition, int field, int highColor) {
        SpannableString content = buildGameSingleText(nickName, nameColor, winCoin, condition, field, highColor);
        setChatText(content, ColorRes.color02E8D7);
    }

    /**
     * Builds the elimination notice with literal markers: the name marker is replaced by the
     * truncated name and colored, and the icon marker is covered by an icon image span. Any
     * exception while setting spans, for example from a marker index of -1, is logged, and the
     * text is shown without styling. The styled text is then passed through the caller's prefix
     * builder.
     */
    public void setPkEliminate(LiveMsgEntity msgEntity, LiveMsgPrefixInfo.Builder builder) {
        LiveGiftEntity giftEntity = (LiveGiftEntity) msgEntity.content;
        // A missing user gives an empty name, which makes the name color span zero-length (nameE
        // equals nameS).
        String nickName = ObjectUtils.isNotNull(giftEntity.user) ? giftEntity.user.getDisplayName() : "";
        nickName = LevelUtils.truncate(nickName, 10);
        String gettingNum = giftEntity.iconFid;
        int coin = giftEntity.coin;

        // The markers are passed as format arguments, so they appear in the text literally and can
        // be found afterwards with indexOf; the coin count is formatted into the text directly.
        String text = String.format(ResourceUtils.getString(StringRes.string_pk_eliminate_notify), "", "%2$2", coin, "%4$4");
        int nameS = text.indexOf("%2$2");
        int nameE = TextUtils.isEmpty(nickName) ? nameS : nameS + nickName.length();
        // The icon marker is searched for in the string with the name already substituted, so its
        // index matches the final text whether the name is longer or shorter than the marker.
        int coinS = text.replace("%2$2", nickName).indexOf("%4$4");

        SpannableString spannableString = new SpannableString(text.replace("%2$2", nickName));

        // A new icon drawable for each call, unlike the shared innerIconDrawable, so later prefix
        // builds do not change this span; its callback still redraws this view.
        MsgIconDrawable icon = new MsgIconDrawable(getContext());
        icon.setCallback(this);
        icon.setIcon(gettingNum, 0);
        ImageSpan span = icon.getSpan();

        try {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(ColorRes.white75)), nameS, nameE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The image span covers exactly the four marker characters.
            spannableString.setSpan(span, coinS, coinS + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            Logger.error(e);
        }
        // The styled notice becomes the content that buildPrefixText places after the badges and
        // name.
        builder.withContent(spannableString);

        LiveMsgPrefixInfo content = builder.build();
        setChatText(content, ColorRes.live_sys_msg_text);
    }

    /**
     * Missing guardian info falls back to level 0 and an empty name, and negative levels are
     * clamped to 0.
     */
    public void setGuardianLevelUp(GuardianInfo guardianInfo) {
        int level = 0;
        String name = null;
        if (ObjectUtils.hasValue(guardianInfo)) {
            level = guardianInfo.getLevel();
            name = guardianInfo.getName();
        }

        level = Math.max(0, level);
        name = StringUtils.nullToEmpty(name);
        if (ObjectUtils.isNull(guardianLevelView)) {
            guardianLevelView = new GuardianBadgeView(getContext());
        }

        guardianLevelView.setLevel(level);
        // The result is the localized lead-in, the guardian badge, the bold name and then the
        // level label, for example "Lv.3" for level 3.
        SpanTextBuilder builder = SpanTextBuilder.of(ResourceUtils.getString(StringRes.string_625_guardian_levelup));
        builder.addSpan(guardianLevelView.getSpan());
        builder.append(name, new ForegroundColorSpan(ResourceUtils.getColor(ColorRes.white75)),
                new StyleSpan(Typeface.BOLD));
        builder.append("Lv." + level);
        CharSequence displayText = builder.build("");
        this.setChatText(displayText, ColorRes.live_sys_msg_text);
    }

    /**
     * Colors only the first occurrence of hilightText within nickName; an empty highlight or one
     * that is not found leaves the name as plain text.
     */
    public void setHighlightText(String nickName, String hilightText, int colorResId, int colorRes) {
        CharSequence content = nickName;
        if (!ObjectUtils.isEmpty(hilightText)) {
            SpannableString spannableString = new SpannableString(nickName);
            int start = nickName.indexOf(hilightText);
            if (start >= 0) {
                int end = start + hilightText.length();
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(colorResId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            content = spannableString;
        }
        this.setChatText(content, colorRes);
    }

    /**
     * MsgIconDrawable instances use this view as their callback, so a change in any of them forces
     * a full redraw of the text that contains their spans.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        super.invalidateDrawable(drawable);
        if (drawable instanceof MsgIconDrawable) {
            this.invalidate();
        }
    }

    /**
     * Uses the same marker technique as setPkEliminate: the name marker becomes the truncated
     * winner name, colored, and the coin marker is covered by a 14dp coin drawable. The win amount
     * is formatted into the text directly.
     */
    public void setSuperWinnerText(LiveMsgEntity liveMsgEntity) {
        SuperWinnerInfo info = (SuperWinnerInfo) liveMsgEntity.content;
        String name = info.getWinnerName();
        name = LevelUtils.truncate(name, 10);
        int multi = info.winCoins;
        String message = String.format(ResourceUtils.getString(StringRes.string_super_winner_winner_announced), "%1$1", multi, "%3$3");

        int nameS = message.indexOf("%1$1");
        int nameE = TextUtils.isEmpty(name) ? nameS : nameS + name.length();
        int multiS = message.replace("%1$1", name).indexOf("%3$3");
        SpannableString spannableString = new SpannableString(message.replace("%1$1", name));
        try {
            // Skips the name color when the name marker was not found.
            if (nameS >= 0 && nameE >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(ColorRes.white75)), nameS, nameE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The coin drawable and its 14dp bounds are created once and then reused.
            if (ObjectUtils.isNull(coinIcon)) {
                coinIcon = ResourceUtils.getDrawable(DrawableRes.ic_coin_32dp);
                coinIcon.setBounds(0, 0, DimenUtils.dp(14), DimenUtils.dp(14));
            }
            DrawableSpan span = new DrawableSpan(coinIcon);
            // The drawable span covers the whole marker, so none of its characters show as text.
            spannableString.setSpan(span, multiS, multiS + "%3$3".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            Logger.error(e);
        }
        setChatText(spannableString, ColorRes.colorFFEF86);
    }

    /**
     * Builds "name " followed by the localized win message and then "C ". The C becomes the shared
     * coin icon. When a win image id is given, the message gets "G " as its first argument, and
     * that G is covered by a placeholder drawable that ImageLoader fills asynchronously, with this
     * view as the target.
     */
    public SpannableString buildGameWinText(String nickName, int winCoin, String winImageFid) {
        StringBuilder displayText = new StringBuilder();
        String nameEnd = limitName(nickName) + " ";
        String winnCoinStr = String.valueOf(winCoin);
        displayText.append(nameEnd);
        int showGameIconPosition = 0;
        if (ObjectUtils.isNotEmpty(winImageFid)) {
            String format = ResourceUtils.getString(StringRes.string_game_win_msg, "G ", winnCoinStr);
            displayText.append(format);
            // The first "G " after the name is taken. Since "name " comes first, a match is
            // never at 0, so the check below also rejects a miss (-1).
            showGameIconPosition = displayText.indexOf("G ", nameEnd.length());
        } else {
            String format = ResourceUtils.getString(StringRes.string_game_win_msg_default, winnCoinStr);
            displayText.append(format);
        }
        // Recorded before "C " is appended, so this index is the C itself and the coin span covers
        // that one character.
        int showCoinPosition = displayText.length();
        displayText.append("C ");
        // This is 0, because the name is written first.
        int showContentPosition = displayText.indexOf(nameEnd);
        SpannableString contentSpannableText = new SpannableString(displayText.toString());
        if (showGameIconPosition > 0) {
            PlaceholderDrawable winImagePlaceholder = LevelUtils.newPlaceholderDrawable();
            DrawableSpan drawableSpan = new DrawableSpan(winImagePlaceholder);
            contentSpannableText.setSpan(drawableSpan,
                    showGameIconPosition, showGameIconPosition + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ImageLoader.load(winImageFid, ImageSourceType.ORIGIN_IMAGE, winImagePlaceholder, this);
        }

        getGameCoinDrawableIfNeed();

        contentSpannableText.setSpan(new DrawableSpan(gameCoinDrawable),
                showCoinPosition, showCoinPosition + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only text messages make the name clickable, and only the name plus its trailing space.
        if (textContent) {
            LinkClickSpan msgClickSpan = new LinkClickSpan(chatClickListener);
            contentSpannableText.setSpan(msgClickSpan,
                    showContentPosition,
                    showContentPosition + nameEnd.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return contentSpannableText;
    }

    /**
     * Builds "name: " followed by the localized condition message and then "C ". The name gets
     * nickNameColor, and the coin amount, condition and field each get highColor. The final C
     * becomes the shared coin icon.
     */
    public SpannableString buildGameSingleText(String nickName, int nickNameColor, int winCoin, String condition, int field, int highColor) {
        StringBuilder displayText = new StringBuilder();
        String nameEnd = limitName(nickName) + ": ";
        displayText.append(nameEnd);
        String winnCoinStr = String.valueOf(winCoin);
        String fieldStr = String.valueOf(field);
        String contentStr = ResourceUtils.getString(StringRes.string_game_single_condition, winnCoinStr, condition, fieldStr);
        displayText.append(contentStr);

        // The coin slot is always last. Each highlight below colors the first occurrence of its
        // string after the name; the field skips a match inside the coin amount.
        int showCoinPosition = displayText.length();
        displayText.append("C ");
        int numStartIndex = displayText.indexOf(winnCoinStr, nameEnd.length());
        int conditionStartIndex = displayText.indexOf(condition, nameEnd.length());
        int fieldStartIndex = displayText.indexOf(fieldStr, nameEnd.length());
        // Example: with coin 100 and field 10, the first "10" found starts inside "100", so the
        // search restarts just past the coin's three digits.
        if (fieldStartIndex >= numStartIndex && fieldStartIndex < numStartIndex + winnCoinStr.length()) {
            fieldStartIndex = displayText.indexOf(fieldStr, numStartIndex + winnCoinStr.length());
        }

        SpannableString contentSpannableText = new SpannableString(displayText.toString());
        contentSpannableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(nickNameColor)), 0, nameEnd.length(), 0);
        contentSpannableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(highColor)),
                numStartIndex, numStartIndex + winnCoinStr.length(), 0);

        contentSpannableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(highColor)),
                conditionStartIndex, conditionStartIndex + condition.length(), 0);

        contentSpannableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(highColor)),
                fieldStartIndex, fieldStartIndex + fieldStr.length(), 0);

        getGameCoinDrawableIfNeed();

        contentSpannableText.setSpan(new DrawableSpan(gameCoinDrawable),
                showCoinPosition, showCoinPosition + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // For text messages the whole line is clickable, unlike the win text, where only the name
        // is.
        if (textContent) {
            LinkClickSpan msgClickSpan = new LinkClickSpan(chatClickListener);
            contentSpannableText.setSpan(msgClickSpan,
                    0,
                    displayText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return contentSpannableText;
    }

    /**
     * Builds the prefix in a fixed order: the host badge, or else the PK, admin, guardian, noble
     * and level badges, then the medal, family and foreigner badges, the name, any whisper text,
     * the content and a trailing gift icon. Each badge appends a placeholder and records its
     * index, with -1 meaning absent. Spans are attached only after the whole string exists.
     */
    public SpannableStringBuilder buildPrefixText(LiveMsgPrefixInfo info) {
        String whisperText = info.getWhisperText();
        String nameText = info.getDisplayName(this);
        UserFamily userFamily = info.getUserFamily();
        Title nobleTitle = info.getNobleTitle();
        String msgInnerIconFid = info.getMsgInnerIconFid();
        int msgInnerNum = info.getMsgInnerNum();
        Long msgGiftCost = info.getMsgGiftCost();
        String userFirstMedal = info.getUserFirstMedal();
        int guardianGrade = info.getGuardianGrade();
        // These flags also decide the background that onLayout picks for this message.
        this.whisper = info.isWhisperMsg();
        this.guardian = guardianGrade > 0;
        this.presenter = info.isPresenter();
        this.textContent = info.isTextContent();
        this.nobleTitle = info.getNobleTitle();
        this.richUserLevel = info.getRichUserLevel();
        this.foreigner = info.getIsForeigner();


        SpannableStringBuilder displayText = new SpannableStringBuilder();

        int curLength = 0;
        int hostIconPosition = -1;
        boolean showHostIcon = false;
        // Presenter text messages get only the host badge; showHostIcon then suppresses the PK,
        // admin, guardian, noble and level badges.
        if (presenter && textContent) {
            if (ObjectUtils.isNull(hostIcon)) {
                hostIcon = ResDrawableLoader.load(DrawableRes.ic_live_msg_host);
            }
            hostIconPosition = displayText.length();
            displayText.append("N ");
            showHostIcon = true;
            curLength = displayText.length();
        }

        int pkIconPosition = -1;
        // Chooses the opposite-side or own-side PK icon, loading each one only the first time it
        // is needed.
        if (!showHostIcon && info.isShowPkMsgFlag()) {
            if (info.isOppositePkMsg()) {
                if (ObjectUtils.isNull(pkOppositeIcon)) {
                    pkOppositeIcon = ResDrawableLoader.load(DrawableRes.ic_live_msg_pk_opposite);
                }
                currentPkIcon = pkOppositeIcon;
            } else {
                if (ObjectUtils.isNull(pkIcon)) {
                    pkIcon = ResDrawableLoader.load(DrawableRes.ic_live_msg_pk);
                }
                currentPkIcon = pkIcon;
            }

            pkIconPosition = displayText.length();
            displayText.append("N ");
            curLength = displayText.length();
        }

        int adminIconPosition = -1;
        int levelViewPosition = -1;
        int nobleTitlePosition = -1;
        int guardianGiftPosition = -1;
        if (!showHostIcon) {
            if (info.isAdmin()) {
                if (ObjectUtils.isNull(adminIcon)) {
                    adminIcon = ResourceUtils.getDrawable(DrawableRes.live_msg_admin);
                }
                adminIconPosition = displayText.length();
                displayText.append("N ");
                curLength = displayText.length();
            }

            // The guardian view is only created here; its level is set when its span is attached
            // further down.
            if (guardianGrade > 0) {
                if (ObjectUtils.isNull(guardianLevelView)) {
                    guardianLevelView = new GuardianBadgeView(getContext());
                }
                guardianGiftPosition = displayText.length();
                displayText.append("N ");
                curLength = displayText.length();
            }

            if (LevelUtils.hasNobleTitle(nobleTitle)) {
                setNobleTitle(nobleTitle);
                nobleTitlePosition = displayText.length();
                displayText.append("N ");
                curLength = displayText.length();
            }

            // The level badge appears only for levels above 0.
            if (info.getUserLevel() > 0) {
                updateLevelView(info.getUserLevel());
                levelViewPosition = displayText.length();
                displayText.append("N ");
                curLength = displayText.length();
            }
        }

        int medalPlaceholderPosition = -1;
        if (ObjectUtils.isNotEmpty(userFirstMedal)) {
            medalPlaceholderPosition = displayText.length();
            displayText.append("N ");
            curLength = displayText.length();
        }

        int familyBadgePosition = -1;
        // familyBadge is created in initView, so whether userFamily is present decides this.
        if (ObjectUtils.isNotNull(familyBadge) &&
                ObjectUtils.isNotNull(userFamily)) {
            familyBadgePosition = displayText.length();
            displayText.append("N ");
            curLength = displayText.length();
        }

        int foreignerIconPosition = -1;

        if (foreigner) {
            foreignerIconPosition = displayText.length();
            displayText.append("N ");
            curLength = displayText.length();
        }

        // curLength ends as the name's start index, which the name color span relies on; for
        // example, with an admin badge and a level badge ("N N "), the name starts at 4.
        curLength = displayText.length();
        displayText.append(nameText);

        int whisperPosition = -1;
        // Whisper text follows the name and is later colored with the system message color.
        if (whisper) {
            whisperPosition = displayText.length();
            displayText.append(whisperText);
        }

        displayText.append(info.getContent());

        // The trailing icon is a single "N" with no space, added only when an icon id is present.
        int iconStart = -1;
        if (ObjectUtils.isNotNull(innerIconDrawable)
                && ObjectUtils.isNotEmpty(msgInnerIconFid)) {
            iconStart = displayText.length();
            displayText.append("N");
        }

        this.displayText = displayText;

        if (pkIconPosition != -1) {
            // The PK icon is 14x14dp; bounds are set on every build because the cached drawables
            // are shared.
            currentPkIcon.setBounds(0, 0, ResourceUtils.dp(14), ResourceUtils.dp(14));
            DrawableSpan span = new DrawableSpan(currentPkIcon);
            displayText.setSpan(span, pkIconPosition, pkIconPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (hostIconPosition != -1) {
            // The host badge is wider than the others, 40x14dp.
            hostIcon.setBounds(0, 0, ResourceUtils.dp(40), ResourceUtils.dp(14));
            DrawableSpan span = new DrawableSpan(hostIcon);
            displayText.setSpan(span, hostIconPosition, hostIconPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (adminIconPosition != -1) {
            adminIcon.setBounds(0, 0, DimenUtils.dp(22), DimenUtils.dp(14));
            DrawableSpan span = new DrawableSpan(adminIcon);
            displayText.setSpan(span, adminIconPosition, adminIconPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (guardianGiftPosition != -1) {
            // Applies the current message's grade to the shared guardian view before its span is
            // attached.
            guardianLevelView.setLevel(guardianGrade);
            displayText.setSpan(guardianLevelView.getSpan(), guardianGiftPosition, guardianGiftPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (nobleTitlePosition != -1) {
            // The noble badge is 18x18dp.
            nobleBadge.setBounds(0, 0, ResourceUtils.dp(18), ResourceUtils.dp(18));
            DrawableSpan span = new DrawableSpan(nobleBadge);
            displayText.setSpan(span, nobleTitlePosition, nobleTitlePosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (levelViewPosition != -1) {
            DrawableSpan span = new DrawableSpan(levelView);
            displayText.setSpan(span, levelViewPosition, levelViewPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (medalPlaceholderPosition != -1) {
            // The medal shows as an empty placeholder until ImageLoader fills it, with this view
            // as the target.
            PlaceholderDrawable iconPlaceholder = LevelUtils.newPlaceholderDrawable();
            displayText.setSpan(new DrawableSpan(iconPlaceholder),
                    medalPlaceholderPosition,
                    medalPlaceholderPosition + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ImageLoader.load(userFirstMedal, ImageSourceType.ORIGIN_IMAGE, iconPlaceholder, this);
        }

        if (familyBadgePosition != -1) {
            familyBadge.setFamily(userFamily);
            displayText.setSpan(familyBadge.getSpan(), familyBadgePosition, familyBadgePosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (whisperPosition != -1) {
            int color = ResourceUtils.getColor(ColorRes.live_sys_msg_text);
            displayText.setSpan(new ForegroundColorSpan(color), whisperPosition, whisperPosition + whisperText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (iconStart != -1) {
            // The icon count and gift cost are set on the shared drawable, which then supplies the
            // image span.
            innerIconDrawable.setIcon(msgInnerIconFid, msgInnerNum, msgGiftCost);
            ImageSpan span = innerIconDrawable.getSpan();
            displayText.setSpan(span, iconStart, iconStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (foreignerIconPosition != -1) {
            // The foreigner icon is loaded again on each build that needs it, with bounds of
            // 22x14dp.
            foreignerIcon = ResourceUtils.getDrawable(DrawableRes.foreigner);
            foreignerIcon.setBounds(0, 0, DimenUtils.dp(22), DimenUtils.dp(14));
            DrawableSpan span = new DrawableSpan(foreignerIcon);
            displayText.setSpan(span, foreignerIconPosition, foreignerIconPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // For non-empty text, one click span covers everything. Text messages get
        // ClickableMsgSpan, with opaque yellow text for the King title or white otherwise, and a
        // light gray link color. Other messages get a plain link span. The name color then goes
        // over the name alone.
        if (displayText.length() != 0) {
            if (textContent) {
                int colorRes = nobleTitle == Title.King ? 0xffffff00 : 0xffffffff;
                clickSpan = new ClickableMsgSpan(chatClickListener, messageCallback, colorRes, 0xffcccccc);
            } else {
                clickSpan = new LinkClickSpan(this.chatClickListener);
            }
            displayText.setSpan(clickSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            displayText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(info.getNameColorRes())), curLength, curLength + nameText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return displayText;
    }

    /**
     * The listener and callback are captured into click spans when text is built, so they must be
     * set before building; later calls do not reach spans that already exist.
     */
    public void setClickCallback(View.OnClickListener clickListener, LiveRoomCallback messageCallback) {
        this.chatClickListener = clickListener;
        this.messageCallback = messageCallback;
    }

    /**
     * Picks the parent row background after layout, using the flags from the last build. It
     * returns early when the parent has no background or is not a LiveMsgItemLayout. Precedence:
     * whisper, noble, presenter text, rich level, guardian text, then the default background.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (((ViewGroup) this.getParent()).getBackground() == null) {
            return;
        }
        if (!(this.getParent() instanceof LiveMsgItemLayout)) {
            return;
        }
        if (this.whisper) {
            ((ViewGroup) getParent()).setBackgroundResource(DrawableRes.bg_liveroom_msg_whisper);
        } else {
            this.getLineCount();
            if (isNobleBackgroundNeeded()) {
                LevelUtils.applyNobleTitle(this, nobleTitle);
            } else if (textContent && presenter) {
                ((ViewGroup) getParent()).setBackgroundResource(DrawableRes.liveroom_msg_presenter_bg_8p);
            } else {
                if (MedalEventReporter.isRichLevel(richUserLevel) && textContent) {
                    Logger.debug("大户等级 " + richUserLevel);
                    // Rich levels up to 3 use the Baron style, and higher levels use the King
                    // style.
                    if (richUserLevel <= 3) {
                        LevelUtils.applyNobleTitle(this, Title.Baron);
                    } else {
                        LevelUtils.applyNobleTitle(this, Title.King);
                    }
                } else if (textContent && guardian) {
                    ((ViewGroup) getParent()).setBackgroundResource(DrawableRes.liveroom_msg_bg_guardian);
                } else {
                    ((ViewGroup) getParent()).setBackgroundResource(DrawableRes.liveroom_msg_bg_16p);
                }
            }
        }
    }

    /**
     * Releases the span's references and clears the field, so a second call does nothing.
     */
    public void releaseClickSpan() {
        if (ObjectUtils.isNotNull(clickSpan)) {
            clickSpan.release();
            clickSpan = null;
        }
    }

    /**
     * Building from info also updates this view's per-message flags before the text is set.
     */
    public void setChatText(LiveMsgPrefixInfo displayText, int resColor) {
        DebugLog.log("LiveMsgPrefixInfo setChatText:" + displayText);
        setChatText(buildPrefixText(displayText), resColor);
    }

    /**
     * Shows a join notice, made of the name and the localized join text, and sets the join
     * background on the parent, which must be a ViewGroup.
     */
    public void setUserComingText(String displayName) {
        LiveMsgPrefixInfo.Builder builder = new LiveMsgPrefixInfo.Builder();
        builder.withDisplayName(displayName, ColorRes.white75);
        builder.withContentText(ResourceUtils.getString(StringRes.user_join_room));
        setChatText(builder.build(), ColorRes.white);
        ((ViewGroup) getParent()).setBackgroundResource(DrawableRes.user_coming_in_room_bkg);
    }

    /**
     * Sets the text color only when ObjectUtils.hasColor returns false for resColor; a failed
     * color lookup is logged, and the text is still set.
     */
    public void setChatText(CharSequence displayText, int resColor) {
        if (!ObjectUtils.hasColor(resColor)) {
            try {
                setTextColor(ResourceUtils.getColor(resColor));
            } catch (Throwable e) {
                Logger.error(e);
            }
        }
        setText(displayText);
    }

    /**
     * Click span that also passes each press-state change to the room callback when one is set;
     * release drops that reference.
     */
    private static class ClickableMsgSpan extends LinkClickSpan.ColorLinkSpan {
        LiveRoomCallback messageCallback;

        ClickableMsgSpan(View.OnClickListener listener, LiveRoomCallback messageCallback, int textColor, int linkColor) {
            super(listener, messageCallback, textColor, linkColor);
            this.messageCallback = messageCallback;
        }

        @Override
        public void setPressed(TextView widget, boolean isPressed) {
            super.setPressed(widget, isPressed);
            if (ObjectUtils.isNotNull(this.messageCallback)) {
                this.messageCallback.onContentPressedChanged(isPressed);
            }
        }

        @Override
        public void release() {
            super.release();
            messageCallback = null;
        }
    }

}
