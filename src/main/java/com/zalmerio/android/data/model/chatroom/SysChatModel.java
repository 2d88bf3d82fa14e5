/*
 * Holds a system chat event parsed from JSON by Gson and turns it into styled display text. The
 * sysType code picks one of seven formatting branches in getSendableString. Each branch builds a
 * localized string from resources, filled with the user's nickname or level, the content field or
 * another resource string. It then colors part of that string, and for join and follow it also
 * replaces the first '#' with a level icon. The result is cached in the inherited
 * mSendableMessage, so the first successful call fixes the text for the life of the object.
 */
package com.zalmerio.android.data.model.chatroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.user.level.LevelDrawables;

/**
 * The Class SysChatModel.
 */
public class SysChatModel extends BaseChatModel {

    // system notice
    public static final int TYPE_ANNOUNCE = 101;

    // follow notice
    public static final int TYPE_FOLLOW = 102;

    // banned
    public static final int TYPE_BANNED = 103;

    // user join
    public static final int TYPE_JOIN = 104;

    // host leave
    public static final int TYPE_HOST_LEAVE = 105;

    // host back
    public static final int TYPE_HOST_BACK = 106;

    /**
     * Unlike the 101–106 run, this code is 222; getSendableString formats it from the user's
     * nickname and level.
     */
    public static final int TYPE_USER_UPGRADE = 222;

    /**
     * The sys_type.
     */
    @SerializedName("sys_type")
    private int sysType;

    /**
     * The text.
     */
    @SerializedName("text")
    protected String content;

    /**
     * Instantiates a new sys model.
     */
    public SysChatModel() {
        super();
        // Tags the model with base type 100; the finer kind of system event is carried separately
        // in sysType.
        type = 100;
    }

    /**
     * Gets the sys_type.
     *
     * @return the sys_type
     */
    public int getSysType() {
        return sysType;
    }

    /**
     * Sets the sys_type.
     *
     * @param type the new sys_type
     */
    public void setSysType(int type) {
        // Changing sysType after getSendableString has built its text has no effect on the cached
        // result.
        this.sysType = type;
    }

    /**
     * Gets the text.
     *
     * @return the text
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the text.
     *
     * @param content the new text
     */
    public void setContent(String content) {
        // Only the TYPE_ANNOUNCE branch and toString read content, and a change after the text is
        // cached is not reflected.
        this.content = content;
    }

    /**
     * For join, follow, upgrade and banned, getUser() must return a user with a non-null nickname,
     * since those branches dereference it directly.
     */
    @Override
    public SpannableString getSendableString(Context context) {
        // The text is built once and reused, so later calls ignore the context passed in.
        if (mSendableMessage == null) {
            // A sysType matching no case leaves the field null, so the method returns null.
            switch (sysType) {
                case TYPE_JOIN: {
                    // The leading '#' is a placeholder that the level icon replaces further down.
                    String displayName = "# " + getUser().getNickname();
                    String msg_join = context.getString(R.string.message_sys_join, displayName);
                    // The offset equals the length of "# " plus the nickname, so the nickname
                    // "Ann" gives 5. Coloring then runs from index 5 to the end of the formatted
                    // string.
                    int start = getUser().getNickname().length() + 2;
                    int summaryLength = msg_join.length();

                    mSendableMessage = new SpannableString(msg_join);
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                            start,
                            summaryLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Add icon
                    Drawable d = LevelDrawables.getLevelDrawable(getUser().getLevel(), context);
                    // ImageSpan draws the drawable within its bounds, so without setBounds the
                    // icon would have no size.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                    int pos = msg_join.indexOf("#");
                    // The span covers only the single '#' character, which is drawn as the icon in
                    // place of the text.
                    mSendableMessage.setSpan(span, pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
                // Same steps as TYPE_JOIN, with the follow template in place of the join one.
                case TYPE_FOLLOW: {
                    String displayName = "# " + getUser().getNickname();
                    String msg_follow = context.getString(R.string.message_sys_follow, displayName);

                    int start = getUser().getNickname().length() + 2;
                    int summaryLength = msg_follow.length();

                    mSendableMessage = new SpannableString(msg_follow);
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                            start,
                            summaryLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Add icon
                    Drawable d = LevelDrawables.getLevelDrawable(getUser().getLevel(), context);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                    int pos = msg_follow.indexOf("#");
                    mSendableMessage.setSpan(span, pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
                case TYPE_ANNOUNCE: {
                    String displayName = content;
                    String msg_sys_announce = context.getString(R.string.message_sys_announce, displayName);

                    // The code finds where content landed in the template and colors just that
                    // part. A null content throws here, because indexOf does not accept null.
                    int start = msg_sys_announce.indexOf(displayName);
                    // The end is one past the last character, so content "Hi" found at index 7
                    // gives the span 7 to 9.
                    int summaryLength = start + displayName.length();

                    mSendableMessage = new SpannableString(msg_sys_announce);
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content)),
                            start,
                            summaryLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case TYPE_HOST_LEAVE: {
                    // Host leave and host back reuse the announce template, filled with a fixed
                    // resource string instead of content.
                    String displayName = context.getString(R.string.message_sys_leave);
                    String msg_sys_announce = context.getString(R.string.message_sys_announce, displayName);

                    int start = msg_sys_announce.indexOf(displayName);
                    int summaryLength = start + displayName.length();

                    mSendableMessage = new SpannableString(msg_sys_announce);
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content)),
                            start,
                            summaryLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case TYPE_HOST_BACK: {
                    String displayName = context.getString(R.string.message_sys_back);
                    String msg_sys_announce = context.getString(R.string.message_sys_announce, displayName);

                    int start = msg_sys_announce.indexOf(displayName);
                    int summaryLength = start + displayName.length();

                    mSendableMessage = new SpannableString(msg_sys_announce);
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content)),
                            start,
                            summaryLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case TYPE_USER_UPGRADE: {
                    String userNick = getUser().getNickname();
                    int level = getUser().getLevel();
                    // Passing the nickname and the level as format arguments. Below, +2 skips the
                    // first colon and the character after it, so a colon at index 10 starts the
                    // color at 12, and a string with no colon gives -1 + 2 = 1.
                    String msg_sys_level_up = context.getString(R.string.message_user_upgrade, userNick, level);

                    // Spannable
                    mSendableMessage = new SpannableString(msg_sys_level_up);

                    // position of the first colon
                    int nickStartSymbol = msg_sys_level_up.indexOf(":");

                    // color the text after the colon
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                            nickStartSymbol + 2,
                            msg_sys_level_up.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case TYPE_BANNED: {
                    String bannedNick = getUser().getNickname();
                    String msg_sys_banned = context.getString(R.string.message_sys_banned, bannedNick);
                    // The banned message is built first and then placed inside the announce
                    // template, so the colored range covers the whole inner message.
                    String msg_sys_announce = context.getString(R.string.message_sys_announce, msg_sys_banned);

                    int start = msg_sys_announce.indexOf(msg_sys_banned);
                    int summaryLength = start + msg_sys_banned.length();

                    mSendableMessage = new SpannableString(msg_sys_announce);
                    mSendableMessage.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content)),
                            start,
                            summaryLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        // The field is returned as stored, so every caller receives the same cached
        // SpannableString instance.
        return mSendableMessage;
    }

    @Override
    public String toString() {
        // Also includes the base class's toString, so the output shows both levels of the model.
        return "SysChatModel [" + "type = " + this.type + "', text = " + this.content + "', sys_type = " + this.sysType
                + "', base = " + super.toString() + "']";
    }

}
