/*
 * Turns the reply holding a guard's prices into a posted Result with one GuardPriceInfo for each
 * price entry. Parsing uses the protobuf GuardConfigRsp. Prices are built only when the head's
 * code is 0. Success is judged by whether the prices list exists, not by the code alone.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;
import com.live.guardian.model.GuardPriceInfo;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** A guard's prices, one for each number of days. */
public class LiveUserGuardConfigHandler extends MinisockHandler {

    public LiveUserGuardConfigHandler(Object owner) {
        super(owner, "guard config");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        List<GuardPriceInfo> prices = null;
        // code stays 0 when parsing throws, so an unreadable reply posts flag false with errorCode
        // 0. A nonzero head code posts flag false with that code and null prices.
        int code = 0;
        try {
            PbLive.GuardConfigRsp rsp = PbLive.GuardConfigRsp.parseFrom(extensionValue);
            code = rsp.getRspHead().getCode();
            if (code == 0) {
                prices = new ArrayList<>();
                for (PbLive.GuardPrice price : rsp.getPricesList()) {
                    // The last argument marks a discount: discountPercent 20 gives true, and 0
                    // gives false.
                    prices.add(new GuardPriceInfo(price.getDays(), price.getPrice(), price.getDiscountPercent(),
                            price.getDiscountPercent() > 0));
                }
            }
        } catch (Exception e) {
            log(e);
        }
        new Result(owner, prices != null, code, prices).post();
    }

    public static class Result extends BaseResult {
        private final List<GuardPriceInfo> guardPrices;

        public Result(Object sender, boolean flag, int errorCode, List<GuardPriceInfo> guardPrices) {
            super(sender, flag, errorCode);
            this.guardPrices = guardPrices;
        }

        public List<GuardPriceInfo> getGuardPrices() {
            return guardPrices;
        }
    }
}
