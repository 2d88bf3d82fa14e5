/*
 * Shows a list of StickerModel items as child views, each placed by its x and y taken as fractions
 * of this view's size.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;

import java.util.ArrayList;

/** The stickers the host placed, shown to the room where he put them (each batch replaces the last). */
public class StickerView extends FrameLayout {
    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addStickers(ArrayList<StickerModel> stickers) {
        // Every call starts from an empty view; null leaves it empty.
        removeAllViews();
        if (stickers == null) {
            return;
        }
        // Before layout the size is 0, so the screen size is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        for (StickerModel sticker : stickers) {
            View view;
            // A sticker with text shows as white text; otherwise its image is loaded into an
            // ImageView.
            if (sticker.getText() != null) {
                TextView text = new TextView(getContext());
                text.setText(sticker.getText());
                text.setTextColor(0xffffffff);
                view = text;
            } else {
                ImageView image = new ImageView(getContext());
                ImageLoader.with(getContext()).load(sticker.getImage()).into(image);
                view = image;
            }
            // Each sticker is an 80 dp square anchored at the top-left corner, so the margins
            // alone set its place.
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.START);
            // x 0.25 across 1080 px gives a 270 px left margin.
            params.leftMargin = Math.round(sticker.getX() * width);
            params.topMargin = Math.round(sticker.getY() * height);
            addView(view, params);
        }
    }
}
