/*
 * Adds the audience bar's task button, game-history button visibility and phrase-entry guide to
 * the shared bottom-bar calls.
 */
package com.live.service.arc;

import android.view.View;

/**
 * The audience's bottom bar.
 */
public interface BottomBarAudienceProxy extends BottomBarProxy {

    View getTaskButtonView();

    void updateGameHistoryButtonVisibility();

    void handlePhraseEntryGuide(boolean isShow, String guideText);
}
