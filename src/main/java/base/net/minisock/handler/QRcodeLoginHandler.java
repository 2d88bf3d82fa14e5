/*
 * Handles a QR code scan reply from the handshake protobuf messages. It re-parses the reply's
 * response head into a RspHeadEntity and posts it. The Result's success flag means only that a
 * head entity was produced.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;

import com.lanvalix.model.protobuf.PbHandShake;

import core.common.log.Logger;
import support.net.minisock.MinisockHandler;
import core.net.minisock.result.AvResult;
import lib.socket.core.entity.RspHeadEntity;

public class QRcodeLoginHandler extends MinisockHandler {
    public QRcodeLoginHandler(Object flag, String tag) {
        super(flag, tag);
    }


    @Override
    protected void onError(int errorCode) {
        // The Result carries error code 0 and a null head, whatever errorCode was.
        new Result(caller, false, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        RspHeadEntity rspHeadEntity = null;
        // Any parse or conversion failure is logged and swallowed. rspHeadEntity stays null, and a
        // failed Result is still posted.
        try {
            PbHandShake.QRCodeScanRsp qRCodeScanRsp = PbHandShake.QRCodeScanRsp.parseFrom(data);
            rspHeadEntity = AvResult.parseRspHead(qRCodeScanRsp.getRspHead().toByteArray());
            log(qRCodeScanRsp);
        } catch (Throwable e) {
            Logger.e(e);
        }
        new Result(caller, ObjectUtils.isNotNull(rspHeadEntity), rspHeadEntity).post();
    }

    public static class Result extends BaseResult {
        public RspHeadEntity rspHeadEntity;

        public Result(Object o, boolean flag, RspHeadEntity rspHeadEntity) {
            // Every Result this class builds has error code 0.
            super(o, flag, 0);
            this.rspHeadEntity = rspHeadEntity;
        }
    }
}
