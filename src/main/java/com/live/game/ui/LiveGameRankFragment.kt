/*
 * Shows a game room's rank in a simple list dialog. setLiveInfo must come before the dialog
 * starts, since onStart asks the server for the rank of the room's presenter, using uin 0 when no
 * room was set. The answer arrives over the event bus, which is registered only while the fragment
 * is started. It fills the adapter made in onCreateDialog with one numbered line per user, or with
 * a single empty-rank line.
 */
package com.live.game.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import app.res.StringRes
import base.okhttp.api.secure.biz.handler.LiveRankAllHandler
import base.okhttp.api.secure.biz.service.ApiLiveService
import base.syncbox.model.live.room.LiveRoomEntity
import com.lanvalix.event.bus.EventBus
import event.bus.annotation.EventSubscribe

/**
 * A game room's rank: the viewers who gave its presenter most (the presenter's fans list), one line
 * each, loaded when shown.
 */
class LiveGameRankFragment : DialogFragment() {

    private var liveId = 0L
    private var room: LiveRoomEntity? = null
    private var adapter: ArrayAdapter<String>? = null

    fun setLiveInfo(liveId: Long, room: LiveRoomEntity?) {
        this.liveId = liveId
        this.room = room
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        adapter = list
        return AlertDialog.Builder(requireContext())
            .setTitle(StringRes.string_game_rank_title)
            .setAdapter(list, null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        EventBus.register(this)
        ApiLiveService.getLiveRankAll(this, room?.identity?.uin ?: 0L)
    }

    override fun onStop() {
        EventBus.unregister(this)
        super.onStop()
    }

    @EventSubscribe
    fun onRankResult(result: LiveRankAllHandler.Result) {
        // The request in onStart passed this fragment as its sender, so results meant for other
        // senders are ignored.
        if (!result.isSenderEqualTo(this)) return
        val list = adapter ?: return
        list.clear()
        // Ranks count from 1, so the first user shows as "1. name  score"; a null nickname shows
        // as nothing.
        result.liveRankUsers?.forEachIndexed { index, user ->
            list.add("${index + 1}. ${user.nickname ?: ""}  ${user.score}")
        }
        if (list.isEmpty) list.add(getString(StringRes.string_game_rank_empty))
    }

    /** The room's live id the rank belongs to. */
    fun getLiveId(): Long = liveId
}
