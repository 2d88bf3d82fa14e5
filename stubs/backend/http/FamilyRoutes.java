/*
 * Stand-in for the app's backend server: the family API (a family's page, joining, leaving, the join
 * requests and invites, the family's avatar and points), worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;
import static backend.http.ApiRoutes.ok;

import backend.http.BackendState.Family;
import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;
import backend.http.HttpBackend.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FamilyRoutes {
    // the error codes of base.okhttp.api.secure.RestApiError
    static final int ALREADY_JOIN_THIS = 3001;
    static final int ALREADY_JOIN_OTHER = 3002;
    static final int HAS_APPLY_JOIN = 3003;
    static final int NO_AUTH = 3005;
    static final int MEMBER_MAX = 3006;
    static final int DID_NOT_APPLY = 3007;
    static final int ACTION_ACCEPT = 2;
    // a family's level: every LEVEL_POINTS points of it, up to MAX_LEVEL
    static final long LEVEL_POINTS = 1000;
    static final int MAX_LEVEL = 10;

    static int level(Family family) {
        return (int) Math.min(MAX_LEVEL, family.integration / LEVEL_POINTS + 1);
    }
    // ApiFamilyService.FamilyMemberOpType
    static final int OP_AGREE = 1;
    static final int OP_REJECT = 2;
    static final int OP_QUIT = 3;

    private FamilyRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/family/apply", r -> {
            Family family = family(state, r);
            Family own = state.familyOf(r.uid);
            if (own == family) {
                throw new ApiError(ALREADY_JOIN_THIS, "already in this family");
            }
            if (own != null) {
                throw new ApiError(ALREADY_JOIN_OTHER, "already in another family");
            }
            if (family.applies.contains(r.uid)) {
                throw new ApiError(HAS_APPLY_JOIN, "already asked to join");
            }
            if (family.joinType == 1 && family.members.size() < family.maxNum) {
                family.members.put(r.uid, Family.MEMBER);
            } else {
                family.applies.add(r.uid);
            }
            return ok();
        });
        backend.route("/api/family/apply/handle", r -> {
            Family family = managed(state, r);
            long uid = r.getLong("uid");
            if (!family.applies.remove(uid)) {
                throw new ApiError(DID_NOT_APPLY, "no request from this user");
            }
            if (r.getInt("action") == ACTION_ACCEPT) {
                if (state.familyOf(uid) != null) {
                    throw new ApiError(ALREADY_JOIN_OTHER, "the user is in another family");
                }
                if (family.members.size() >= family.maxNum) {
                    family.applies.add(uid);
                    throw new ApiError(MEMBER_MAX, "the family is full");
                }
                family.members.put(uid, Family.MEMBER);
            }
            return ok();
        });
        // the family's page for the asking user: its level from its points, his role, its top three contributors
        backend.route("/api/family/detail", r -> {
            Family family = family(state, r);
            Integer role = family.members.get(r.uid);
            int level = level(family);
            List<Long> contributors = new ArrayList<>(family.members.keySet());
            contributors.sort((a, b) -> Long.compare(contribution(family, b), contribution(family, a)));
            List<String> avatars = new ArrayList<>();
            for (long uid : contributors.subList(0, Math.min(3, contributors.size()))) {
                avatars.add(state.user(uid).avatar);
            }
            Map<String, Object> detail = map("familyId", family.id, "familyName", family.name, "familyAvatar", family.avatar,
                    "familyDeclaration", family.desc, "familyLevel", level, "familyNextLevel", Math.min(MAX_LEVEL, level + 1),
                    "familyLevelScore", family.integration, "familyCurrentLevelScore", (level - 1) * LEVEL_POINTS,
                    "familyNextLevelScore", level * LEVEL_POINTS, "familyRole", role == null ? 0 : role,
                    "isInThisFamily", role != null, "hasApplyJoin", family.applies.contains(r.uid),
                    "groupChatId", role == null ? 0 : family.id, "ownerUid", family.ownerUid,
                    "ownerName", state.user(family.ownerUid).name, "avatarList", avatars,
                    "familyBackground", family.background, "joinType", family.joinType);
            return detail;
        });
        // the family's group chat (its id is the family's)
        backend.route("/api/family/groupchat", r -> {
            Family family = state.families.get(r.getInt("groupChatId"));
            if (family == null || !family.members.containsKey(r.uid)) {
                throw new ApiError(404, "no such group chat");
            }
            return map("groupChatId", family.id, "name", family.name, "memberCount", family.members.size());
        });
        // a member takes or refuses an invite, or leaves (the owner can't)
        backend.route("/api/family/member/operate", r -> {
            Family family = family(state, r);
            int type = r.getInt("type");
            if (type == OP_QUIT) {
                if (!family.members.containsKey(r.uid) || family.ownerUid == r.uid) {
                    throw new ApiError(NO_AUTH, "only a member who is not the owner leaves");
                }
                family.members.remove(r.uid);
                return ok();
            }
            if (!family.invites.remove(r.uid)) {
                throw new ApiError(NO_AUTH, "no invite for this user");
            }
            if (type == OP_AGREE) {
                if (state.familyOf(r.uid) != null) {
                    throw new ApiError(ALREADY_JOIN_OTHER, "already in another family");
                }
                family.members.put(r.uid, Family.MEMBER);
            }
            return ok();
        });
        backend.route("/api/family/avatar", r -> {
            Family family = family(state, r);
            if (family.ownerUid != r.uid) {
                throw new ApiError(NO_AUTH, "only the owner changes the avatar");
            }
            family.avatar = r.get("avatar");
            return ok();
        });
        backend.route("/api/family/desc", r -> {
            managed(state, r).desc = r.get("desc");
            return ok();
        });
        // the owner's and admins' settings: requests to join taken at once, the lowest level to join, the background
        backend.route("/api/family/autojoin", r -> {
            managed(state, r).joinType = r.getInt("autoJoin") == 1 ? 1 : 0;
            return ok();
        });
        backend.route("/api/family/level", r -> {
            managed(state, r).joinLevel = r.getInt("level");
            return ok();
        });
        backend.route("/api/family/background", r -> {
            managed(state, r).background = r.get("background");
            return ok();
        });
        backend.route("/api/family/points/mine", r -> {
            Family family = family(state, r);
            if (!family.members.containsKey(r.uid)) {
                throw new ApiError(NO_AUTH, "not a member");
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<Integer, Long> item : family.points.getOrDefault(r.uid, Map.of()).entrySet()) {
                items.add(map("type", item.getKey(), "score", item.getValue()));
            }
            return items;
        });
        // the family's points for the user: the month's experience (all members' points), what the
        // owner may hand out, the user's own points and the coins they exchange for (one each), and
        // the pages of the records, help and rules (URL-encoded, as the app decodes them)
        backend.route("/api/family/points/rebate", r -> {
            Family family = family(state, r);
            if (!family.members.containsKey(r.uid)) {
                throw new ApiError(NO_AUTH, "not a member");
            }
            long experience = 0;
            for (Map<Integer, Long> scores : family.points.values()) {
                for (long score : scores.values()) {
                    experience += score;
                }
            }
            long mine = family.points.getOrDefault(r.uid, Map.of()).getOrDefault(WalletRoutes.EXCHANGEABLE_POINTS, 0L);
            String pages = backend.url() + "/family/" + family.id;
            return map("experiencePointsForMonth", experience, "currentlyAvailableGiftPoints", family.integration,
                    "myScores", mine, "convertibleGoldCoins", mine, "pointsRedemptionStatus", true,
                    "historicalAllocationRecord", encode(pages + "/distributions"), "rebateRecord", encode(pages + "/rebates"),
                    "help", encode(pages + "/help"), "rulesIntroduction", encode(pages + "/rules"));
        });
        backend.route("/api/family/points/distribute/detail", r -> {
            Family family = family(state, r);
            User owner = state.user(family.ownerUid);
            return map("integration", family.integration, "familyHead",
                    map("avatar", owner.avatar, "displayName", owner.name, "ownerUid", owner.uid));
        });
        // the owner hands out all of the family's points: data is {"familyId", "list": [{"uid", "points"}]};
        // each member's share goes to his exchangeable points, the owner's at most half
        backend.route("/api/family/points/distribute", r -> {
            Map<?, ?> data = new com.google.gson.Gson().fromJson(r.get("data"), Map.class);
            Family family = state.families.get(((Number) data.get("familyId")).intValue());
            if (family == null || family.ownerUid != r.uid) {
                throw new ApiError(NO_AUTH, "only the owner hands out points");
            }
            long sum = 0;
            Map<Long, Long> shares = new java.util.LinkedHashMap<>();
            for (Object item : (List<?>) data.get("list")) {
                long uid = ((Number) ((Map<?, ?>) item).get("uid")).longValue();
                long points = ((Number) ((Map<?, ?>) item).get("points")).longValue();
                if (!family.members.containsKey(uid) || points <= 0
                        || (uid == family.ownerUid && points > family.integration / 2)) {
                    throw new ApiError(NO_AUTH, "this share can't be given");
                }
                shares.merge(uid, points, Long::sum);
                sum += points;
            }
            if (sum != family.integration) {
                throw new ApiError(NO_AUTH, "all the points are to be handed out");
            }
            for (Map.Entry<Long, Long> share : shares.entrySet()) {
                family.points.computeIfAbsent(share.getKey(), uid -> new java.util.LinkedHashMap<>())
                        .merge(WalletRoutes.EXCHANGEABLE_POINTS, share.getValue(), Long::sum);
            }
            family.integration = 0;
            return ok();
        });
    }

    static void registerMembers(HttpBackend backend, BackendState state) {
        // the members points can go to, by their points earned, most first; search: a name or a uid
        backend.route("/api/family/points/distribute/members", r -> {
            Family family = managed(state, r);
            String search = r.get("search") == null ? "" : r.get("search");
            List<long[]> found = new ArrayList<>();
            for (long uid : family.members.keySet()) {
                User user = state.user(uid);
                if (user.name.contains(search) || String.valueOf(uid).equals(search)) {
                    long contribution = 0;
                    for (long points : family.points.getOrDefault(uid, Map.of()).values()) {
                        contribution += points;
                    }
                    found.add(new long[]{uid, contribution});
                }
            }
            found.sort((a, b) -> Long.compare(b[1], a[1]));
            int from = Math.min(found.size(), (Math.max(1, r.getInt("page")) - 1) * PAGE_SIZE);
            List<Object> members = new ArrayList<>();
            for (long[] member : found.subList(from, Math.min(found.size(), from + PAGE_SIZE))) {
                User user = state.user(member[0]);
                members.add(map("uid", member[0], "contribution", member[1], "displayName", user.name, "avatar", user.avatar));
            }
            return map("members", members);
        });
        backend.route("/api/family/bg/list", r -> List.of("family_bg_1", "family_bg_2", "family_bg_3"));
        backend.route("/api/family/invite", r -> {
            Family family = managed(state, r);
            long target = r.getLong("targetUid");
            if (state.familyOf(target) != null) {
                throw new ApiError(ALREADY_JOIN_OTHER, "the user is in a family");
            }
            if (family.members.size() >= family.maxNum) {
                throw new ApiError(MEMBER_MAX, "the family is full");
            }
            family.invites.add(target);
            return ok();
        });
        backend.route("/api/family/members/remove", r -> {
            Family family = managed(state, r);
            for (String uid : r.get("uids").split(",")) {
                Integer role = uid.isEmpty() ? null : family.members.get(Long.parseLong(uid));
                if (role == null) {
                    continue;
                }
                if (role == Family.MASTER || (role == Family.ADMIN && family.ownerUid != r.uid)) {
                    throw new ApiError(NO_AUTH, "this member can't be removed by you");
                }
            }
            for (String uid : r.get("uids").split(",")) {
                if (!uid.isEmpty()) {
                    family.members.remove(Long.parseLong(uid));
                }
            }
            return ok();
        });
    }

    static final int ADMIN_ADD = 1;
    static final int PAGE_SIZE = 20;

    static void registerAdmins(HttpBackend backend, BackendState state) {
        backend.route("/api/family/apply/list", r -> {
            Family family = managed(state, r);
            List<Object> applies = new ArrayList<>();
            int from = (Math.max(1, r.getInt("page")) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(family.applies.size(), from + PAGE_SIZE); i++) {
                User user = state.user(family.applies.get(i));
                applies.add(map("uid", user.uid, "name", user.name, "avatar", user.avatar, "gender", 0,
                        "birthday", 0, "level", 1, "desc", ""));
            }
            return map("applyList", applies);
        });
        backend.route("/api/family/admin", r -> {
            Family family = family(state, r);
            if (family.ownerUid != r.uid) {
                throw new ApiError(NO_AUTH, "only the owner names admins");
            }
            long target = r.getLong("targetUid");
            if (!family.members.containsKey(target) || target == family.ownerUid) {
                throw new ApiError(404, "not a member");
            }
            family.members.put(target, r.getInt("operate") == ADMIN_ADD ? Family.ADMIN : Family.MEMBER);
            return ok();
        });
        // a page of the members, owner first, then the admins, then the others: "count" is the page's size
        backend.route("/api/family/members", r -> {
            Family family = family(state, r);
            List<Map.Entry<Long, Integer>> byRole = new ArrayList<>(family.members.entrySet());
            byRole.sort(Map.Entry.comparingByValue());
            int from = Math.min(byRole.size(), (Math.max(1, r.getInt("page")) - 1) * PAGE_SIZE);
            List<Object> page = new ArrayList<>();
            for (Map.Entry<Long, Integer> member : byRole.subList(from, Math.min(byRole.size(), from + PAGE_SIZE))) {
                User user = state.user(member.getKey());
                page.add(map("uid", user.uid, "displayName", user.name, "avatar", user.avatar, "role", member.getValue()));
            }
            return map("data", page, "count", page.size(), "num", family.members.size(), "maxNum", family.maxNum);
        });
        // the members by their points of the asked type (the stand-in keeps no times: every tag ranks all of them), a page
        // at a time; the summary tells the family's total of that type
        backend.route("/api/family/rank", r -> {
            Family family = family(state, r);
            int type = r.getInt("type");
            List<Long> ranked = new ArrayList<>(family.members.keySet());
            ranked.sort((a, b) -> Long.compare(score(family, b, type), score(family, a, type)));
            long total = 0;
            for (long uid : ranked) {
                total += score(family, uid, type);
            }
            int from = Math.min(ranked.size(), (Math.max(1, r.getInt("page")) - 1) * PAGE_SIZE);
            List<Object> page = new ArrayList<>();
            for (int i = from; i < Math.min(ranked.size(), from + PAGE_SIZE); i++) {
                User user = state.user(ranked.get(i));
                page.add(map("rank", i + 1, "uid", user.uid, "displayName", user.name, "avatar", user.avatar,
                        "score", score(family, user.uid, type)));
            }
            return map("rankList", page, "summary", String.valueOf(total));
        });
        backend.route("/api/family/members/search", r -> {
            Family family = family(state, r);
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            List<Object> found = new ArrayList<>();
            for (Map.Entry<Long, Integer> member : family.members.entrySet()) {
                User user = state.user(member.getKey());
                if (user.name.contains(keyword) || String.valueOf(user.uid).equals(keyword)) {
                    found.add(map("uid", user.uid, "displayName", user.name, "avatar", user.avatar, "role", member.getValue()));
                }
            }
            int from = Math.min(found.size(), (Math.max(1, r.getInt("page")) - 1) * PAGE_SIZE);
            return map("data", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
        });
    }

    private static Family family(BackendState state, Request r) {
        Family family = state.families.get(r.getInt("familyId"));
        if (family == null) {
            throw new ApiError(404, "no such family");
        }
        return family;
    }

    private static long score(Family family, long uid, int type) {
        return family.points.getOrDefault(uid, Map.of()).getOrDefault(type, 0L);
    }

    private static long contribution(Family family, long uid) {
        long sum = 0;
        for (long score : family.points.getOrDefault(uid, Map.of()).values()) {
            sum += score;
        }
        return sum;
    }

    private static Family managed(BackendState state, Request r) {
        Family family = family(state, r);
        if (!family.canManage(r.uid)) {
            throw new ApiError(NO_AUTH, "only the owner and admins do this");
        }
        return family;
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }
}
