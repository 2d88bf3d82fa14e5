/*
 * Reply to a PK guessing request: sequence number and result code.
 */
package base.syncbox.model.live.pk

data class PkGuessingReplyNty(
    val seqNo: Long,
    val code: Int
) {
    companion object {

    }
}
