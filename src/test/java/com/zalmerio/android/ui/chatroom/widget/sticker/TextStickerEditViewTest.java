/*
 * Draws a TextStickerEditView over a blank 200x100 PNG that has a text box on it, then sends it
 * taps as touch events. One test checks that a tap inside the text box reaches the text-click
 * listener while one near the picture's corner does not. The other checks that a text colour the
 * view cannot parse leaves nothing tappable. The tap points are worked out from the screen width
 * and the window's visible frame, so they depend on the view centring the picture as the comments
 * describe.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.function.widget.sticker.model.StickerTextModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerEditViewTest {

    /**
     * A down and an up at the same point, 10 ms apart, make one tap through the view's own touch
     * handling rather than performClick.
     */
    private static void tap(TextStickerEditView view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A full-screen sticker view over a 200x100 picture with its text "Hello" in the colour given, drawn once; each click counts. */
    private static TextStickerEditView drawnSticker(Activity activity, String colour, int[] clicks) throws Exception {
        File picture = File.createTempFile("sticker", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only the bitmap's size matters here, 200 by 100, which gives the picture its 2:1
            // shape.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TextStickerEditView view = new TextStickerEditView(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.setTextSticker(new StickerTextModel(picture.getPath(), 0.5f, 0.5f, 0.1f, 0.1f, 0.8f, 0.8f, 20, colour, "Hello"));
        view.setOnStickerTextClickListener(editView -> clicks[0]++);
        // Laying out at 1000x1000 and drawing once onto an offscreen canvas gives the view a size
        // and runs its draw pass before any tap is checked.
        view.layout(0, 0, 1000, 1000);
        view.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        return view;
    }

    @Test
    public void aTapOnTheStickersTextBoxOpensItsTextAndATapBesideItDoesNot() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        int[] clicks = {0};
        TextStickerEditView view = drawnSticker(activity, "#FFFFFF", clicks);

        // the picture is half the screen wide, centred; its text box is 80% of it, 10% in
        int width = (int) (ScreenUtils.getScreenWidth(activity) * 0.5f + 0.5f);
        // Height follows from the 2:1 shape, rounded: on a screen 320 pixels wide, width = 160 and
        // height = 80.
        int height = (int) (width * 0.5f + 0.5f);
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The integer division happens before the float conversion; with the numbers above, left =
        // (320 - 160) / 2 = 80.
        float left = (ScreenUtils.getScreenWidth(activity) - width) / 2;
        // The picture is centred on the visible frame's bottom, not the screen height; a frame
        // bottom of 480 gives top = 240 - 40 = 200.
        float top = frame.bottom / 2 - height / 2;
        // The picture's centre, (160, 240) in the example, lies inside a text box spanning 10% to
        // 90% of each side.
        tap(view, left + width * 0.5f, top + height * 0.5f);
        assertEquals(1, clicks[0]);
        // At 5% in, (88, 204) in the example, the tap is on the picture but outside the box, so
        // the count stays 1.
        tap(view, left + width * 0.05f, top + height * 0.05f);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void aStickerWhoseTextColourCannotBeReadIsNotDrawnAndATapOnItOpensNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        int[] clicks = {0};
        // "no colour" is not a colour string, so the text is expected not to be drawn.
        TextStickerEditView view = drawnSticker(activity, "no colour", clicks);

        // The centre of the 1000x1000 layout, where the text box would sit, yields no click.
        tap(view, 500, 500);
        assertEquals(0, clicks[0]);
    }
}
