package com.lanvalix.md.task;

import com.lanvalix.md.task.model.SignInAward;

import java.util.List;

/**
 * What the sign-in dialog gives its pages: the seven days' awards, the title images, the page it was
 * opened from, and the award won once the play page has signed in.
 */
public interface DailySignInHost {

    List<SignInAward> getAwards();

    List<String> getTitles();

    List<String> getSubtitles();

    void showSignInResult(SignInAward selectedAward);

    String getSource();

    SignInAward getSelectedAward();
}
