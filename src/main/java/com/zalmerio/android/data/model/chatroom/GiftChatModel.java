/*
 * Models a type 400 gift message as Gson reads it, plus an animation object that is set later. The
 * chat line is built from the sender's nickname and the gift name on first request, then cached.
 * clone gives a shallow copy with that cached line cleared.
 */
package com.zalmerio.android.data.model.chatroom;

import android.content.Context;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.R;
import com.zalmerio.android.data.model.gift.GiftModel;

/**
 * Type 400: a gift sent in the room, count copies at once; sequence numbers the copies of a combo.
 * A gift with a full-screen effect carries the effect's animation once it is ready.
 */
public class GiftChatModel extends BaseChatModel implements Cloneable {
    @SerializedName("gift")
    private GiftModel gift;
    /**
     * Stays 1 when the JSON has no count, because Gson runs the no-arg constructor and its field
     * initializers.
     */
    @SerializedName("count")
    private int count = 1;
    @SerializedName("sequence")
    private int sequence;

    /**
     * Transient, so Gson and Java serialization both skip it and a deserialized message starts
     * with no effect.
     */
    private transient Object giftAnimEffect;

    public GiftChatModel() {
        super();
        this.type = 400;
    }

    public GiftModel getGift() {
        return gift;
    }

    public void setGift(GiftModel gift) {
        this.gift = gift;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public Object getGiftAnimEffect() {
        return giftAnimEffect;
    }

    public void setGiftAnimEffect(Object giftAnimEffect) {
        this.giftAnimEffect = giftAnimEffect;
    }

    @Override
    public GiftChatModel clone() {
        try {
            GiftChatModel copy = (GiftChatModel) super.clone();
            // super.clone shares the gift, the user and the effect with the original. Only the
            // cached line is dropped, so the copy builds its own on first use.
            copy.mSendableMessage = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public SpannableString getSendableString(Context context) {
        // Built only once both the sender and the gift are set. Until then null is returned, and
        // the next call tries again.
        if (mSendableMessage == null && getUser() != null && gift != null) {
            mSendableMessage = new SpannableString(context.getString(R.string.message_gift_send,
                    "# " + getUser().getNickname(), gift.getName()));
        }
        return mSendableMessage;
    }
}
