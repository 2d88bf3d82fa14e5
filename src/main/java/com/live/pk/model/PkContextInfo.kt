/*
 * Data class describing the current PK state: sequence number, view type, duration, both VJs and
 * prophecy details, with defaults for everything but pkState.
 */
package com.live.pk.model

data class PkContextInfo(
    val pkState: PkState,
    val seqNo: Long = 0,
    val pkViewType: PkType = PkType.NORMAL,
    val duration: Int = 0,
    val punishMakeUp: String? = null,
    val showPkMsgFlag: Boolean = false,
    val isSupportProphecy: Boolean = false,
    val leftVj: PkVjInfo? = null,
    val rightVj: PkVjInfo? = null,
    val prophecyInfo: PkProphecyInfo? = null,
    var ext: PkContextExt = PkContextExt(),
    var endExecutionBlock: PkEndExecutionBlock? = null
) {

    companion object

}
