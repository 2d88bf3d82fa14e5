package widget.emoji.ui

/**
 * The emoji panel shared by the input bars: a picked emoji goes to the one bar that listens.
 */
object BaseEmojiPanel {
    var pasterItemSendListener: EmojiPasterListener? = null

    /** An emoji was picked: it goes into the listening bar's text. */
    fun onEmojiPicked(emoji: CharSequence) {
        pasterItemSendListener?.onEmojiPicked(emoji)
    }
}
