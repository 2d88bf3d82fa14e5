package com.zalmerio.android.function.widget.sticker.listener;

/** Hears which background (0 black, 1 red, 2 yellow, 3 green, 4 blue, 5 pink) a text sticker takes. */
public interface StickerTextBgListener {
    void setmStickerTextBGIndex(int index);
}
