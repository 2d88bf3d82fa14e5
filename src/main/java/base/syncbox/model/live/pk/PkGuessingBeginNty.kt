/*
 * PK guessing start notice; the body-declared gift is excluded from equals, hashCode and copy.
 */
package base.syncbox.model.live.pk

import base.syncbox.model.live.gift.GiftInfo

data class PkGuessingBeginNty(
    val gameId: String,
    val left: PkGuessingInfo?,
    val right: PkGuessingInfo?
) {
    companion object {

    }

    var gift: GiftInfo? = null
}
