/*
 * Opens the stat database through StatDbService after AppInfoUtils.init, then stores two StatData
 * rows with null keys. It checks that insert writes a generated key back onto the object, that
 * ascending key order returns the rows in insertion order, and that deleting by key leaves one
 * row.
 */
package libx.stat.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;

import base.sys.app.AppInfoUtils;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatStoreTest {

    @Test
    public void keepsStatRowsUnderGeneratedKeys() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        StatDataDao dao = StatDbService.INSTANCE.init().getStatDataDao();
        // A null key leaves the key for the store to generate, and after insert, first carries it.
        StatData first = new StatData(null, "{\"event\":\"open\"}");
        dao.insert(first);
        dao.insert(new StatData(null, "{\"event\":\"close\"}"));

        assertNotNull(first.getKey());
        List<StatData> rows = dao.queryBuilder().orderAsc(StatDataDao.Properties.Key).list();
        assertEquals(2, rows.size());
        assertEquals("{\"event\":\"open\"}", rows.get(0).getContent());

        dao.deleteByKey(first.getKey());
        assertEquals(1, dao.count());
    }
}
