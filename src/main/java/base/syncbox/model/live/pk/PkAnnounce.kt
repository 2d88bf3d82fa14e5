/*
 * PK broadcast naming a user and a presenter by nickname.
 */
package base.syncbox.model.live.pk

/**
 * PK广播
 */
data class PkAnnounce(
    val userNickname: String?,
    val presenterNickname: String?
) {
    companion object {

    }
}
