/*
 * Holds the single-thread executors that the store classes use to run database writes off the
 * caller's thread, one pool per data area. Tasks in one pool run one at a time in submission
 * order. clear swaps pools for new ones.
 */
package com.lanvalix.model.store;

import core.common.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseStoreUtils {

    public static final String STORE_TAG = "STORE";

    /**
     * Tells the offer methods in the store classes which DAO call to make. Each store acts only on
     * the types it checks for.
     */
    public enum StoreEventType {
        INSERT, UPDATE, INSERT_LIST, DELETE, DELETE_LIST
    }


    // 统计存储线程池
    public static ExecutorService statStorePools = Executors.newSingleThreadExecutor();

    // userProfile 存储线程池
    public static ExecutorService userStorePools = Executors.newSingleThreadExecutor();

    // messageList 存储线程池
    public static ExecutorService convStorePools = Executors.newSingleThreadExecutor();

    // 关系存储线程池
    public static ExecutorService relationStorePools = Executors.newSingleThreadExecutor();

    /**
     * Also used by LikeEachStore, so like-each writes queue behind other setting writes.
     */
    public static ExecutorService settingStorePools = Executors.newSingleThreadExecutor();

    // 发表动态存储线程池
    public static ExecutorService feedPostStorePools = Executors.newSingleThreadExecutor();

    /**
     * Replaced in clear like the other pools.
     */
    public static ExecutorService msgCountStorePools = Executors.newSingleThreadExecutor();

    /**
     * Only the six listed pools are replaced. statStorePools keeps its current executor.
     */
    public static void clear() {
        convStorePools = stopExecutorService(convStorePools);
        userStorePools = stopExecutorService(userStorePools);

        settingStorePools = stopExecutorService(settingStorePools);
        relationStorePools = stopExecutorService(relationStorePools);
        feedPostStorePools = stopExecutorService(feedPostStorePools);
        msgCountStorePools = stopExecutorService(msgCountStorePools);
    }

    /**
     * Returns a fresh executor, so the caller must assign the result back to the field.
     */
    private static ExecutorService stopExecutorService(ExecutorService executorService) {
        try {
            executorService.shutdown();
            // shutdownNow interrupts the running task and drops queued ones, so pending writes in
            // that pool are never executed.
            executorService.shutdownNow();
        } catch (Throwable e) {
            Logger.error(e);
        }
        // Created even if shutting down threw, so the field never ends up holding a stopped
        // executor.
        return Executors.newSingleThreadExecutor();
    }
}
