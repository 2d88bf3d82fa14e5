/*
 * Turns the room's protobuf payloads for the presenter's wish list and for a wished-for gift being
 * given into the plain models the UI reads. Each method parses first and only then copies field by
 * field, so a caller gets either a fully filled object or null, never a half-built one.
 */
package com.live.wishgift.net;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.live.wishgift.model.LiveGiveWishGift;
import com.live.wishgift.model.LiveWishGift;

import base.net.minisock.convert.CommonConverter;
import core.common.log.AppLog;

/** The wish list and a wished-for gift given, from their protobuf bytes; null when unreadable. */
public final class WishGiftConverter {

    /**
     * Holds only static conversions, so it is never instantiated.
     */
    private WishGiftConverter() {
    }

    public static LiveWishGift toWishGift(ByteString content) {
        try {
            PbLive.WishGift wishGift = PbLive.WishGift.parseFrom(content);
            LiveWishGift result = new LiveWishGift();
            // Items are copied in the message's order, and an empty repeated field still gives a
            // non-null, empty items list.
            for (PbLive.WishGiftItem pbItem : wishGift.getItemList()) {
                LiveWishGift.Item item = new LiveWishGift.Item();
                item.giftId = pbItem.getGiftId();
                item.image = pbItem.getImage();
                item.target = pbItem.getTarget();
                item.received = pbItem.getReceived();
                result.items.add(item);
            }
            return result;
        } catch (InvalidProtocolBufferException e) {
            // The failure is logged, and then null tells the caller to drop this payload.
            AppLog.logException(e);
            return null;
        }
    }

    public static LiveGiveWishGift toGiveWishGift(ByteString content) {
        try {
            PbLiveBroadcast.GiveWishGiftNty nty = PbLiveBroadcast.GiveWishGiftNty.parseFrom(content);
            LiveGiveWishGift result = new LiveGiveWishGift();
            // The sender goes through the shared user converter, so it matches user info built
            // elsewhere in the app.
            result.sender = CommonConverter.toUserInfo(nty.getSender());
            result.giftId = nty.getGiftId();
            result.count = nty.getCount();
            return result;
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
            return null;
        }
    }
}
