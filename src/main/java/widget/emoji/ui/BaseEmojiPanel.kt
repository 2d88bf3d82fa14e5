package widget.emoji.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.lanvalix.md.feed.utils.FeedCommentSender

/**
 * The emoji panel shared by the input bars: a picked emoji goes to the one bar that listens.
 */
object BaseEmojiPanel {
    var pasterItemSendListener: EmojiPasterListener? = null

    /** An emoji was picked: it goes into the listening bar's text. */
    fun onEmojiPicked(emoji: CharSequence) {
        pasterItemSendListener?.onEmojiPicked(emoji)
    }

    /** The live room input bar's emoji pages in its pager; picked emojis go to the listener's text. */
    @JvmStatic
    fun createLiveEmojiPanel(fragmentManager: FragmentManager?, viewPager: ViewPager?, listener: EmojiPasterListener) {
        pasterItemSendListener = listener
        FeedCommentSender.initEmojiPanel(viewPager?.context as? FragmentActivity, viewPager)
    }
}
