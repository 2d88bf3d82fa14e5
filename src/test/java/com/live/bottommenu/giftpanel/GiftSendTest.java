/*
 * Sends gifts through MiniSockService after SocketTestSupport.connect. RoomSessionUtils builds the
 * payload and MinisockAvParser parses the reply. The test chains two sends so the refused one can
 * be compared with the balance left after the paid one.
 */
package com.live.bottommenu.giftpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.socket.PayState;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.GiftSendResult;
import core.net.live.room.RoomSessionUtils;
import ixdevik.micosocket.SocketTestSupport;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import ixdevik.service.api.MiniSockService;
import support.net.minisock.parser.MinisockAvParser;

/** A gift sent in a room over the socket (command 1799), as the room service sends it: paid, or refused. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    /**
     * Blocks until the listener has stored a parsed reply and then returns it. onError stores
     * nothing, so an error reply leaves the wait running.
     */
    private static GiftSendResult send(int giftId, int count) throws Exception {
        SocketTestSupport.connect();
        GiftInfo gift = new GiftInfo();
        gift.giftId = giftId;
        // The AtomicReference carries the result out of the anonymous listener, because a lambda
        // or inner class can only capture effectively final locals.
        AtomicReference<GiftSendResult> answer = new AtomicReference<>();
        MiniSockService.requestSock(1799, RoomSessionUtils.buildGiftSend(new RoomIdentityEntity(1, 20001), gift, 0, count, false, "")
                .toByteArray(), new OnSendMessageListener() {
            @Override
            public void onSuccess(byte[] data) {
                answer.set(MinisockAvParser.parseGiftSendResult(data));
            }

            @Override
            public void onError(int errCode) {
            }
        });
        // Waits on the main thread until onSuccess has set answer.
        SocketTestSupport.awaitMain(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aGiftIsPaidForAndOneTooDearIsRefused() throws Exception {
        GiftSendResult roses = send(101, 3);
        assertTrue(roses.isSuccess());
        assertEquals(3, roses.count);
        // This is the balance after the paid send. The refused send must report the same value.
        long coins = roses.remainCoins;

        GiftSendResult castles = send(104, 100);
        assertFalse(castles.isSuccess());
        assertEquals(PayState.CODE_NOT_ENOUGH_COINS, castles.error.code);
        assertEquals(coins, castles.remainCoins);
    }
}
