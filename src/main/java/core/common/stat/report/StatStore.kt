package core.common.stat.report

import libx.stat.android.store.StatData
import libx.stat.android.store.StatDbService

/** Keeps stat rows in the stat database. */
object StatStore {
    @JvmStatic
    fun save(statDatas: List<StatData>) {
        StatDbService.INSTANCE.daoSession.statDataDao.insertOrReplaceInTx(statDatas)
    }
}
