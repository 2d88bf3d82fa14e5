/*
 * Stand-in for the app's backend server: the wallet (diamonds exchanged for coins, diamonds cashed
 * out to a bound account, the month's income ranking, family points exchanged for coins, hosts' achievement chests) and the
 * newcomers' room, worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Family;
import backend.http.BackendState.User;
import backend.http.BackendState.WalletOption;
import backend.http.HttpBackend.ApiError;
import backend.http.HttpBackend.Request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletRoutes {
    static final int NOT_ENOUGH_DIAMONDS = 4101;
    static final int NO_CASH_OUT_ACCOUNT = 4102;
    // the account API's "bind a phone first" (RestApiError.UNBIND_PHONE_BEFORE)
    static final int PHONE_NOT_BOUND = 2003;
    static final int NOT_ENOUGH_POINTS = 4103;
    static final int EXCHANGEABLE_POINTS = 1;
    static final int PAYONEER_UNBOUND = 0;
    static final int PAYONEER_VERIFYING = 1;

    private WalletRoutes() {
    }

    static final int CHEST_COINS = 50;

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/live/newcomer/room", r -> {
            List<Object> rooms = new ArrayList<>();
            for (long uid : state.newcomerHosts) {
                rooms.add(map("uid", uid, "nickname", state.user(uid).name));
            }
            return map("roomlist", rooms);
        });
        backend.route("/api/live/vj/achievement/box/open", r -> {
            User user = state.user(r.uid);
            if (user.achievementChests <= 0) {
                throw new ApiError(4201, "no chest to open");
            }
            user.achievementChests--;
            user.addCoins(CHEST_COINS, "Achievement chest");
            return map("result", true);
        });
        backend.route("/api/diamond/detail", r -> {
            User user = state.user(r.uid);
            List<Object> monthlys = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Long> month : user.monthlyIncome.entrySet()) {
                monthlys.add(income(month.getKey(), month.getValue()));
                total += month.getValue();
            }
            return map("balance", user.diamond, "showDiamondExchange", true, "showDiamondWithdraw", true,
                    "showMonthlyIncome", !monthlys.isEmpty(), "showSalary", false,
                    "redeemVerificationStatus", user.redeemPassword == null ? 0 : 2, "topup", backend.url() + "/topup",
                    "history", income("", total), "monthlys", monthlys);
        });
        backend.route("/api/diamond/ranking", r -> {
            String thisMonth = java.time.YearMonth.now().toString();
            String lastMonth = java.time.YearMonth.now().minusMonths(1).toString();
            long[] above = incomeRank(state, r.uid, thisMonth);
            return map("available", true, "currentRanking", above[0], "lastRanking", incomeRank(state, r.uid, lastMonth)[0],
                    "diffFrom", above[1]);
        });
        backend.route("/api/diamond/exchange/config", r -> {
            List<Object> exchanges = new ArrayList<>();
            for (WalletOption option : state.exchangeOptions) {
                exchanges.add(map("id", option.id, "diamond", option.diamond, "price", option.price));
            }
            return map("currentAmount", state.user(r.uid).diamond, "exchanges", exchanges);
        });
        backend.route("/api/diamond/drawcash/config", r -> {
            User user = state.user(r.uid);
            List<Object> configs = new ArrayList<>();
            for (WalletOption option : state.drawcashOptions) {
                configs.add(map("id", option.id, "diamond", option.diamond, "price", option.price, "currency", "USD"));
            }
            boolean bound = !user.bankInfo.isEmpty() || !user.gpayInfo.isEmpty();
            return map("configs", configs, "custom_ratio", 0.5, "currentAmount", user.diamond, "can_cash_all", false,
                    "cashoutStatus", bound, "bindLink", backend.url() + "/cashout/bind",
                    "bindInfo", bound ? "" : "bind a cash-out account first", "tapLink", backend.url() + "/cashout/help");
        });
        backend.route("/api/diamond/drawcash/records", r -> {
            User user = state.user(r.uid);
            int size = Math.max(1, r.getInt("size"));
            int from = (Math.max(1, r.getInt("page")) - 1) * size;
            List<Object> records = new ArrayList<>();
            long totalDiamond = 0;
            long totalCash = 0;
            for (int i = 0; i < user.drawcashes.size(); i++) {
                BackendState.Drawcash drawcash = user.drawcashes.get(user.drawcashes.size() - 1 - i);
                totalDiamond += drawcash.diamond;
                totalCash += drawcash.cash;
                if (i >= from && i < from + size) {
                    records.add(map("diamond", drawcash.diamond, "cash", drawcash.cash, "currency", "USD",
                            "time", drawcash.time, "status", 1));
                }
            }
            return map("records", records, "totalDiamond", totalDiamond, "totalCash", totalCash);
        });
        backend.route("/api/diamond/bank", r -> {
            Map<String, String> bank = state.user(r.uid).bankInfo;
            return map("bankInfo", bank.isEmpty() ? map() : map("cardHolderName", encode(bank.get("holder")),
                    "bankCardNumber", encode(bank.get("account")), "bankName", encode(bank.get("bankName")),
                    "extend", encode(bank.get("extraInfo"))));
        });
        backend.route("/api/diamond/gpay", r -> {
            Map<String, String> gpay = state.user(r.uid).gpayInfo;
            return map("gpayInfo", gpay.isEmpty() ? map()
                    : map("accountName", encode(gpay.get("name")), "accountNumber", encode(gpay.get("account"))));
        });
        backend.route("/api/diamond/exchange", r -> {
            User user = state.user(r.uid);
            spend(user, option(state.exchangeOptions, r));
            user.addCoins(option(state.exchangeOptions, r).price, "Diamonds exchanged");
            return map("result", true, "currentDiamond", user.diamond, "currentCoin", user.coin);
        });
        backend.route("/api/diamond/drawcash", r -> {
            User user = state.user(r.uid);
            if (user.bankInfo.isEmpty() && user.gpayInfo.isEmpty()) {
                throw new ApiError(NO_CASH_OUT_ACCOUNT, "bind a cash-out account first");
            }
            if (!user.bound.containsKey(ApiRoutes.MOBILE)) {
                throw new ApiError(PHONE_NOT_BOUND, "bind a phone before cashing out");
            }
            WalletOption option = option(state.drawcashOptions, r);
            spend(user, option);
            user.drawcashes.add(new BackendState.Drawcash(option.diamond, option.price, System.currentTimeMillis()));
            return map("result", true, "currentAmount", user.diamond);
        });
        backend.route("/api/user/wallet", r -> {
            User user = state.user(r.uid);
            return map("coin", user.coin, "diamond", user.diamond);
        });
        // Payoneer: binding opens the registration page; the account then waits for review
        backend.route("/api/payoneer/status", r -> map("status", state.user(r.uid).payoneerStatus));
        backend.route("/api/payoneer/bind", r -> {
            User user = state.user(r.uid);
            if (user.payoneerStatus == PAYONEER_UNBOUND) {
                user.payoneerStatus = PAYONEER_VERIFYING;
            }
            return map("registerUrl", backend.url() + "/payoneer/register?uid=" + r.uid);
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
            user.addCoins(points, "Family points exchanged");
            return map("result", true, "balance", user.coin);
        });
    }

    /** Text fields go URL-encoded, as the app decodes them. */
    private static String encode(String text) {
        return URLEncoder.encode(text == null ? "" : text, StandardCharsets.UTF_8);
    }

    /** A month's income: all of it from live rooms here. */
    /**
     * The user's rank among the users who earned diamonds in the month (0: none earned) and how
     * many diamonds he lacks to pass the one above (-1: first, or unranked).
     */
    private static long[] incomeRank(BackendState state, long uid, String month) {
        long mine = state.user(uid).monthlyIncome.getOrDefault(month, 0L);
        if (mine <= 0) {
            return new long[]{0, -1};
        }
        long rank = 1;
        long nextAbove = Long.MAX_VALUE;
        for (User other : state.users.values()) {
            long theirs = other.monthlyIncome.getOrDefault(month, 0L);
            if (other.uid != uid && theirs > mine) {
                rank++;
                nextAbove = Math.min(nextAbove, theirs);
            }
        }
        return new long[]{rank, rank == 1 ? -1 : nextAbove - mine + 1};
    }

    private static Map<String, Object> income(String month, long diamonds) {
        return map("month", month, "monthText", month, "diamonds", diamonds, "salary", 0, "liveIncome", diamonds,
                "showDetail", true);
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
