package support.net.minisock.parser;

import android.util.Log;

import com.lanvalix.model.protobuf.PbLive;

import base.syncbox.model.live.luckydraw.LuckyDrawConfig;

/**
 * Turns the lucky draw setting reply into its model; null when it does not parse.
 */
public class MinisockLuckyDrawParser {

    public static LuckyDrawConfig parseLuckyDrawConfig(byte[] data) {
        try {
            PbLive.LuckyDrawCfgRsp rsp = PbLive.LuckyDrawCfgRsp.parseFrom(data);
            LuckyDrawConfig config = new LuckyDrawConfig();
            config.on = rsp.getOn();
            config.price = rsp.getPrice();
            return config;
        } catch (Throwable e) {
            Log.e("MinisockLuckyDrawParser", "parseLuckyDrawConfig", e);
            return null;
        }
    }
}
