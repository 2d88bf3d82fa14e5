/*
 * Parses a gift JSON text into gift groups and lucky gifts, then stores both and reports the
 * groups to a one-shot callback. start launches a coroutine on the main dispatcher, which suspends
 * while onTaskRun parses on the IO dispatcher. Any parse failure is logged and becomes a null
 * result, so null lists are saved and reported.
 */
package com.live.bottommenu.giftpanel.gift.internal

import base.common.json.JsonWrapper
import base.okhttp.api.secure.biz.parser.LiveGiftParser
import base.syncbox.model.live.gift.GiftGroup
import base.syncbox.model.live.gift.GiftInfo
import core.common.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftsGroupListLoadTask(private var mCallback: Callback?) {

    private suspend fun onTaskRun(jsonText: String): Result? {
        return withContext(Dispatchers.IO) {
            try {
                val jsonWrapper = JsonWrapper(jsonText)
                val groupList = LiveGiftParser.parseGiftGroups(jsonWrapper)
                val wealthInfoList = LiveGiftParser.parseLuckyGifts(jsonWrapper)
                Result(groupList, wealthInfoList)
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        }
    }

    fun release(force: Boolean) {
        mCallback = null
    }

    /**
     * Start to loading all gift information.
     */
    fun start(json: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = onTaskRun(json)
            // The callback is read and cleared before it is called, so a task notifies at most
            // once; after release, the data is still saved but nobody is told.
            val callback = mCallback
            mCallback = null
            GiftpanelDataManager.saveData(result?.groups, result?.luckyGifts)
            callback?.onLoadFinish(result?.groups)
        }
    }

    private class Result(val groups: List<GiftGroup>, val luckyGifts: List<GiftInfo>)

    interface Callback {
        fun onLoadFinish(categories: List<GiftGroup>?)
    }
}
