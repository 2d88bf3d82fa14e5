package com.live.common.old.bean;

import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.LiveGiftEntity;
import base.syncbox.model.live.gift.LiveMagicGiftEntity;
import base.syncbox.model.live.msg.LiveMsgEntity;

import com.live.common.old.bean.gift.GiftBitmapData;

/**
 * One gift on the room's gift tracks: its message (sender, gift), its effect (content: a
 * GiftBitmapData or a LiveMagicGiftEntity, or null), and its combo: how far the shown count has
 * gone (currentCombo) of the count the sends reached (totalCombo).
 */
public class GiftContentWrapper {

    /** the key of the queue it waits in (GiftQueue.buildKey: sender and gift) */
    public String queueKey;
    public long giftId;
    public long senderUid;
    public String senderName;
    public String giftImage;
    /** the highest combo the sends told */
    public int combo;
    /** gifts in each send */
    public int count = 1;
    public long time;
    public final Object content;
    public final LiveMsgEntity msg;

    private int currentCombo;
    private boolean invokeFromAddGift;
    private GiftInfo giftInfo;
    private GiftInfo giftUpper;

    private GiftContentWrapper(LiveMsgEntity msg, Object content) {
        this.msg = msg;
        this.content = content;
        if (msg != null) {
            senderUid = msg.senderUid;
            senderName = msg.fromName;
            if (msg.content instanceof LiveGiftEntity) {
                LiveGiftEntity gift = (LiveGiftEntity) msg.content;
                giftId = gift.giftId;
                giftImage = gift.giftInfo != null && gift.giftInfo.image != null ? gift.giftInfo.image : gift.giftImage;
                time = gift.time;
                if (senderName == null) {
                    senderName = gift.senderName;
                }
            }
        }
    }

    public static GiftContentWrapper create(LiveMsgEntity msg, Object giftAnimEffect) {
        return new GiftContentWrapper(msg, giftAnimEffect);
    }

    public void setIndex(String index) {
        queueKey = index;
    }

    /** An effect that can play: a loaded effect or drawn gift, or a magic face on the device. */
    public boolean hasEffect() {
        if (content instanceof GiftBitmapData) {
            return ((GiftBitmapData) content).hasEffect();
        }
        return content instanceof LiveMagicGiftEntity && ((LiveMagicGiftEntity) content).isValid();
    }

    /** A gift big enough to play an effect across the room. */
    public boolean isBigGift() {
        return content != null;
    }

    public boolean isComboGift() {
        return combo > 1;
    }

    public int getTotalCombo() {
        return combo;
    }

    public int getCurrentCombo() {
        return currentCombo;
    }

    /** The shown count moves one on without showing it. */
    public void skipCombo() {
        if (currentCombo < combo) {
            currentCombo++;
        }
    }

    public boolean hasNextCombo() {
        return currentCombo < combo;
    }

    /** The shown count moves to the next combo; returns it. */
    public int nextCombo() {
        skipCombo();
        return currentCombo;
    }

    /** The same sender's same gift. */
    public boolean isSameGift(LiveMsgEntity other) {
        if (other == null || !(other.content instanceof LiveGiftEntity)) {
            return false;
        }
        return other.senderUid == senderUid && ((LiveGiftEntity) other.content).giftId == giftId;
    }

    /** A send of the run reached that combo, of count gifts each. */
    public void updateCombo(int newCombo, int newCount) {
        combo = Math.max(combo, Math.max(1, newCombo));
        count = Math.max(1, newCount);
    }

    /** An effect gift plays once, whatever its combo; its count is shown. */
    public void updateEffectCombo(int newCombo, int newCount) {
        updateCombo(1, newCount);
        if (newCombo > 1) {
            currentCombo = 0;
        }
    }

    public boolean isInvokeFromAddGift() {
        return invokeFromAddGift;
    }

    public void setInvokeFromAddGift(boolean invokeFromAddGift) {
        this.invokeFromAddGift = invokeFromAddGift;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public GiftInfo getGiftUpper() {
        return giftUpper;
    }

    public void setGiftUpper(GiftInfo giftUpper) {
        this.giftUpper = giftUpper;
    }

    /** Drops a drawn gift's picture. */
    public void release() {
        if (content instanceof GiftBitmapData) {
            ((GiftBitmapData) content).bitmap = null;
        }
    }

    @Override
    public String toString() {
        return "GiftContentWrapper{key=" + queueKey + ", giftId=" + giftId + ", sender=" + senderUid
                + ", combo=" + currentCombo + "/" + combo + ", effect=" + content + '}';
    }
}
