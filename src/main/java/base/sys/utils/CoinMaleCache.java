package base.sys.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The users who chatted with coins, by uid, with when their mark ends (ms), as the last notice
 * listed them.
 */
public class CoinMaleCache {

    public static final Map<Long, Long> maleList = new ConcurrentHashMap<>();

    public static void add(long uin, long expireTs) {
        maleList.put(uin, expireTs);
    }
}
