/*
 * Stand-in for the app's backend server: the first-recharge offer, made to a user who has not
 * recharged yet (pay level 0), of gifts from the gift catalogue.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import java.util.List;

final class RechargeRoutes {
    /** the one pack: its id, its price in coins, and its items (catalogue gift id, how many) */
    static final int PACK_ID = 1;
    static final int PACK_PRICE = 60;
    static final int[][] PACK_ITEMS = {{103, 1}, {101, 10}};

    private RechargeRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/recharge/first", r -> {
            if (state.user(r.uid).payLevel > 0) {
                return map("gifts", List.of(), "banners", List.of());
            }
            Object[] items = new Object[PACK_ITEMS.length];
            for (int i = 0; i < PACK_ITEMS.length; i++) {
                GiftRoutes.CatalogueGift gift = GiftRoutes.gift(PACK_ITEMS[i][0]);
                items[i] = map("image", backend.url() + "/file?name=gift_" + gift.id, "name", gift.name, "count", PACK_ITEMS[i][1]);
            }
            return map("gifts", List.of(map("id", PACK_ID, "price", PACK_PRICE, "items", List.of(items))),
                    "banners", List.of(map("title", "First recharge gifts", "image", backend.url() + "/file?name=first_recharge")));
        });
    }
}
