package com.zalmerio.android.function.widget.sticker.model;

/**
 * A text sticker being edited: its picture (a file) with its width as a share of the screen and its
 * height as a share of its width, and the text box inside it as shares of the picture, with the
 * text's colour and largest size (dp).
 */
public class StickerTextModel {
    private String imagePath;
    private float widthRatio;
    private float aspectRatio;
    private float textLeftRatio;
    private float textTopRatio;
    private float textWidthRatio;
    private float textHeightRatio;
    private float maxTextSize;
    private String textColor;
    private String text;

    public StickerTextModel(String imagePath, float widthRatio, float aspectRatio, float textLeftRatio,
                            float textTopRatio, float textWidthRatio, float textHeightRatio, float maxTextSize,
                            String textColor, String text) {
        this.imagePath = imagePath;
        this.widthRatio = widthRatio;
        this.aspectRatio = aspectRatio;
        this.textLeftRatio = textLeftRatio;
        this.textTopRatio = textTopRatio;
        this.textWidthRatio = textWidthRatio;
        this.textHeightRatio = textHeightRatio;
        this.maxTextSize = maxTextSize;
        this.textColor = textColor;
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public float getTextLeftRatio() {
        return textLeftRatio;
    }

    public float getTextTopRatio() {
        return textTopRatio;
    }

    public float getTextWidthRatio() {
        return textWidthRatio;
    }

    public float getTextHeightRatio() {
        return textHeightRatio;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }
}
