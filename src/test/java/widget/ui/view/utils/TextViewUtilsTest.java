/*
 * Covers TextViewUtils. copyText puts a view's text on the clipboard and shows a toast. Setters
 * hide, make invisible or clear a view when the text is empty, and getText can trim or take a null
 * view. A text size of 0 is also covered. The copy case initialises AppInfoUtils before calling
 * copyText.
 */
package widget.ui.view.utils;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import base.sys.app.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class TextViewUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copiesTheShownTextAndSaysSo() {
        AppInfoUtils.init(context);
        TextView view = new TextView(context);
        view.setText("ID 1234");

        TextViewUtils.copyText(context, view);
        // Drains the main looper so that anything copyText posted, such as the toast, has run
        // before the clipboard and toast are read.
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ID 1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast's message TextView is expected to hold the English text "Copied".
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Copied", message.getText().toString());
    }

    @Test
    public void emptyTextHidesOrClearsAsEachSetterSays() {
        TextView view = new TextView(context);
        TextViewUtils.setTextOrGone(view, "");
        assertEquals(View.GONE, view.getVisibility());
        TextViewUtils.setTextOrGone(view, "Hi");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Hi", view.getText().toString());

        // A null text hides the view as INVISIBLE and leaves the old text "Hi" in place, unlike
        // setTextOrGone, which hides with GONE.
        TextViewUtils.setTextOrInvisible(view, null);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals("Hi", view.getText().toString());
        TextViewUtils.setTextOrInvisible(view, "Yo");
        assertEquals(View.VISIBLE, view.getVisibility());

        // The cast selects the CharSequence overload; a null text is expected to set an empty
        // string.
        TextViewUtils.setText(view, (CharSequence) null);
        assertEquals("", view.getText().toString());

        view.setText("  padded ");
        assertEquals("padded", TextViewUtils.getText(view, true));
        // A null view reads as an empty string rather than throwing.
        assertEquals("", TextViewUtils.getText(null, false));

        float size = view.getTextSize();
        // A size of 0 is expected to be ignored, leaving the text size unchanged.
        TextViewUtils.setTextSize(view, 0);
        assertEquals(size, view.getTextSize(), 0f);
    }
}
