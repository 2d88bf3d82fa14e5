/*
 * Checks that the layout reports the keyboard by comparing its anchor view with the visible
 * window. After layout, an anchor pushed far down counts as keyboard shown, and an anchor back in
 * place counts as hidden. The layout is built by hand with attributes naming two child ids, those
 * children are added, and the main looper runs the layout passes.
 */
package com.zalmerio.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The layout tells its screen when its anchor goes below the visible window (the keyboard opened) and back. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLinearLayoutTest {

    /**
     * Only counts callbacks, so each assertion is about how many times each event fired.
     */
    public static class ToggleActivity extends Activity implements KeyboardLinearLayout.KeyboardToggleListener {
        int shown;
        int hidden;

        @Override
        public void onKeyboardHidden() {
            hidden++;
        }

        @Override
        public void onKeyboardShown(int keyboardHeight) {
            shown++;
        }
    }

    @Test
    public void theScreenHearsTheKeyboardOpenAndClose() {
        ToggleActivity activity = Robolectric.buildActivity(ToggleActivity.class).setup().get();
        // The attributes name android.R.id.text1 as the view to resize and text2 as the anchor,
        // and the children below get those ids so the layout can find them.
        KeyboardLinearLayout layout = new KeyboardLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutResizeView, "@android:id/text1")
                .addAttribute(R.attr.layoutResizeViewAnchor, "@android:id/text2")
                .build());
        View resize = new View(activity);
        resize.setId(android.R.id.text1);
        View anchor = new View(activity);
        anchor.setId(android.R.id.text2);
        layout.addView(resize, new RelativeLayout.LayoutParams(10, 0));
        layout.addView(anchor, new RelativeLayout.LayoutParams(10, 100));
        // Called by hand because the layout was not inflated from XML, and the children must
        // already be added when it runs.
        layout.onFinishInflate();
        // The keyboard covers the bottom of the window: the anchor now ends below what shows.
        anchor.setTranslationY(10000);
        // The listener is set before the layout is attached, so the first layout pass, with the
        // anchor already moved, is heard.
        layout.setOnKeyboardToggleListener(activity);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.shown);

        // Moving the anchor back and requesting layout gives the next pass the closed-keyboard
        // state.
        anchor.setTranslationY(0);
        anchor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.hidden);
        // The resize view still has the height 0 it was given when added.
        assertEquals(0, resize.getLayoutParams().height);
    }
}
