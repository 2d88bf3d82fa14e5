/*
 * Chat-room like message (type 300) read from JSON that renders itself as styled text.
 * getSendableString fills a localized template with the "# "-prefixed nickname and the like
 * wording, and colours that wording. It puts a heart icon on the last "@" and the sender's level
 * badge on the first "#". The result is cached in mSendableMessage so later calls reuse it.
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
import com.zalmerio.android.ui.chatroom.widget.heartlike.HeartImageView;
import com.zalmerio.android.ui.user.level.LevelDrawables;

public class LikeChatModel extends BaseChatModel {

    @SerializedName("color")
    private String color;

    @SerializedName("liked")
    private boolean liked = false;

    /**
     * 点赞图片资源消息
     */
    @SerializedName("liked_image_id")
    private int likedImageId;

    public LikeChatModel() {
        super();
        // Sets the type code that ChatModelMaker uses to pick this class, so instances built in
        // code match parsed ones.
        this.type = 300;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikedImageId() {
        return likedImageId;
    }

    public void setLikedImageId(int likedImageId) {
        this.likedImageId = likedImageId;
    }

    @Override
    public SpannableString getSendableString(Context context) {
        // Built only once, so changes to the user, colour or image id after the first call do not
        // appear in the returned text.
        if (mSendableMessage == null) {
            String likeContent = context.getString(R.string.room_chat_message_like);
            String userLikeTips =
                    context.getString(R.string.message_user_like, "# " + getUser().getNickname(), likeContent);
            // Colours from the first occurrence of the like wording to the end of the text. For "#
            // Ann liked @" with the wording "liked", start is 6 and end is 13.
            int start = userLikeTips.indexOf(likeContent);
            int end = userLikeTips.length();
            mSendableMessage = new SpannableString(userLikeTips);
            mSendableMessage.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.pubchat_sys_text_content2)),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // HeartImageView is used here only to choose the heart drawable for this model. That
            // drawable is then sized to a square of the like-icon dimension.
            HeartImageView likeImageView = new HeartImageView(context);
            likeImageView.setHeartImage(this);
            Drawable likeDrawable = likeImageView.getDrawable();
            int heart = context.getResources().getDimensionPixelSize(R.dimen.room_public_chat_like_icon);
            likeDrawable.setBounds(0, 0, heart, heart);
            ImageSpan likeSpan = new ImageSpan(likeDrawable, ImageSpan.ALIGN_BASELINE);
            // lastIndexOf picks the final "@" in the formatted text for the heart.
            int likeIconIndex = userLikeTips.lastIndexOf("@");
            mSendableMessage.setSpan(likeSpan, likeIconIndex, likeIconIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            Drawable drawable = LevelDrawables.getLevelDrawable(getUser().getLevel(), context);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The first "#" gets the level badge, at its intrinsic size.
            int index = userLikeTips.indexOf("#");
            mSendableMessage.setSpan(span, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mSendableMessage;
    }

    @Override
    public String toString() {
        return "LikeChatModel [type = " + type + "', color = " + color + "]";

    }
}
