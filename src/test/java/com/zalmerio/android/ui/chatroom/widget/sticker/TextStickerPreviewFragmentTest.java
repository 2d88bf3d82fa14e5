/*
 * Opens a TextStickerPreviewFragment for a sticker over a blank PNG and drives it as a user would.
 * A tap on the sticker's text reveals the hidden input, already filled with the sticker's text.
 * Done passes the same sticker and the edited text to OnTextStickerListener and removes the
 * fragment; delete passes the sticker with a null text and removes it too. The listener records
 * into a two-slot array, with the sticker in slot 0 and the text in slot 1.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.function.widget.sticker.model.StickerTextModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerPreviewFragmentTest {

    /**
     * Writes a blank 200x100 PNG to a temp file and builds a sticker on it whose text is "Hello"
     * in white.
     */
    private static StickerTextModel sticker() throws Exception {
        File picture = File.createTempFile("sticker", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new StickerTextModel(picture.getPath(), 0.5f, 0.5f, 0.1f, 0.1f, 0.8f, 0.8f, 20, "#FFFFFF", "Hello");
    }

    /**
     * The sticker and listener are set before the fragment is committed, and commitNow attaches it
     * at once so its view can be read on return.
     */
    private static TextStickerPreviewFragment preview(FragmentActivity host, StickerTextModel sticker, Object[] told) {
        TextStickerPreviewFragment preview = new TextStickerPreviewFragment();
        preview.setTextSticker(sticker);
        preview.setOnTextStickerListener(new TextStickerPreviewFragment.OnTextStickerListener() {
            @Override
            public void onTextStickerDone(StickerTextModel done, String text) {
                told[0] = done;
                told[1] = text;
            }

            @Override
            public void onTextStickerDeleted(StickerTextModel deleted) {
                told[0] = deleted;
                told[1] = null;
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, preview).commitNow();
        return preview;
    }

    @Test
    public void aTapOnTheTextOpensItsInputAndDoneHandsOnTheStickerWithItsText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        StickerTextModel sticker = sticker();
        Object[] told = new Object[2];
        TextStickerPreviewFragment preview = preview(host, sticker, told);
        View input = preview.getView().findViewById(R.id.sticker_input_container);
        // The input starts hidden until the text is tapped.
        assertEquals(View.GONE, input.getVisibility());
        // The edit field already holds the sticker's current text before any tap.
        assertEquals("Hello", ((EditText) preview.getView().findViewById(R.id.ed_sticker_input)).getText().toString());

        // the sticker sits in the middle of the screen; its text box is around its centre
        View editView = preview.getView().findViewById(R.id.text_sticker_editview);
        android.graphics.Rect frame = new android.graphics.Rect();
        editView.getWindowVisibleDisplayFrame(frame);
        // The tap goes to the middle of the display width and half the visible frame's height,
        // where the picture and its text box are centred.
        float x = host.getResources().getDisplayMetrics().widthPixels / 2f;
        float y = frame.bottom / 2f;
        editView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        editView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The tap on the text box is what brings the input into view.
        assertEquals(View.VISIBLE, input.getVisibility());

        ((EditText) preview.getView().findViewById(R.id.ed_sticker_input)).setText("Good night");
        preview.getView().findViewById(R.id.tv_sticker_done).performClick();
        // Idling the main looper lets the removal and any posted callback finish before the
        // checks.
        ShadowLooper.idleMainLooper();
        // The listener gets back the very sticker it was given, with the typed text in place of
        // "Hello".
        assertSame(sticker, told[0]);
        assertEquals("Good night", told[1]);
        assertFalse(preview.isAdded());
    }

    @Test
    public void deleteDropsTheSticker() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        StickerTextModel sticker = sticker();
        // Slot 1 starts as "unset", so the null checked later shows that delete wrote it.
        Object[] told = {null, "unset"};
        TextStickerPreviewFragment preview = preview(host, sticker, told);
        // Delete works without the input ever being opened.
        preview.getView().findViewById(R.id.iv_text_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(sticker, told[0]);
        assertEquals(null, told[1]);
        assertFalse(preview.isAdded());
    }
}
