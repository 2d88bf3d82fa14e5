package com.live.pk.listener

import com.live.pk.model.PkMode
import com.live.pk.model.PkType

/**
 * The presenter's PK matching (LivePkStateDialog): a request sent (random, friend, team or a
 * configured match), its success, and the way back to the choice.
 */
interface PkMatchListener {

    fun onMatchSuccess()

    fun onMatchingStart(pkMode: PkMode, pkType: PkType, startTime: Long, targetUid: Long, name: String?)

    fun resetToPrepare()
}
