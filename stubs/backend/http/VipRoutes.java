/*
 * Stand-in for the app's backend server: the VIP purchases (ApiPayVipService): the check of a store
 * purchase's receipt, a subscription or a one-time purchase, whose order is then kept for the user,
 * and the VIP identity of a checked order put in force, once. The store's signature can't be checked
 * here (there is no store key): a receipt counts when it is a paid purchase (purchaseState 0) of the
 * app's package, with an order id and a signature; the store stand-in gives no such receipt.
 */
package backend.http;

import static backend.http.ApiRoutes.ok;

import backend.http.HttpBackend.ApiError;
import backend.http.HttpBackend.Request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class VipRoutes {
    private VipRoutes() {
    }

    static void register(HttpBackend backend) {
        // a checked order's id -> the user who bought it
        Map<String, Long> orders = new HashMap<>();
        Set<String> inForce = new HashSet<>();
        backend.route("/api/pay/vip/sub/verify", r -> verify(r, orders, true));
        backend.route("/api/pay/vip/verify", r -> verify(r, orders, false));
        backend.route("/api/pay/vip/identity/effect", r -> {
            Long buyer = orders.get(String.valueOf(r.get("orderId")));
            if (buyer == null || buyer != r.uid) {
                throw new ApiError(2302, "no such order");
            }
            if (!inForce.add(r.get("orderId"))) {
                throw new ApiError(2304, "the order's VIP is already in force");
            }
            return ok();
        });
    }

    private static Object verify(Request r, Map<String, Long> orders, boolean subscription) {
        JsonObject receipt = null;
        try {
            receipt = JsonParser.parseString(String.valueOf(r.get("purchaseData"))).getAsJsonObject();
        } catch (RuntimeException notJson) {
            // no receipt
        }
        String signature = r.get("signature");
        if (receipt == null || signature == null || signature.isEmpty() || !receipt.has("orderId")
                || !receipt.has("purchaseState") || receipt.get("purchaseState").getAsInt() != 0
                || !receipt.has("packageName") || !receipt.get("packageName").getAsString().equals(r.get("packageName"))) {
            throw new ApiError(2303, "the store's receipt is not a paid purchase of this app");
        }
        boolean autoRenewing = receipt.has("autoRenewing") && receipt.get("autoRenewing").getAsBoolean();
        if (autoRenewing != subscription) {
            throw new ApiError(2306, subscription ? "the purchase is no subscription" : "the purchase is a subscription");
        }
        String order = receipt.get("orderId").getAsString();
        Long buyer = orders.putIfAbsent(order, r.uid);
        if (buyer != null && buyer != r.uid) {
            throw new ApiError(2305, "the order is another user's");
        }
        return ok();
    }
}
