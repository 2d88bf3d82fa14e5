/*
 * Models a type 200 public chat line and is the parent of the barrage model. getSendableString
 * builds the styled line once and caches it. With no sender or no text it returns null and tries
 * again on the next call.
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

/**
 * Type 200: a line a user typed into the room's public chat, shown as "# nickname: text" with the
 * sender's level badge on the "#".
 */
public class PubChatModel extends BaseChatModel {
    @SerializedName("text")
    protected String content;

    public PubChatModel() {
        super();
        this.type = 200;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public SpannableString getSendableString(Context context) {
        if (mSendableMessage == null && getUser() != null && content != null) {
            String line = "# " + getUser().getNickname() + ": " + content;
            // Steps past "# ", the nickname and ": " to reach the text. For nickname "Ann" and
            // text "hi" the line is "# Ann: hi" and start is 7, so only "hi" is coloured.
            int start = getUser().getNickname().length() + 4;
            mSendableMessage = new SpannableString(line);
            mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                    start, line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Drawable level = LevelDrawables.getLevelDrawable(getUser().getLevel(), context);
            // An ImageSpan draws its drawable inside the drawable's bounds, so they are set to its
            // own size first.
            level.setBounds(0, 0, level.getIntrinsicWidth(), level.getIntrinsicHeight());
            // Covers index 0, the "#", so the level badge is drawn in its place.
            mSendableMessage.setSpan(new ImageSpan(level, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mSendableMessage;
    }
}
