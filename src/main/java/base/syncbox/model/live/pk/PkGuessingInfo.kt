/*
 * One side of a PK guessing game, with its finger type.
 */
package base.syncbox.model.live.pk

data class PkGuessingInfo(
    val uin: Long,
    val nickname: String?,
    val avatar: String?,
    val fingerType: Int
) {
    companion object {

    }
}
