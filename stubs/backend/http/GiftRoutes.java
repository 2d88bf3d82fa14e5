/*
 * Stand-in for the app's backend server: the live rooms' gift list (the panel's tabs, the lucky
 * gifts) and a room's quick gift, from one catalogue that the socket side prices sends by.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GiftRoutes {

    /** A gift of the catalogue: id, name, price in coins, exp for the sender, and on which tab. */
    public static final class CatalogueGift {
        public final int id;
        public final String name;
        public final int price;
        public final int exp;
        final int group;
        final int payLevelLimit;
        final boolean activity;
        /** its marks on the panel: "hot", "world" */
        final String mark;

        CatalogueGift(int id, String name, int price, int exp, int group, int payLevelLimit, boolean activity, String mark) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.exp = exp;
            this.group = group;
            this.payLevelLimit = payLevelLimit;
            this.activity = activity;
            this.mark = mark;
        }
    }

    static final int GROUP_LUCKY = 0;
    private static final String[] GROUPS = {null, "Popular", "Classic", "Event"};
    /** the room's quick gift on the audience's bottom bar */
    static final int FAST_GIFT_ID = 101;

    public static final List<CatalogueGift> CATALOGUE = List.of(
            new CatalogueGift(201, "Kiss", 5, 5, 1, 0, false, null),
            new CatalogueGift(202, "Star", 20, 20, 1, 0, false, null),
            new CatalogueGift(101, "Rose", 1, 1, 2, 0, false, null),
            new CatalogueGift(102, "Heart", 10, 10, 2, 0, false, null),
            new CatalogueGift(103, "Crown", 99, 99, 2, 0, false, "hot"),
            new CatalogueGift(104, "Castle", 520, 520, 2, 1, false, "world"),
            new CatalogueGift(301, "Lantern", 50, 50, 3, 0, true, null),
            new CatalogueGift(401, "Clover", 10, 0, GROUP_LUCKY, 0, false, null));

    private GiftRoutes() {
    }

    /** The catalogue's gift of that id, or null. */
    public static CatalogueGift gift(long giftId) {
        for (CatalogueGift gift : CATALOGUE) {
            if (gift.id == giftId) {
                return gift;
            }
        }
        return null;
    }

    private static Map<String, Object> json(CatalogueGift gift) {
        return map("giftId", gift.id, "name", gift.name, "image", "gift_" + gift.id, "price", gift.price,
                "exp", gift.exp, "type", 0, "payLevelLimit", gift.payLevelLimit, "activity", gift.activity,
                "hot", "hot".equals(gift.mark), "world", "world".equals(gift.mark));
    }

    private static List<Object> gifts(int group) {
        List<Object> gifts = new ArrayList<>();
        for (CatalogueGift gift : CATALOGUE) {
            if (gift.group == group) {
                gifts.add(json(gift));
            }
        }
        return gifts;
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/live/gifts", r -> {
            List<Object> groups = new ArrayList<>();
            for (int id = 1; id < GROUPS.length; id++) {
                groups.add(map("id", id, "name", GROUPS[id], "gifts", gifts(id)));
            }
            return map("groups", groups, "luckyGifts", gifts(GROUP_LUCKY), "effect_fallback", false);
        });
        backend.route("/api/live/room/info", r -> json(gift(FAST_GIFT_ID)));
        // The lucky gifts' jackpot and winners: this backend draws no lucky wins, so none are kept.
        backend.route("/api/live/lucky_gift/record", r -> map("totalJackpot", 0, "winnerList", new ArrayList<>()));
    }
}
