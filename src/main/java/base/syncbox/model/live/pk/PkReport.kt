/*
 * PK report pairing own and opponent values: diamonds, power and contributor lists, where the
 * lists may be null, plus the PK type.
 */
package base.syncbox.model.live.pk

import base.syncbox.model.live.contributor.LiveContributor

import com.live.pk.model.PkType

/**
 * PK 报告数据模型
 */
data class PkReport(
    val mineDiamonds: Int,
    val opponentDiamonds: Int,
    val myContributors: List<LiveContributor>?,
    val oppositeContributors: List<LiveContributor>?,
    val pkType: PkType,
    val minePowerValue: Int,
    val opponentPowerValue: Int
) {
    companion object {
    }
}
