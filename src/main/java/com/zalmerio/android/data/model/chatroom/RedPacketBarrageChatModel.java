/*
 * Red-packet barrage message that renders itself as styled chat text. getSendableString formats
 * the content through ContentFormatter and fills a localized template with the "# "-prefixed
 * nickname and that content. It colours the inserted content, puts the level badge on the
 * nickname's "#" and an icon from getImageSpan on the last "@", then caches the result in
 * mSendableMessage. The icon depends on barrageType and the host flag.
 */
package com.zalmerio.android.data.model.chatroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.zalmerio.android.R;
import com.zalmerio.android.function.content.format.ContentFormatter;
import com.zalmerio.android.ui.user.level.LevelDrawables;

public class RedPacketBarrageChatModel extends BarrageChatModel {

    private static final String TAG = RedPacketBarrageChatModel.class.getSimpleName();

    /**
     * Stored and exposed only through its getter and setter; rendering does not read it.
     */
    private int redPacketCounts;
    /**
     * Selects the moon icon instead of the ruby icon when barrageType is not 3.
     */
    private boolean isHost;

    /**
     * barrageType comes from this argument, not from JSON, and drives the icon choice in
     * getImageSpan.
     */
    public RedPacketBarrageChatModel(int barrageType) {
        super();
        this.barrageType = barrageType;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    @Override
    public SpannableString getSendableString(Context context) {
        if (mSendableMessage == null) {
            String adcChatTips;
            ContentFormatter formatter = ContentFormatter.getInstance();
            // A null result falls back to the raw content, which is then inserted and measured
            // instead.
            String formatContent = formatter.format(content);
            if (formatContent == null) {
                formatContent = content;
            }
            adcChatTips = context.getString(R.string.message_adc_chat, "# " + getUser().getNickname(), formatContent);
            // This assumes the template starts with "# " + nickname followed by two more
            // characters. For nickname "Ann", start = 3 + 4 = 7. The end uses the formatted content
            // length, so the coloured range is sized to the text actually inserted.
            int start = getUser().getNickname().length() + 4;
            int end = start + formatContent.length();
            mSendableMessage = new SpannableString(adcChatTips);

            mSendableMessage.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)), start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Drawable levelDrawable = LevelDrawables.getLevelDrawable(getUser().getLevel(), context);
            levelDrawable.setBounds(0, 0, levelDrawable.getIntrinsicWidth(), levelDrawable.getIntrinsicHeight());
            ImageSpan levelImageSpan = new ImageSpan(levelDrawable, ImageSpan.ALIGN_BASELINE);
            // The level badge goes on the "#" marker placed before the nickname.
            int levelIconIndex = adcChatTips.indexOf("# " + getUser().getNickname());
            mSendableMessage.setSpan(levelImageSpan, levelIconIndex, levelIconIndex + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // lastIndexOf picks the final "@" in the formatted text for the barrage icon.
            int uiBarrageIconIndex = adcChatTips.lastIndexOf("@");
            mSendableMessage
                    .setSpan(getImageSpan(context), uiBarrageIconIndex, uiBarrageIconIndex + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mSendableMessage;
    }

    /**
     * Builds the barrage icon at its intrinsic size. barrageType 3 takes precedence over the host
     * flag, so a host with type 3 still gets the bag icon. Each call returns a new ImageSpan.
     */
    public ImageSpan getImageSpan(Context context) {
        Drawable drawable;
        if (barrageType == 3) {
            drawable = context.getResources().getDrawable(R.drawable.live_message_bag);
        } else if (isHost()) {
            drawable = context.getResources().getDrawable(R.drawable.live_message_moon);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.live_message_ruby);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
    }

    public int getRedPacketCounts() {
        return redPacketCounts;
    }

    public void setRedPacketCounts(int redPacketCounts) {
        this.redPacketCounts = redPacketCounts;
    }
}
