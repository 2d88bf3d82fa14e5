package com.live.soundeffect;

import com.live.service.zego.ZegoSoundEffectPlayer;

/** The screen that shows the sound effects panel: it gives the player and hears the panel show and go. */
public interface SoundEffectHost {

    ZegoSoundEffectPlayer getSoundEffectPlayer();

    void onSoundEffectPanelShown();

    void onSoundEffectPanelDismissed();
}
