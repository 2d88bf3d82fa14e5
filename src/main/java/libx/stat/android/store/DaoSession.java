/*
 * Holds per-session copies of DAO configuration and the StatDataDao built on them, so entity
 * caching stays separate for each session DaoMaster creates.
 */
package libx.stat.android.store;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/***
 * Session that holds the DAO objects.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig statDataDaoConfig;

    private final StatDataDao statDataDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the shared config held by
        // DaoMaster; without a registration, get returns null and this line throws.
        statDataDaoConfig = daoConfigMap.get(StatDataDao.class).clone();
        statDataDaoConfig.initIdentityScope(type);

        statDataDao = new StatDataDao(statDataDaoConfig, this);

        registerDao(StatData.class, statDataDao);
    }

    public void clear() {
        // Empties only the identity cache; rows in the database are untouched.
        statDataDaoConfig.clearIdentityScope();
    }

    public StatDataDao getStatDataDao() {
        return statDataDao;
    }

}
