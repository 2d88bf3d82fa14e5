/*
 * Stand-in for the app's backend server: the wallet (diamonds exchanged for coins, diamonds cashed
 * out to a bound account, family points exchanged for coins), worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Family;
import backend.http.BackendState.User;
import backend.http.BackendState.WalletOption;
import backend.http.HttpBackend.ApiError;
import backend.http.HttpBackend.Request;

import java.util.List;
import java.util.Map;

final class WalletRoutes {
    static final int NOT_ENOUGH_DIAMONDS = 4101;
    static final int NO_CASH_OUT_ACCOUNT = 4102;
    static final int NOT_ENOUGH_POINTS = 4103;
    static final int EXCHANGEABLE_POINTS = 1;

    private WalletRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/diamond/exchange", r -> {
            User user = state.user(r.uid);
            spend(user, option(state.exchangeOptions, r));
            user.coin += option(state.exchangeOptions, r).price;
            return map("result", true, "currentDiamond", user.diamond, "currentCoin", user.coin);
        });
        backend.route("/api/diamond/drawcash", r -> {
            User user = state.user(r.uid);
            if (user.bankInfo.isEmpty() && user.gpayInfo.isEmpty()) {
                throw new ApiError(NO_CASH_OUT_ACCOUNT, "bind a cash-out account first");
            }
            WalletOption option = option(state.drawcashOptions, r);
            spend(user, option);
            user.drawcashes.add(new BackendState.Drawcash(option.diamond, option.price, System.currentTimeMillis()));
            return map("result", true, "currentAmount", user.diamond);
        });
        backend.route("/api/family/points/exchange", r -> {
            Family family = state.families.get(r.getInt("familyId"));
            if (family == null || !family.members.containsKey(r.uid)) {
                throw new ApiError(FamilyRoutes.NO_AUTH, "not a member");
            }
            long points = r.getLong("points");
            Map<Integer, Long> mine = family.points.computeIfAbsent(r.uid, uid -> new java.util.LinkedHashMap<>());
            long have = mine.getOrDefault(EXCHANGEABLE_POINTS, 0L);
            if (points <= 0 || points > have) {
                throw new ApiError(NOT_ENOUGH_POINTS, "not enough points");
            }
            mine.put(EXCHANGEABLE_POINTS, have - points);
            User user = state.user(r.uid);
            user.coin += points;
            return map("result", true, "balance", user.coin);
        });
    }

    /** The option the request names; its diamonds and price must be the option's. */
    private static WalletOption option(List<WalletOption> options, Request r) {
        for (WalletOption option : options) {
            if (option.id == r.getInt("id") && option.diamond == r.getLong("diamond") && option.price == r.getLong("price")) {
                return option;
            }
        }
        throw new ApiError(404, "no such option");
    }

    private static void spend(User user, WalletOption option) {
        if (user.diamond < option.diamond) {
            throw new ApiError(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
        }
        user.diamond -= option.diamond;
    }
}
