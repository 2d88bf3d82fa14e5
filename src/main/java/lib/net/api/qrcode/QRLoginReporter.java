package lib.net.api.qrcode;

import com.lanvalix.model.protobuf.PbHandShake;

import base.net.minisock.handler.QRcodeLoginHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Tells the socket server that this signed-in user scanned a sign-in QR code, which signs in the
 * device that shows it; QRcodeLoginHandler posts the reply for the page tag.
 */
public class QRLoginReporter {

    public static final int CMD_QRCODE_SCAN = 0x0005;

    public static void report(Object pageTag, String content) {
        MiniSockService.requestSock(CMD_QRCODE_SCAN, PbHandShake.QRCodeScanReq.newBuilder().setContent(content).build().toByteArray(),
                new QRcodeLoginHandler(pageTag, "QRLogin"));
    }
}
