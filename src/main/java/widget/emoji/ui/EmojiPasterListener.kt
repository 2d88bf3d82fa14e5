package widget.emoji.ui

import android.content.Context
import android.widget.EditText

/** Puts a picked emoji into the edit text at its cursor. */
class EmojiPasterListener(private val editText: EditText?, private val context: Context?) {

    fun onEmojiPicked(emoji: CharSequence) {
        val text = editText?.editableText ?: return
        val start = maxOf(editText.selectionStart, 0)
        val end = maxOf(editText.selectionEnd, 0)
        text.replace(minOf(start, end), maxOf(start, end), emoji)
    }

    /** Stops taking the panel's emojis (when its bar goes). */
    fun release() {
        if (BaseEmojiPanel.pasterItemSendListener === this) {
            BaseEmojiPanel.pasterItemSendListener = null
        }
    }
}
