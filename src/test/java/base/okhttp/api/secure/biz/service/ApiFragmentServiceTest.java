/*
 * Drives the shard calls of ApiFragmentService against a local TestBackend: each call goes out to
 * the backend, and server.await blocks until the handler posts a result of the named class, which
 * the test then reads. The first test seeds the default user's stock before querying, so the query
 * and the exchange after it work on the same backend state. The second test seeds nothing, so its
 * exchange of shard "2" meets the server's refusal.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvalix.md.mall.model.ShardInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FragmentExchangeHandler;
import base.okhttp.api.secure.biz.handler.FragmentQueryHandler;

/** Shards: the query lists the user's progress, an exchange spends a full set. */
@RunWith(RobolectricTestRunner.class)
public class ApiFragmentServiceTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void queryPostsTheShardsAndAFullSetExchanges() throws Exception {
        // Twelve of shard "1" against the ten a set needs, so one exchange should leave 12 - 10 =
        // 2.
        server.backend.state.user(HttpBackend.DEFAULT_UID).shards.put("1", 12L);

        ApiFragmentService.queryShards("page");
        FragmentQueryHandler.Result query = server.await(FragmentQueryHandler.Result.class);
        assertTrue(query.isSenderEqualTo("page"));
        assertTrue(query.getFlag());
        ShardInfo rose = query.getShardInfos().get(0);
        assertEquals("1", rose.getShardId());
        assertEquals(12, rose.getCurrentCount());
        assertEquals(10, rose.getNeedCount());
        // The list holds three shards, not only the seeded one, so the entry at index 0 is checked
        // by its id as well as its counts.
        assertEquals(3, query.getShardInfos().size());

        ApiFragmentService.exchangeShard("page", "1");
        FragmentExchangeHandler.Result exchange = server.await(FragmentExchangeHandler.Result.class);
        assertTrue(exchange.getFlag());
        assertEquals(2, exchange.getShardInfo().getCurrentCount());
        assertEquals(100, server.backend.state.user(HttpBackend.DEFAULT_UID).coin);
    }

    @Test
    public void anExchangeShortOfAFullSetPostsTheServersError() throws Exception {
        ApiFragmentService.exchangeShard("page", "2");
        FragmentExchangeHandler.Result exchange = server.await(FragmentExchangeHandler.Result.class);
        assertFalse(exchange.getFlag());
        assertEquals(5002, exchange.getErrorCode());
        assertEquals("not enough shards", exchange.getErrorMsg());
        assertEquals(null, exchange.getShardInfo());
    }
}
