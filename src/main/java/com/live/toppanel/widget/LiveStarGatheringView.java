/*
 * A pill-shaped badge that shows a star-gathering entry as an icon, a description and a rounded
 * gradient background with a border. After inflation four color arrays are read from resources
 * into colorMap; bind picks one entry from each by the clamped level into levelColors and hides
 * the badge if any array is missing. Levels 7 to 9 use a second style with bold text, a
 * white-to-color text gradient and a larger icon, and other levels use plain colored text. Icon
 * size, margins and typeface are reworked only when the style differs from the previous bind. bind
 * has to follow onFinishInflate, or colorMap is empty and the badge stays invisible.
 */
package com.live.toppanel.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import app.res.R;

import base.common.utils.ArrayUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.opt.StarGatheringInfo;
import base.widget.fragment.LayoutDirectionUtils;

import lib.image.loader.ImageLoader3;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.view.GradientTextViewV2;
import widget.ui.view.utils.TextViewUtils;

/**
 * <pre>
 * Live Star Gathering Info
 * </pre>
 */

public class LiveStarGatheringView extends OrderMeasureFrameLayout {

    private MicoImageView iconView;
    private GradientTextViewV2 descView;
    private View backgroundView;
    /**
     * Style of the previous bind; starting at 0 means a first bind with style 0 keeps the sizes
     * and font from the layout XML.
     */
    private int lastLevel = 0;

    /**
     * Keys into colorMap; only their distinctness matters.
     */
    private static final int LEVEL_COLOR_START = 1000;
    private static final int LEVEL_COLOR_END = 1001;
    private static final int LEVEL_COLOR_BORDER = 1002;
    private static final int LEVEL_COLOR_TEXT = 1003;

    /**
     * Reused buffer holding start, end, border and text color, in that order.
     */
    private final int[] levelColors = new int[4];

    private GradientDrawable gradientDrawable;
    private Typeface normalTypeface;
    private Typeface boldTypeface;
    private SparseArray<int[]> colorMap = new SparseArray<>();

    public LiveStarGatheringView(Context context) {
        super(context);
        initView(context);
    }

    public LiveStarGatheringView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveStarGatheringView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Maps 7, 8 and 9 to style 1 and every other level, including zero and negatives, to style 0.
     */
    private static int getLevelType(int userLevel) {
        if (userLevel >= 7 && userLevel <= 9) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns false when the buffer is not four long or any color array is missing or empty, which
     * makes bind hide the badge.
     */
    private boolean fillLevelColors(int userLevel, int[] level) {
        if (ArrayUtils.length(level) != 4) {
            return false;
        }
        int[] startIntArray = colorMap.get(LEVEL_COLOR_START);
        int[] endIntArray = colorMap.get(LEVEL_COLOR_END);
        int[] borderIntArray = colorMap.get(LEVEL_COLOR_BORDER);
        int[] textIntArray = colorMap.get(LEVEL_COLOR_TEXT);
        if (ArrayUtils.isEmpty(startIntArray) || ArrayUtils.isEmpty(endIntArray) || ArrayUtils.isEmpty(borderIntArray) || ArrayUtils.isEmpty(textIntArray)) {
            return false;
        }

        // Only the start array's length bounds the index, so the other three arrays must be at
        // least as long. With ten colors, level 5 gives index 4, level 0 or below gives index 0,
        // and level 15 gives index 9.
        int index = MathUtils.clamp(userLevel, 1, startIntArray.length) - 1;
        level[0] = startIntArray[index];
        level[1] = endIntArray[index];
        level[2] = borderIntArray[index];
        level[3] = textIntArray[index];
        return true;
    }

    private void initView(Context context) {
        FrameLayout.inflate(context, R.layout.layout_live_star_gathering, this);
        backgroundView = findViewById(R.id.id_lsgv_background_view);
        iconView = findViewById(R.id.id_lsgv_icon_miv);
        descView = findViewById(R.id.id_lsgv_desc_gtv);
        descView.setVertical(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadColorResources();
    }

    private void loadColorResources() {
        Resources resources = getResources();
        int[] startIntArray = resources.getIntArray(R.array.LiveStarGathering_StartColor);
        int[] endIntArray = resources.getIntArray(R.array.LiveStarGathering_EndColor);
        int[] borderIntArray = resources.getIntArray(R.array.LiveStarGathering_BorderColor);
        int[] textIntArray = resources.getIntArray(R.array.LiveStarGathering_TextColor);
        colorMap.put(LEVEL_COLOR_START, startIntArray);
        colorMap.put(LEVEL_COLOR_END, endIntArray);
        colorMap.put(LEVEL_COLOR_BORDER, borderIntArray);
        colorMap.put(LEVEL_COLOR_TEXT, textIntArray);
    }

    /**
     * Only styles 0 and 1 have sizes; any other value returns before touching the layout params.
     */
    private void updateLayoutForLevel(int levelType) {
        int iconSize;
        int marginStart;
        int marginEnd;
        switch (levelType) {
            case 1:
                iconSize = ResourceUtils.dpToPx(22);
                marginStart = ResourceUtils.dpToPx(8);
                marginEnd = ResourceUtils.dpToPx(4);
                break;
            case 0:
                iconSize = ResourceUtils.dpToPx(20);
                marginStart = ResourceUtils.dpToPx(2);
                marginEnd = ResourceUtils.dpToPx(4);
                break;
            default:
                return;
        }

        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) iconView.getLayoutParams();
        lp.width = iconSize;
        lp.height = iconSize;
        lp.leftMargin = marginStart;
        lp.rightMargin = marginEnd;
        // On API 17 and later the relative margins are set as well, so start and end follow the
        // layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(marginStart);
            lp.setMarginEnd(marginEnd);
        }
        iconView.setLayoutParams(lp);
    }

    private void updateGradient(int[] args, int borderColor) {
        // One drawable is created and set as the background once; later binds only change its
        // colors, stroke and orientation.
        if (ObjectUtils.isNull(gradientDrawable)) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ResourceUtils.dpToPx(83));
            ViewCompat.setBackground(backgroundView, gradientDrawable);
        }

        // Orientation is re-read on each call so the gradient runs from the start edge in both
        // directions.
        gradientDrawable.setOrientation(LayoutDirectionUtils.isRtl(getContext()) ?
                GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(args);
        gradientDrawable.setStroke(ResourceUtils.dpToPx(1), borderColor);
    }

    private void updateTypeface(int levelType) {
        if (ObjectUtils.isNull(normalTypeface)) {
            // Captured from the text view on the first call, before any bold face is applied;
            // since lastLevel starts at 0, the first call here is always a switch to style 1.
            normalTypeface = descView.getTypeface();
        }

        if (levelType == 1) {
            if (ObjectUtils.isNull(boldTypeface)) {
                boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            }
            descView.setTypeface(boldTypeface);
        } else {
            descView.setTypeface(normalTypeface);
        }
    }

    public void bind(StarGatheringInfo liveStarGatheringInfo) {
        // The tag is set before the null check, so it reflects the latest bind even when the badge
        // is hidden.
        setTag(liveStarGatheringInfo);
        if (ObjectUtils.isNull(liveStarGatheringInfo)) {
            setVisibility(INVISIBLE);
            return;
        }

        int userLevel = liveStarGatheringInfo.getLevel();
        int current = getLevelType(userLevel);
        if (!fillLevelColors(userLevel, levelColors)) {
            setVisibility(INVISIBLE);
            return;
        }

        int old = lastLevel;
        // lastLevel is updated before the style is applied, and old keeps the previous style for
        // the change check below.
        lastLevel = current;

        // The background gradient uses the start and end colors, and the border uses the border
        // color.
        updateGradient(new int[]{this.levelColors[0], this.levelColors[1]}, this.levelColors[2]);

        switch (current) {
            case 0:
                setVisibility(VISIBLE);
                descView.enableGradient(false);
                TextViewUtils.setTextColor(descView, levelColors[3]);
                break;
            case 1:
                setVisibility(VISIBLE);
                descView.enableGradient(true);
                descView.setColorList(new int[]{Color.WHITE, levelColors[3]});
                break;
        }

        TextViewUtils.setText(descView, liveStarGatheringInfo.getDesc());

        // Sizes and typeface change only when the style changes, for example from a level 5 bind
        // to a level 8 bind.
        if (old != current) {
            updateLayoutForLevel(current);
            updateTypeface(current);
        }

        ImageLoader3.displayImage(liveStarGatheringInfo.getIcon(), iconView);
    }
}
