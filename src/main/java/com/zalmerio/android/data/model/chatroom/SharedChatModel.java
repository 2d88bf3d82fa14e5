/*
 * Chat-room share message (type 500) that renders itself as styled text. getSendableString maps
 * the platform code to an icon drawable, then picks one of four localized templates. The choice
 * depends on whether a platform icon exists and whether experience was gained; when it was, the
 * experience count is inserted. The text after the nickname is coloured, the platform icon goes on
 * the last "@" when there is one, the level badge goes on the first "#", and the result is cached
 * in mSendableMessage.
 */
package com.zalmerio.android.data.model.chatroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.user.level.LevelDrawables;

public class SharedChatModel extends BaseChatModel {

    /**
     * 1 FB
     * 2 Twitter
     * 3 Instagram
     * 5 Line
     * 6 Messenger
     * 7 Bbm
     * 8 Whatsapp
     */

    @SerializedName(value = "platform")
    private int platform;

    @SerializedName(value = "exp")
    private boolean gained;//是否获得经验

    @SerializedName(value = "counts")
    private int experience;    //经验值

    /**
     * Stored and exposed by isShowShare; getSendableString does not read it.
     */
    @SerializedName(value = "show_share")
    private boolean isShowShare;

    public SharedChatModel() {
        super();
        // Matches the code that ChatModelMaker maps to this class.
        this.type = 500;

    }

    @Override
    public SpannableString getSendableString(Context context) {
        // Built only once, so later changes to platform, gained or experience do not alter the
        // returned text.
        if (mSendableMessage == null) {
            String sharedContent;
            Drawable drawable;
            switch (platform) {
                case 1: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_facebook);
                    break;
                }
                case 2: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_twitter);
                    break;
                }
                case 3: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_instagram);
                    break;
                }
                case 5: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_line);
                    break;
                }
                case 6: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_messenger);
                    break;
                }
                case 7: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_bbm);
                    break;
                }
                case 8: {
                    drawable = context.getResources().getDrawable(R.drawable.live_msg_share_whatsapp);
                    break;
                }

                // Any code not listed, including 4 and the default 0 when "platform" is absent,
                // leaves no icon and selects the templates without a platform.
                default: {
                    drawable = null;
                    break;
                }
            }
            if (drawable != null) {
                if (gained) {
                    sharedContent = context.getString(R.string.message_sys_share, "# " + getUser().getNickname(),
                            experience + "");
                } else {
                    sharedContent = context
                            .getString(R.string.message_sys_share_no, "# " + getUser().getNickname());
                }
                mSendableMessage = new SpannableString(sharedContent);
                // Colouring starts right after the "# " + nickname prefix, which assumes the
                // template begins with it. For nickname "Ann" it starts at 5 and runs to the end
                // of the text.
                mSendableMessage.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                        getUser().getNickname().length() + 2, sharedContent.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                int lastIndex = sharedContent.lastIndexOf("@");
                // The platform icon is drawn as a square of the same dimension used for the like
                // heart, not at its intrinsic size.
                int heart = context.getResources().getDimensionPixelSize(R.dimen.room_public_chat_like_icon);
                drawable.setBounds(0, 0, heart, heart);
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                mSendableMessage.setSpan(span, lastIndex, lastIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                if (gained) {
                    sharedContent = context.getString(R.string.message_sys_share_without_platform,
                            "# " + getUser().getNickname(), experience + "");
                } else {
                    sharedContent = context
                            .getString(R.string.message_sys_share_no_without_platform,
                                    "# " + getUser().getNickname());
                }
                mSendableMessage = new SpannableString(sharedContent);
                // Same colouring rule as the platform branch, but no "@" icon is placed here.
                mSendableMessage.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                        getUser().getNickname().length() + 2, sharedContent.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            Drawable levelDrawable = LevelDrawables.getLevelDrawable(getUser().getLevel(), context);
            levelDrawable.setBounds(0, 0, levelDrawable.getIntrinsicWidth(), levelDrawable.getIntrinsicHeight());
            ImageSpan levelImageSpan = new ImageSpan(levelDrawable, ImageSpan.ALIGN_BASELINE);
            // The first "#" is taken to be the one prefixed to the nickname, and it gets the level
            // badge.
            int levelIconIndex = sharedContent.indexOf("#");
            mSendableMessage.setSpan(levelImageSpan, levelIconIndex, levelIconIndex + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mSendableMessage;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * Sets gained, which chooses the experience templates; despite its name it returns nothing.
     */
    public void isGained(boolean isGained) {
        this.gained = isGained;
    }

    /**
     * experience is shown only when gained is true.
     */
    public void setExperience(int experience) {
        this.experience = experience;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
    }
}
