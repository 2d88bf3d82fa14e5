/*
 * Stand-in for the app's backend server: the old recharge screens' store purchases
 * (com.zalmerio.android.data.network.ApiService): the pay settings (the channels served here), the products of a pay channel (and a bonus
 * product until the user's first recharge), a purchase's transaction, and its verification, which
 * credits the product's coins only for a paid store receipt of that transaction's product; the
 * user's balance, and the exchange of coins for diamonds; a UniPin order, its pay page and its end,
 * which, as no payment is taken here, leaves the order unpaid; the MOL channels' rates, the MOL SMS
 * products, a MOL bill (an SMS bill only of an SMS product's price) and its end, unpaid alike; a LINE Pay order, its pay page (which takes no payment and links back to
 * the order's cancel link) and its cancel; a PayPal bill and its cancel (PayPal is not reached here).
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PayRoutes {
    /** id, coins, bonus coins, price */
    private static final Object[][] PRODUCTS = {
            {1, 60, 0, "$0.99"}, {2, 300, 30, "$4.99"}, {3, 980, 150, "$14.99"}, {4, 1980, 400, "$29.99"}};
    private static final Object[] BONUS = {9, 120, 60, "$0.99"};
    /** MOL channel, baht, diamonds for them */
    private static final Object[][] MOL_RATES = {
            {"points", 10, 100}, {"ais", 50, 450}, {"truemoveh", 50, 450}, {"dtac", 50, 450}};
    /** MOL SMS products: diamonds, bonus diamonds, price */
    private static final Object[][] MOL_SMS_PRODUCTS = {{100, 0, "35 THB"}, {300, 20, "99 THB"}, {620, 60, "199 THB"}};
    /** The MOL SMS channel's id (the carriers' are 8 to 11). */
    private static final int MOL_SMS = 12;
    /** id, coins given, diamonds got */
    private static final int[][] EXCHANGES = {{1, 100, 10}, {2, 500, 55}, {3, 1000, 120}};

    private PayRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        Map<Integer, Object[]> transactions = new HashMap<>();
        backend.route("/pay/products", r -> {
            List<Object> products = new ArrayList<>();
            for (Object[] product : PRODUCTS) {
                products.add(productJson(product));
            }
            boolean recharged = state.user(r.uid).bills.stream().anyMatch(bill -> "recharge".equals(bill.title));
            return map("code", 1, "products", products, "bonus", recharged ? null : productJson(BONUS));
        });
        Map<String, Long> uniPinOrders = new HashMap<>();
        backend.route("/pay/unipin/create", r -> {
            String order = "unipin-" + (uniPinOrders.size() + 1);
            uniPinOrders.put(order, r.uid);
            return map("code", 1, "order_id", order, "url", backend.url() + "/pay/unipin/page?order_id=" + order);
        });
        backend.route("/pay/unipin/page", r -> {
            r.replyHeaders.put("Content-Type", "text/html; charset=utf-8");
            return "<html><body><p>UniPin order " + r.get("order_id") + ": this stand-in takes no payment.</p>"
                    + "<a href=\"https://app.example/unipin/retrun\">Back</a></body></html>";
        });
        backend.route("/pay/unipin/result", r -> {
            if (!uniPinOrders.containsKey(r.get("order_id"))) {
                throw new ApiError(2302, "no such order");
            }
            User user = state.user(r.uid);
            return map("code", 1, "paid", false, "balance", map("coin", user.coin, "diamond", user.diamond));
        });
        // the pay settings: each channel served here on, in the order shown (MOL's carriers by their rates above)
        backend.route("/pay/config", r -> map("code", 1, "payments", map("google", on(0), "line", on(1), "paypal", on(2),
                "mol", map("active", 1, "pos", 3, "channels",
                        map("points", on(0), "ais", on(1), "true", on(2), "happy", on(3), "sms", on(4))),
                "unipin", map("active", 1, "pos", 4, "channels", map("express", on(0), "wallet", on(1))))));
        backend.route("/pay/mol/proportion", r -> {
            Map<String, Object> rates = new HashMap<>();
            for (Object[] rate : MOL_RATES) {
                rates.put((String) rate[0], map("thb", rate[1], "diamond", rate[2]));
            }
            return map("code", 1, "proportion", rates);
        });
        backend.route("/pay/mol/products", r -> {
            List<Object> products = new ArrayList<>();
            for (Object[] product : MOL_SMS_PRODUCTS) {
                products.add(map("diamond", (int) product[0] + (int) product[1], "reward", product[1], "price", product[2]));
            }
            return map("code", 1, "products", products);
        });
        Map<Integer, Long> molBills = new HashMap<>();
        backend.route("/pay/mol/reserve", r -> {
            if (r.getInt("channel") == MOL_SMS
                    && java.util.Arrays.stream(MOL_SMS_PRODUCTS).noneMatch(p -> p[2].equals(r.getInt("amount") + " THB"))) {
                throw new ApiError(2301, "no SMS product of this price");
            }
            int bill = molBills.size() + 1;
            molBills.put(bill, r.uid);
            return map("code", 1, "bill_id", bill);
        });
        backend.route("/pay/mol/result", r -> {
            if (!molBills.containsKey(r.getInt("bill_id"))) {
                throw new ApiError(2302, "no such bill");
            }
            User user = state.user(r.uid);
            return map("code", 1, "paid", false, "balance", map("coin", user.coin, "diamond", user.diamond));
        });
        Map<Integer, String> lineOrders = new HashMap<>();
        backend.route("/pay/line/create", r -> {
            if (product(r.getInt("product_id")) == null) {
                throw new ApiError(2301, "no such product");
            }
            int order = lineOrders.size() + 1;
            lineOrders.put(order, r.get("cancel_url") + "?order_id=" + order);
            String page = backend.url() + "/pay/line/page?order_id=" + order;
            return map("code", 1, "order_id", order, "paymenturl_web", page, "paymenturl_app", page);
        });
        backend.route("/pay/line/page", r -> {
            r.replyHeaders.put("Content-Type", "text/html; charset=utf-8");
            return "<html><body><p>LINE Pay order " + r.get("order_id") + ": this stand-in takes no payment.</p>"
                    + "<a href=\"" + lineOrders.get(r.getInt("order_id")) + "\">Back</a></body></html>";
        });
        backend.route("/pay/line/cancel", r -> {
            if (lineOrders.remove(r.getInt("order_id")) == null) {
                throw new ApiError(2302, "no such order");
            }
            return map("code", 1);
        });
        Map<Integer, Long> payPalBills = new HashMap<>();
        backend.route("/pay/paypal/create", r -> {
            if (product(r.getInt("product_id")) == null) {
                throw new ApiError(2301, "no such product");
            }
            int bill = payPalBills.size() + 1;
            payPalBills.put(bill, r.uid);
            return map("code", 1, "bill_id", bill);
        });
        backend.route("/pay/paypal/cancel", r -> {
            Long owner = payPalBills.get(r.getInt("bill_id"));
            if (owner == null || owner != r.uid || r.getInt("user_id") != r.uid) {
                throw new ApiError(2302, "no such bill");
            }
            payPalBills.remove(r.getInt("bill_id"));
            return map("code", 1);
        });
        backend.route("/user/balance", r -> {
            User user = state.user(r.uid);
            long received = state.gifts.stream().filter(gift -> gift.to == r.uid).mapToLong(gift -> gift.diamonds).sum();
            return map("code", 1, "balance", map("coin", user.coin, "coin_receive", received, "diamond", user.diamond));
        });
        backend.route("/exchange/products", r -> {
            List<Object> products = new ArrayList<>();
            for (int[] exchange : EXCHANGES) {
                products.add(map("product_id", exchange[0], "coin", exchange[1], "diamond", exchange[2]));
            }
            return map("code", 1, "products", products);
        });
        backend.route("/exchange/buy", r -> {
            int[] exchange = null;
            for (int[] each : EXCHANGES) {
                exchange = each[0] == r.getInt("product_id") ? each : exchange;
            }
            if (exchange == null) {
                throw new ApiError(2301, "no such product");
            }
            User user = state.user(r.uid);
            if (user.coin < exchange[1]) {
                return map("code", 2401, "msg", "not enough coins");
            }
            user.addCoins(-exchange[1], "exchange");
            user.diamond += exchange[2];
            return map("code", 1, "balance", map("coin", user.coin, "diamond", user.diamond));
        });
        backend.route("/pay/google/create", r -> {
            Object[] product = product(r.getInt("product_id"));
            if (product == null) {
                throw new ApiError(2301, "no such product");
            }
            int transaction = transactions.size() + 1;
            String payload = UUID.randomUUID().toString();
            transactions.put(transaction, new Object[]{r.uid, product, payload});
            return map("code", 1, "transaction_id", transaction, "payload", payload);
        });
        backend.route("/pay/google/verify", r -> {
            Object[] transaction = transactions.get(r.getInt("transaction_id"));
            String receipt = r.get("signedData");
            if (transaction == null || (long) transaction[0] != r.uid || receipt == null) {
                throw new ApiError(2302, "no such transaction");
            }
            Object[] product = (Object[]) transaction[1];
            if (!receipt.contains("\"productId\":\"" + sku(product) + "\"") || !receipt.contains("\"developerPayload\":\"" + transaction[2] + "\"")
                    || !receipt.contains("\"purchaseState\":0")) {
                throw new ApiError(2303, "the store's receipt is not a paid purchase of this transaction");
            }
            transactions.remove(r.getInt("transaction_id"));
            User user = state.user(r.uid);
            user.addCoins((int) product[1] + (int) product[2], "recharge");
            return map("code", 1, "balance", map("coin", user.coin));
        });
    }

    private static Map<String, Object> on(int pos) {
        return map("active", 1, "pos", pos);
    }

    private static Object[] product(int id) {
        for (Object[] product : PRODUCTS) {
            if ((int) product[0] == id) {
                return product;
            }
        }
        return (int) BONUS[0] == id ? BONUS : null;
    }

    private static String sku(Object[] product) {
        return "coins_" + product[0];
    }

    private static Map<String, Object> productJson(Object[] product) {
        return map("product_id", product[0], "sku", sku(product), "diamond", (int) product[1] + (int) product[2],
                "reward", product[2], "price", product[3]);
    }
}
