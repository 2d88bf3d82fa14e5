/*
 * Static helpers for the live-room gift panel that turn a chosen recipient into target flags on a
 * GiftInfo, header views, a contribution-list callback, or a backpack-item send. The recipient is
 * given as an int sendTo plus an object whose runtime type must match it: 1 needs a LinkMicUser, 2
 * a UserInfo and 3 a PkMember. These are checked with instanceof, so a mismatched object yields -1
 * or false rather than an exception. Backpack sends build a protobuf payload from a room identity
 * and hand it to GoodsApi.useGoods, with buildGiftInfo copying a backpack config into a fresh
 * GiftInfo. The link-mic helpers read LiveLinkState.INSTANCE.myUid() on each call.
 */
package com.live.bottommenu.giftpanel.util;

import android.util.LongSparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.AssertUtils;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.linkmic.LinkMicMember;
import base.syncbox.model.live.pk.PkMember;

import com.google.protobuf.ByteString;
import com.live.bottommenu.giftpanel.LiveGiftPanelImpl;
import com.live.gift.LiveGiftBizHelper;
import com.live.linkmic.model.LinkMicUser;
import com.live.service.LiveRoomService;
import com.live.service.LiveLinkState;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.vo.goods.BackPackGiftConfig;

import lib.image.loader.ImageLoader;
import core.net.live.room.RoomSessionUtils;
import data.biz.api.goods.GoodsApi;
import core.common.stat.report.StatHelper;

import app.res.R;

import java.util.List;

import widget.ui.view.utils.TextViewUtils;

public final class LiveGiftpanelUtil {

    /**
     * The SEND_TARGET_* values are result codes from getSendTarget, not the sendTo input codes.
     * Input 1 maps to SEND_TARGET_LINK_MIC (3) and input 2 to SEND_TARGET_OPPOSITE (1); no
     * constant has the value 2.
     */
    public static final int SEND_TARGET_DEFAULT = 0;
    public static final int SEND_TARGET_OPPOSITE = 1;
    public static final int SEND_TARGET_LINK_MIC = 3;
    public static final int SEND_TARGET_MY_ASSISTANT = 4;
    public static final int SEND_TARGET_OPPOSITE_ASSISTANT = 5;

    /**
     * Not instantiable; every member is static.
     */
    private LiveGiftpanelUtil() {
    }

    /**
     * Returns null when the item or its backpack config is null. Otherwise it returns a new
     * GiftInfo holding only the effect, id, image and exp from the config, so the target fields
     * keep their defaults until the caller sets them.
     */
    private static GiftInfo buildGiftInfo(@Nullable GoodsItem bpItem) {
        if (ObjectUtils.isNotNull(bpItem)) {
            BackPackGiftConfig bpGift = bpItem.getBackPackGiftConfig();
            if (ObjectUtils.isNotNull(bpGift)) {
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setEffect(bpGift.effect, bpGift.effectMD5, bpGift.mp4Url, bpGift.mp4Md5);
                giftInfo.giftId = bpGift.giftId;
                giftInfo.image = bpGift.image;
                giftInfo.exp = bpGift.exp;
                return giftInfo;
            }
        }
        return null;
    }

    /**
     * Appends every non-null member of linkingMap to linkingUsers, in the map's index order,
     * skipping the member whose uid equals LiveLinkState's own uid. Returns the list position
     * where myUid landed, or -1 if it was not added. Example: values with uids 7, 9 (the state
     * uid) and 5, with myUid 5, add 7 then 5 and return 1. The list is appended to, not cleared,
     * so the index also counts entries already in it.
     */
    public static int getMicLinkedUsers(long myUid, @Nullable LongSparseArray<LinkMicMember> linkingMap, @NonNull List<LinkMicMember> linkingUsers) {
        AssertUtils.assertNotNull(linkingUsers);

        long uId = LiveLinkState.INSTANCE.myUid();

        int myIndex = -1;
        if (ObjectUtils.isNotNull(linkingMap) && linkingMap.size() > 0) {
            for (int i = 0, size = linkingMap.size(); i < size; i++) {
                LinkMicMember linkingUser = linkingMap.valueAt(i);
                if (ObjectUtils.isNotNull(linkingUser)) {
                    long linkSessionId = linkingUser.getUid();
                    if (linkSessionId != uId) {
                        if (linkSessionId == myUid) {
                            // The size is read before the add, so it is the index of the element
                            // about to be appended.
                            myIndex = linkingUsers.size();
                        }
                        linkingUsers.add(linkingUser);
                    }
                }
            }
        }
        return myIndex;
    }

    /**
     * Only when the user is non-null, the state's own uid is valid and the user is not that uid
     * does this mark giftInfo as a link-mic, same-side send and return SEND_TARGET_LINK_MIC. In
     * every other case it returns -1 and leaves giftInfo untouched.
     */
    public static int getSendTarget(@Nullable LinkMicMember sytaToUser, @NonNull GiftInfo giftInfo) {
        if (ObjectUtils.isNotNull(sytaToUser)) {
            long uid = LiveLinkState.INSTANCE.myUid();
            if (!ObjectUtils.isInvalidId(uid)) {
                if (sytaToUser.getUid() != uid) {
                    giftInfo.targetUid = sytaToUser.getUid();
                    giftInfo.sytaTo = true;
                    giftInfo.toOpposite = false;
                    return SEND_TARGET_LINK_MIC;
                }
            }
        }
        return -1;
    }

    // sendTo: 0 = everyone, 1 = link-mic user, 2 = opposite host, 3 = PK member
    public static boolean setupLinkUserViews(int sendTo, @Nullable Object sendToObj, MicoImageView mPbTarget, TextView mTvTarget) {
        // Views change only when sendTo is 1, 2 or 3 and sendToObj has the matching type. The
        // title is then formatted with the display name and the avatar is loaded at mid avatar
        // size. For 0, any other code or a type mismatch, both views keep their content and false
        // is returned.
        String userAvatar = "", userName = "";
        boolean parse = false;

        switch (sendTo) {
            case 1:
                if (sendToObj instanceof LinkMicUser) {
                    LinkMicUser linkingUser = (LinkMicUser) sendToObj;
                    userAvatar = linkingUser.getAvatar();
                    userName = linkingUser.getDisplayName();
                    parse = true;
                }
                break;
            case 2:
                if (sendToObj instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) sendToObj;
                    userAvatar = userInfo.getAvatar();
                    userName = userInfo.getDisplayName();
                    parse = true;
                }
                break;
            case 3:
                if (sendToObj instanceof PkMember) {

                    PkMember pkMember = (PkMember) sendToObj;

                    userAvatar = pkMember.getAvatar();
                    userName = pkMember.getDisplayName();
                    parse = true;
                }
                break;
            default:
                break;
        }

        if (parse) {
            TextViewUtils.setText(mTvTarget, ResourceUtils.formatString(R.string.string_send_gift_to_link_user_title,
                    userName));
            ImageLoader.loadImage(userAvatar, ImageSourceType.AVATAR_MID, mPbTarget);
        }

        return parse;
    }

    /**
     * The target uid is resolved through LiveGiftPanelImpl.Factory. When it is valid, the callback
     * learns whether the target is in a PK and whether it is a host: 1 gives (false, false), 2
     * gives (true, true) and 3 gives (true, isOpposite). Any other sendTo returns false with no
     * callback. A null callback still yields true when the uid is valid.
     */
    public static boolean showLinkUserContributionList(int sendTo, @Nullable Object sendToObj, @Nullable LiveGiftPanelImpl.Callback callback) {
        long targetUid = LiveGiftPanelImpl.Factory.getSend2TargetUid(sendTo, sendToObj);
        if (!ObjectUtils.isInvalidId(targetUid)) {
            boolean isPK = false;
            boolean isHost = false;
            switch (sendTo) {
                case 1:
                    break;
                case 2:
                    isPK = true;
                    isHost = true;
                    break;
                case 3:
                    isPK = true;
                    if (sendToObj instanceof PkMember) {
                        PkMember pkMember = (PkMember) sendToObj;
                        if (pkMember.isOpposite) {
                            isHost = true;
                        }
                    }
                    break;
                default:
                    return false;
            }

            if (ObjectUtils.isNotNull(callback)) {
                callback.onMenuContributionListLinkUser(isPK, isHost, targetUid);
            }
            return true;
        }
        return false;
    }

    // sendTo: 0 = everyone, 1 = link-mic user, 2 = opposite host, 3 = PK member; returns a SEND_TARGET_* value or -1
    public static int getSendTarget(int sendTo, @Nullable Object sendToObj, @NonNull GiftInfo giftInfo) {
        // Stays -1 for an unknown sendTo or a type mismatch. Example: sendTo 3 with a PkMember
        // whose isOpposite is true gives SEND_TARGET_OPPOSITE_ASSISTANT (5), copies the member's
        // uid to targetUid, and sets sytaTo false and toOpposite true.
        int resultSendTo = -1;

        switch (sendTo) {
            case SEND_TARGET_DEFAULT:
                // Sending to everyone leaves targetUid as it was; the flag step below sets both
                // sytaTo and toOpposite to false.
                resultSendTo = SEND_TARGET_DEFAULT;
                break;
            case 1:
                if (sendToObj instanceof LinkMicUser) {
                    LinkMicUser linkingUser = (LinkMicUser) sendToObj;
                    resultSendTo = SEND_TARGET_LINK_MIC;
                    giftInfo.targetUid = linkingUser.getUid();
                }
                break;
            case 2:
                if (sendToObj instanceof UserInfo) {
                    UserInfo user = (UserInfo) sendToObj;
                    resultSendTo = SEND_TARGET_OPPOSITE;
                    giftInfo.targetUid = user.getUid();
                }
                break;
            case 3:
                if (sendToObj instanceof PkMember) {

                    PkMember pkMember = (PkMember) sendToObj;
                    resultSendTo = pkMember.isOpposite ? SEND_TARGET_OPPOSITE_ASSISTANT : SEND_TARGET_MY_ASSISTANT;
                    giftInfo.targetUid = pkMember.getUid();
                }
                break;
            default:
                break;
        }

        // The flags are written only when a target matched. With -1, giftInfo keeps its previous
        // sytaTo and toOpposite values.
        if (resultSendTo != -1) {
            giftInfo.sytaTo = resultSendTo == SEND_TARGET_LINK_MIC;
            giftInfo.toOpposite = resultSendTo == SEND_TARGET_OPPOSITE
                    || resultSendTo == SEND_TARGET_OPPOSITE_ASSISTANT;
        }

        return resultSendTo;
    }

    /**
     * Builds a LiveFreeGiftSend with send count and comb of 1, marked same-room unless
     * isOppositeRoom. The receiver uin is set only for a targeted send, so a send to all carries
     * none. The serialized bytes go to GoodsApi.useGoods together with the item's goods id and the
     * arguments 3 and 1.
     */
    private static void onBaggageSendFreeGift(boolean isOppositeRoom, boolean isToAll, long uid, Object context,
                                              GoodsItem baggageItem, @NonNull RoomIdentityEntity entity) {
        PbLive.LiveFreeGiftSend.Builder builder = PbLive.LiveFreeGiftSend.newBuilder();

        builder.setRoomSession(RoomSessionUtils.buildRoomSession(entity));
        builder.setSendCount(1);
        builder.setComb(1);
        builder.setIsSameRoom(!isOppositeRoom);
        if (!isToAll) {
            builder.setUin(uid);
        }

        ByteString payload = builder.build().toByteString();
        int bizType = 3;
        GoodsApi.useGoods(context, baggageItem.getGoodsId(), bizType, 1, payload);
    }

    /**
     * This link-mic overload takes the room identity from LiveLinkState rather than from the gift
     * helper. A null sytaToUser returns false before any lookup.
     */
    public static boolean onBaggageSendGift(@NonNull Object context, @Nullable LinkMicMember sytaToUser, @NonNull GoodsItem baggageItem) {
        if (ObjectUtils.isNotNull(sytaToUser)) {
            RoomIdentityEntity entity = LiveLinkState.INSTANCE.getRoomIdentity();
            // Kind 12 items go out as a free-gift payload carrying the receiver's uid. Every kind
            // needs a room entity, and other kinds also a backpack config, or nothing is sent and
            // false is returned.
            if (ObjectUtils.isNotNull(entity) && baggageItem.getGoodsId().kind == 12) {
                // Unlike onBaggageSendFreeGift, this builder never calls setIsSameRoom, so that
                // field keeps the builder's default.
                PbLive.LiveFreeGiftSend.Builder builder = PbLive.LiveFreeGiftSend.newBuilder();
                builder.setRoomSession(RoomSessionUtils.buildRoomSession(entity));
                builder.setSendCount(1);
                builder.setComb(1);
                builder.setUin(sytaToUser.getUid());
                GoodsApi.useGoods(context, baggageItem.getGoodsId(), 3, 1, builder.build().toByteString());
                return true;
            }

            if (ObjectUtils.isNotNull(entity)) {
                GiftInfo giftInfo = buildGiftInfo(baggageItem);
                if (ObjectUtils.isNotNull(giftInfo)) {
                    // These flags match getSendTarget's link-mic case, so buildGiftSend sees a
                    // link-mic target on this side.
                    giftInfo.sytaTo = true;
                    giftInfo.toOpposite = false;
                    giftInfo.targetUid = sytaToUser.getUid();
                    // buildGiftSend gets the same 0, 1, false and empty-string arguments as in the
                    // general overload.
                    ByteString payload = RoomSessionUtils.buildGiftSend(entity, giftInfo, 0, 1, false, "").toByteString();
                    int bizType = 3;
                    GoodsApi.useGoods(context, baggageItem.getGoodsId(), bizType, 1, payload);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when a payload has been handed to GoodsApi.useGoods. A sendTo whose object type
     * does not match is rejected.
     */
    public static boolean onBaggageSendGift(@NonNull Object context, int sendTo,
                                            @Nullable Object presentUser, @NonNull GoodsItem baggageItem,
                                            boolean isFreeGift) {

        // Stays zero unless a targeted case matches. The send-to-all path never sets it and relies
        // on isSendToAll instead of a valid id.
        long targetUid = 0;
        boolean canSend = false;
        boolean isSytaTo = false;
        boolean isSendOpposite = false;

        switch (sendTo) {
            case SEND_TARGET_DEFAULT: {
                canSend = true;
            }
            break;
            case 1:
                if (presentUser instanceof LinkMicUser) {
                    canSend = true;
                    isSytaTo = true;
                    LinkMicUser linkingUser = (LinkMicUser) presentUser;
                    targetUid = linkingUser.getUid();
                }
                break;
            case 2:
                if (presentUser instanceof UserInfo) {
                    canSend = true;
                    isSendOpposite = true;
                    UserInfo userInfo = (UserInfo) presentUser;
                    targetUid = userInfo.getUid();
                }
                break;
            case 3:
                if (presentUser instanceof PkMember) {
                    canSend = true;
                    PkMember pkMember = (PkMember) presentUser;
                    isSendOpposite = pkMember.isOpposite;
                    targetUid = pkMember.getUid();
                }
                break;
            default:
                break;
        }


        boolean isSendToAll = sendTo == SEND_TARGET_DEFAULT;

        // A targeted send needs a matching object type and a valid uid; a send to all needs only
        // sendTo 0. Example: sendTo 3 with a PkMember whose isOpposite is true and whose uid is
        // valid asks the gift helper for the opposite room's identity.
        if (canSend && (isSendToAll || !ObjectUtils.isInvalidId(targetUid))) {
            RoomIdentityEntity entity = null;
            // With no gift helper, the entity stays null and the method returns false without
            // recording the stat event.
            LiveGiftBizHelper liveGiftHelper = LiveRoomService.INSTANCE.getLiveGiftHelper();
            if (liveGiftHelper != null) {
                entity = liveGiftHelper.getRoomIdentity(isSendOpposite);
            }

            if (ObjectUtils.isNotNull(entity)) {
                // The event is counted as soon as an entity exists, before it is known whether a
                // non-free item has a config. A false return can still follow it.
                StatHelper.onEvent(StatHelper.BAGGAGE_SEND_GIFT);

                // Free gifts skip buildGiftInfo, so they need no backpack config.
                if (isFreeGift) {
                    onBaggageSendFreeGift(isSendOpposite, isSendToAll, targetUid, context, baggageItem, entity);
                    return true;
                }

                GiftInfo giftInfo = buildGiftInfo(baggageItem);
                if (ObjectUtils.isNotNull(giftInfo)) {
                    giftInfo.sytaTo = isSytaTo;
                    giftInfo.toOpposite = isSendOpposite;
                    // For a send to all, targetUid keeps the value it had in the GiftInfo built by
                    // buildGiftInfo.
                    if (!isSendToAll) {
                        giftInfo.targetUid = targetUid;
                    }

                    ByteString payload = RoomSessionUtils.buildGiftSend(entity, giftInfo, 0, 1, false, "").toByteString();
                    int bizType = 3;
                    GoodsApi.useGoods(context, baggageItem.getGoodsId(), bizType, 1, payload);
                    return true;
                }
            }
        }
        return false;
    }
}
