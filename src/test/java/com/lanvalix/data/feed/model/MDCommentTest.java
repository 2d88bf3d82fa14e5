/*
 * Checks the translate state MDComment picks when parsed. The current user is saved and a known
 * French-to-English pair is stored in TranslateHelper first. Another user's French comment then
 * shows the stored translation, and an unknown text shows the original. A comment by the user
 * himself, or one made only of an emoji, keeps the state a new MDComment has. The en qualifier
 * sets the device language that the French comments differ from.
 */
package com.lanvalix.data.feed.model;

import static org.junit.Assert.assertEquals;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import base.okhttp.api.secure.biz.translate.helper.TranslateHelper;
import base.sys.app.AppInfoUtils;

/** A comment in another language shows its known translation, unless it is the user's own or only emoji. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en")
public class MDCommentTest {

    /**
     * Sets the author, content and the language fr before parsing, since parsing reads all three.
     */
    private static MDComment comment(long uid, String content) {
        UserInfo author = new UserInfo();
        author.setUid(uid);
        MDComment comment = new MDComment();
        comment.setUserInfo(author);
        comment.setCommentContent(content);
        comment.setLanguage("fr");
        comment.parseCommentTranslateText();
        return comment;
    }

    @Test
    public void onlyOthersTextCommentsInAnotherLanguageAreTranslated() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        UserInfo me = new UserInfo();
        me.setUid(7);
        CurrentUserProvider.save(me);
        TranslateHelper.save("bonjour", "hello");

        MDComment other = comment(8, "bonjour");
        assertEquals(MDTranslateState.TRANSLATE_SHOW_TRANSLATE, other.getMdTranslateState());
        assertEquals("hello", other.getCommentTranslateText());
        assertEquals(MDTranslateState.TRANSLATE_SHOW_ORIGIN, comment(8, "salut").getMdTranslateState());
        // The untouched state is taken from a new comment, so the test does not depend on what
        // that default is.
        MDTranslateState untouched = new MDComment().getMdTranslateState();
        assertEquals(untouched, comment(7, "bonjour").getMdTranslateState());
        assertEquals(untouched, comment(8, "\uD83D\uDE00").getMdTranslateState());
        // Clears uid 7, so later tests in the same process do not see it.
        CurrentUserProvider.save(null);
    }
}
