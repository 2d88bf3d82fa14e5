package libx.stat.android.store;

import java.util.Map;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.g.a;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/***
 * Session that holds the DAO objects.
 */
public class DaoSession extends c_2 {
    private final a statDataDaoConfig;

    private final StatDataDao statDataDao;

    public DaoSession(org.greenrobot.greendao.database.a db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a<?, ?>>, a> daoConfigMap) {
        super(db);

        // The shared entry is cloned before its scope is set, so the change applies only to this
        // session. If StatDataDao is missing from the map, this throws.
        statDataDaoConfig = daoConfigMap.get(StatDataDao.class).clone();
        statDataDaoConfig.d(type);

        statDataDao = new StatDataDao(statDataDaoConfig, this);

        registerDao(StatData.class, statDataDao);
    }

    public void clear() {
        statDataDaoConfig.a();
    }

    public StatDataDao getStatDataDao() {
        return statDataDao;
    }

}
