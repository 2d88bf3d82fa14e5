/*
 * Keeps viewer-side state for the anonymous toggle, an effect panel and a gift sound player. Both
 * objects are created on first use and are released when the room is destroyed.
 */
package com.live.service.arc

import com.live.common.widget.effect.panel.EffectPanel
import com.live.gift.GiftSoundPlayer
import com.live.service.LiveRoomService

class AnonymousBizHelper constructor(proxy: AnonymousBizProxy) :
    BaseLiveBizHelperImpl<AnonymousBizProxy>(proxy) {

    private var effectPanel: EffectPanel? = null

    fun getEffectPanel(): EffectPanel? {

        // An anchor always gets null. For viewers, one panel is created on the first call and
        // reused until onLiveRoomDestroyed clears it.
        if (LiveRoomService.isAnchor()) {
            return null
        }

        if (effectPanel == null) {
            effectPanel = EffectPanel()
        }

        return effectPanel
    }

    /** Whether the viewer watches anonymously now (the toggled state). */
    fun getAnonymousInfo(): Boolean = LiveRoomService.streamManager?.isOn == true

    fun toggleState() {
        val streamManager = LiveRoomService.streamManager ?: return
        // With no streamManager, the toggle does nothing and getAnonymousInfo reports false.
        streamManager.isOn = !streamManager.isOn
    }

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        // The panel is released and cleared, so the next getEffectPanel call builds a new one.
        effectPanel?.release()
        effectPanel = null
        giftSoundPlayerLazy.value.release()
    }

    private val giftSoundPlayerLazy = lazy {
        GiftSoundPlayer()
    }

    val giftSoundPlayer: GiftSoundPlayer
        get() = giftSoundPlayerLazy.value

}
