package common.effect.feedback.player

import android.content.Context
import android.media.AudioManager
import base.common.utils.ResourceUtils

/** Short feedback for a user's action (a gift sent...): the system's click sound. */
object FeedbackEffects {

    const val GIFT_SEND = 1

    @JvmStatic
    fun play(effect: Int) {
        if (effect != GIFT_SEND) return
        val audioManager = ResourceUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}
