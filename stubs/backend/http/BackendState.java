/*
 * Stand-in for the app's backend server: the state that the HTTP stand-in (HttpBackend) keeps.
 */
package backend.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

        User(long uid) {
            this.uid = uid;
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

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final List<ShardKind> shardKinds = new ArrayList<>();
    public final List<String> statReports = new ArrayList<>();

    BackendState() {
        shardKinds.add(new ShardKind("1", "Rose", 1, 10, 100));
        shardKinds.add(new ShardKind("2", "Crown", 1, 50, 1000));
        shardKinds.add(new ShardKind("3", "Castle", 2, 100, 5000));
    }

    /** The user with this uid; every uid has an account, new ones start empty. */
    public User user(long uid) {
        User user = users.get(uid);
        if (user == null) {
            user = new User(uid);
            users.put(uid, user);
        }
        return user;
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
