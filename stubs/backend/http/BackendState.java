/*
 * Stand-in for the app's backend server: the state that the HTTP stand-in (HttpBackend) keeps.
 */
package backend.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendState {
    /** One account and what it owns. */
    public static class User {
        public final long uid;
        public String payPassword;
        public boolean loginProtect;
        /** socialType -> bound id (phone number, email, social id) */
        public final Map<Integer, String> bound = new LinkedHashMap<>();
        public String phonePrefix;
        public final Map<Integer, String> passwords = new LinkedHashMap<>();
        public final Map<String, Long> shards = new LinkedHashMap<>();
        public long coin;
        public long diamond;
        public String name;
        public String avatar;
        /** the cover of the user's feeds page */
        public String feedBg;
        public String redeemPassword;
        /** 0 not bound, 1 waiting for review, 2 active */
        public int payoneerStatus;
        public final Map<String, String> bankInfo = new LinkedHashMap<>();
        public final Map<String, String> gpayInfo = new LinkedHashMap<>();
        /** device id -> device name: the devices login protection trusts */
        public final Map<String, String> protectDevices = new LinkedHashMap<>();
        /** device id -> when it last signed in */
        public final Map<String, Long> protectDeviceTimes = new LinkedHashMap<>();
        /** switch key -> 1 on, 2 off */
        public final Map<String, Integer> switches = new LinkedHashMap<>();
        public final List<Drawcash> drawcashes = new ArrayList<>();
        /** "2026-12" -> diamonds earned that month */
        public final Map<String, Long> monthlyIncome = new LinkedHashMap<>();
        /** notifications sent to this user, oldest first: created_at, type, message, user_info (NotificationModel's keys) */
        public final List<Map<String, Object>> notifications = new ArrayList<>();
        /** achievement chests a host has earned and not opened */
        public int achievementChests;
        /** the region the user's rankings are counted in */
        public String country = "US";
        /** the coins' bills, oldest first */
        public final List<Bill> bills = new ArrayList<>();

        /** what the account may do: 0 normal, 1 limited, 2 banned */
        public int status;
        /** how much the user has recharged, as a level; some gifts show from a level on */
        public int payLevel;
        /** the medals the user wears, in their places; those he has listed; the activity medals given him */
        public final List<String> medalsWorn = new ArrayList<>();
        public final java.util.Set<String> medalsSeen = new java.util.HashSet<>();
        public final java.util.Set<String> activityMedals = new java.util.LinkedHashSet<>();
        /** the privilege chosen of each type (1: avatar frame, 2: room-entry effect) */
        public final Map<Integer, Integer> privileges = new LinkedHashMap<>();
        /** a notice for the user that goes out once, with the next status reply */
        public String statusNotice;

        /** where the user last was, when known: latitude, longitude, when (ms) */
        public double[] location;
        /** the user's interest tags: tag id -> name */
        public final Map<Long, String> labels = new LinkedHashMap<>();

        /** when the user last read the first page of his feeds' likes, of their comments (ms) */
        /** The device push token the user's app registered, if any. */
        public String pushToken;
        public long likesReadAt;
        public long commentsReadAt;

        /** followed uid -> whether its lives are notified (the old screens' follows) */
        public final Map<Long, Boolean> following = new LinkedHashMap<>();
        /** the users this user liked (at a call's end), in order */
        public final Set<Long> likedUsers = new LinkedHashSet<>();
        /** the users this one blocked (the old screens' blacklist), in the order blocked */
        public final java.util.Set<Long> blocked = new java.util.LinkedHashSet<>();
        /** the gold id the user shows instead of his uid, if he has one */
        public String goldId;
        /** the old screens' profile lines */
        public String description;
        public String email;
        /** 1 male, 2 female, 0 not set */
        public int gender;
        /** the old screens' task rewards taken: a basic task's id, or a daily task's id and day ("5 2026-12-15") */
        public final java.util.Set<String> taskRewards = new java.util.HashSet<>();
        /** whether the rubies for all the basic tasks were taken */
        public boolean basicTasksRewarded;

        User(long uid) {
            this.uid = uid;
            this.name = "user" + uid;
            this.avatar = "avatar_" + uid;
        }

        /** Adds (or, negative, takes) coins and keeps the bill of it. */
        public void addCoins(long coins, String title) {
            coin += coins;
            bills.add(new Bill(title, coins, System.currentTimeMillis()));
        }
    }

    /** A post of the feeds: its owner, text, when, who liked it, its files. */
    public static class Feed {
        public final String id;
        public final long ownerUid;
        public final String text;
        public final long createTime;
        /** liker uid -> when (ms), in the order they came */
        public final Map<Long, Long> likes = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
        /** the ids of its files (a video's first), and whether it is a video post */
        public final List<String> fids = new ArrayList<>();
        public boolean video;
        /** a video post's video: its md5 (hex) */
        public String videoMd5;

        public Feed(String id, long ownerUid, String text, long createTime) {
            this.id = id;
            this.ownerUid = ownerUid;
            this.text = text;
            this.createTime = createTime;
        }
    }

    /** A comment on a feed: its id, who, what, when, in answer to whom (0: nobody). */
    public static class Comment {
        public final long id;
        public final long uid;
        public final String text;
        public final long time;
        public final long toUid;

        public Comment(long id, long uid, String text, long time) {
            this(id, uid, text, time, 0);
        }

        public Comment(long id, long uid, String text, long time, long toUid) {
            this.id = id;
            this.uid = uid;
            this.text = text;
            this.time = time;
            this.toUid = toUid;
        }
    }

    /** A gift sent in a live room: who to whom, its worth (coins sent, diamonds received), when. */
    public static class Gift {
        public final long from;
        public final long to;
        public final long diamonds;
        public final long time;

        public Gift(long from, long to, long diamonds, long time) {
            this.from = from;
            this.to = to;
            this.diamonds = diamonds;
            this.time = time;
        }
    }

    /** One change of a user's coins: what it was for, how many, when. */
    public static class Bill {
        public final String title;
        public final long coins;
        public final long time;

        Bill(String title, long coins, long time) {
            this.title = title;
            this.coins = coins;
            this.time = time;
        }
    }

    /** A family: its members by role, the users who asked to join, its points. */
    public static class Family {
        public static final int MASTER = 1;
        public static final int ADMIN = 2;
        public static final int MEMBER = 3;

        public final int id;
        public String name;
        public String avatar;
        public String desc;
        public String redeemPassword;
        public final Map<String, String> bankInfo = new LinkedHashMap<>();
        public final Map<String, String> gpayInfo = new LinkedHashMap<>();
        /** device id -> device name: the devices login protection trusts */
        public final Map<String, String> protectDevices = new LinkedHashMap<>();
        /** device id -> when it last signed in */
        public final Map<String, Long> protectDeviceTimes = new LinkedHashMap<>();
        /** switch key -> 1 on, 2 off */
        public final Map<String, Integer> switches = new LinkedHashMap<>();
        public final List<Drawcash> drawcashes = new ArrayList<>();
        /** "2026-12" -> diamonds earned that month */
        public final Map<String, Long> monthlyIncome = new LinkedHashMap<>();
        /** achievement chests a host has earned and not opened */
        public int achievementChests;
        public long ownerUid;
        public int maxNum = 50;
        public long integration;
        public final Map<Long, Integer> members = new LinkedHashMap<>();
        /** the background picked in the settings; 1: requests to join are taken at once; the lowest level to join */
        public String background = "family_detail_bg";
        public int joinType;
        public int joinLevel = 1;
        public final List<Long> applies = new ArrayList<>();
        public final List<Long> invites = new ArrayList<>();
        /** uid -> point type -> score */
        public final Map<Long, Map<Integer, Long>> points = new LinkedHashMap<>();

        public Family(int id, String name, long ownerUid) {
            this.id = id;
            this.name = name;
            this.avatar = "family_" + id;
            this.ownerUid = ownerUid;
            members.put(ownerUid, MASTER);
        }

        public boolean canManage(long uid) {
            Integer role = members.get(uid);
            return role != null && role != MEMBER;
        }
    }

    /** A kind of shard: collect needCount of them to exchange them for rewardCoin coins. */
    public static class ShardKind {
        public final String id;
        public final String name;
        public final int type;
        public final long needCount;
        public final long rewardCoin;

        ShardKind(String id, String name, int type, long needCount, long rewardCoin) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.needCount = needCount;
            this.rewardCoin = rewardCoin;
        }
    }

    /** A wallet option: give diamond diamonds for price (coins when exchanging, cents when cashing out). */
    public static class WalletOption {
        public final int id;
        public final long diamond;
        public final long price;

        WalletOption(int id, long diamond, long price) {
            this.id = id;
            this.diamond = diamond;
            this.price = price;
        }
    }

    /** A cash-out that was made. */
    public static class Drawcash {
        public final long diamond;
        public final long cash;
        public final long time;

        Drawcash(long diamond, long cash, long time) {
            this.diamond = diamond;
            this.cash = cash;
            this.time = time;
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    /** The newest app version: its code, its link, whether it must be taken, and the daily hours (hhmm) to tell of it. */
    public int latestVersionCode = 1;
    public String updateUrl = "https://play.google.com/store/apps/details?id=com.zalmerio.android";
    public boolean forceUpdate;
    public String updateNotifyStart = "0000";
    public String updateNotifyEnd = "2359";
    /** the site config's family switch: families on */
    public boolean familyOn = true;
    public final List<WalletOption> exchangeOptions = List.of(
            new WalletOption(1, 100, 100), new WalletOption(2, 1000, 1050), new WalletOption(3, 10000, 11000));
    public final List<WalletOption> drawcashOptions = List.of(
            new WalletOption(1, 2000, 1000), new WalletOption(2, 10000, 5000));
    public final List<ShardKind> shardKinds = new ArrayList<>();
    public final List<String> statReports = new ArrayList<>();
    /** Each user's reported install campaign data (JSON). */
    public final Map<Long, String> deeplinks = new LinkedHashMap<>();
    /** a sign-in service's token -> the account it was given for (as the old sign-in brought them) */
    public final Map<String, String> socialTokens = new LinkedHashMap<>();
    /** the reports users sent: their fields, and "images" the number of image files */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /** the gifts sent in live rooms, which the live rankings count */
    public final List<Gift> gifts = new ArrayList<>();
    public final Map<Integer, Family> families = new LinkedHashMap<>();
    /** the feeds' posts, oldest first */
    public final List<Feed> feeds = new ArrayList<>();
    /** the list pages' operation banners: {position, "top" or "inline", fid, path of its page here}; -1 is the hot list */
    public final List<Object[]> banners = new ArrayList<>(List.of(
            new Object[]{-1, "top", "banner_hot_top", "/event/top"},
            new Object[]{-1, "inline", "banner_hot_inline", "/event/inline"},
            new Object[]{3, "top", "banner_game_top", "/event/game"}));
    /** the welcome splashes on offer: {fid of its picture, path of its page here (empty: none)}, the first shown */
    public final List<String[]> splashes = new ArrayList<>(List.<String[]>of(new String[]{"splash_welcome", "/event/welcome"}));
    /** the web games the game list offers: {name, path of its page here} */
    public final List<String[]> webGames = new ArrayList<>(List.<String[]>of(new String[]{"Lucky wheel", "/game/wheel"}));
    /** A live house: an account whose anchors go live under its name. */
    public static class House {
        public final long uid;
        public final List<Long> anchors = new ArrayList<>();
        public boolean liveOn;
        public int viewerNum;

        public House(long uid) {
            this.uid = uid;
        }
    }

    /** house uid -> house */
    public final Map<Long, House> houses = new LinkedHashMap<>();

    /** the hosts whose rooms newcomers are shown first */
    public final List<Long> newcomerHosts = new ArrayList<>(List.of(2L));
    /** "prefix number" -> the verification code last sent to that phone */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** WeChat stand-in: access token -> the sign-in code it was given for */
    public final Map<String, String> wechatTokens = new LinkedHashMap<>();
    /** sms_token -> {"prefix number", code}: the old screens' verification codes */
    public final Map<String, String[]> smsTokens = new LinkedHashMap<>();
    /** phone_verify_token -> "prefix number": phones whose code was right */
    public final Map<String, String> verifiedPhones = new LinkedHashMap<>();
    /** "prefix number" -> the password a sign-up waits to give the phone's account */
    public final Map<String, String> signUpPasswords = new LinkedHashMap<>();

    BackendState() {
        shardKinds.add(new ShardKind("1", "Rose", 1, 10, 100));
        shardKinds.add(new ShardKind("2", "Crown", 1, 50, 1000));
        shardKinds.add(new ShardKind("3", "Castle", 2, 100, 5000));
        Family stars = new Family(1, "Stars", 2);
        stars.members.put(3L, Family.ADMIN);
        stars.integration = 1000;
        families.put(stars.id, stars);
        feeds.add(new Feed("1", 2, "First song of the night", 1_700_000_000_000L));
        feeds.add(new Feed("2", 3, "Who is live later?", 1_700_000_100_000L));
        user(2).activityMedals.add("act_new_year");
        House friday = new House(9);
        friday.anchors.addAll(List.of(2L, 3L));
        houses.put(friday.uid, friday);
        user(9).name = "Friday live house";
        user(9).description = "Live music every Friday";
        // the socket stand-in's live house room (room 3, presenter 20003) is live under its own house
        House room3 = new House(20003);
        room3.anchors.addAll(List.of(20001L, 20002L));
        room3.liveOn = true;
        houses.put(room3.uid, room3);
        user(20003).name = "Friday live house";
    }

    /** Uploaded files (avatars) by name, served at /file?name=. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The user with this uid; every uid has an account, new ones start empty. */
    public User user(long uid) {
        User user = users.get(uid);
        if (user == null) {
            user = new User(uid);
            users.put(uid, user);
        }
        return user;
    }

    /** The family of a user, or null. */
    public Family familyOf(long uid) {
        for (Family family : families.values()) {
            if (family.members.containsKey(uid)) {
                return family;
            }
        }
        return null;
    }

    public ShardKind shardKind(String id) {
        for (ShardKind kind : shardKinds) {
            if (kind.id.equals(id)) {
                return kind;
            }
        }
        return null;
    }
}
