/*
 * A RelativeLayout-based title action that inflates one of four layouts chosen by the tavType
 * attribute (plain icon, icon with a tips view, icon with a count badge, or text) and keeps
 * references to the inner views that type provides. init reads the attributes, inflates, applies
 * the options that fit the type, and then sets initialized, after which addView ignores new
 * children. setIcon and setTipsCount check for their view and do nothing when the type lacks it.
 * For the count type, a layout listener shifts the badge back inside this view when it would cross
 * the edge, mirrored for right-to-left layouts.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StyleableRes;

import base.common.utils.ObjectUtils;
import base.common.utils.StringUtils;
import base.image.widget.MicoImageView;

import lib.image.loader.ImageLoader3;

import widget.nice.common.abs.AbstractRelativeLayout;
import widget.ui.view.TipsCountView;
import widget.ui.view.utils.ViewVisibleUtils;

public class TitleActionView extends AbstractRelativeLayout {

    public TitleActionView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TitleActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * These are the tavType values. Any other value falls back to the plain title layout, with no
     * type-specific view found.
     */
    private static final int TitleActionView_tavType_Title = 0;
    private static final int TitleActionView_tavType_Tips = 1;
    private static final int TitleActionView_tavType_Count = 2;
    private static final int TitleActionView_tavType_Text = 3;

    private MicoImageView iconView;
    private TextView textView;
    private TipsCountView tipsCountView;
    private View tipsView;

    private boolean initialized;

    private void init(Context context, @Nullable AttributeSet attrs) {
        // These defaults apply when there are no attributes: the title type, no icon change, and
        // an icon size of 0, which keeps the size from the layout.
        int type = TitleActionView_tavType_Title;
        Drawable iconDrawable = null;
        CharSequence text = null;
        ColorStateList textColor = null;
        int iconSize = 0;
        boolean useDuplicateState = false;
        int tipsCount = 0;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.TitleActionView);
            type = array.getInt(StyleableRes.TitleActionView_tavType, 0);
            iconDrawable = array.getDrawable(StyleableRes.TitleActionView_tavIcon);
            iconSize = array.getDimensionPixelSize(StyleableRes.TitleActionView_tavIconSize, 0);
            tipsCount = array.getInt(StyleableRes.TitleActionView_tavTipsCount_Preview, 0);
            useDuplicateState = array.getBoolean(StyleableRes.TitleActionView_tavStateDuplicated, false);
            // Text and text colour are read only for the text type; every other type ignores them.
            if (type == TitleActionView_tavType_Text) {
                text = array.getText(StyleableRes.TitleActionView_tavText);
                textColor = array.getColorStateList(StyleableRes.TitleActionView_tavTextColor);
            }
            array.recycle();
        }

        inflateLayout(context, type);

        if (type == TitleActionView_tavType_Text) {
            if (textView != null) {
                if (!TextUtils.isEmpty(text)) {
                    textView.setText(text);
                }

                if (textColor != null) {
                    textView.setTextColor(textColor);
                }

                if (useDuplicateState) {
                    textView.setDuplicateParentStateEnabled(true);
                }
            }
        } else {
            // The badge may be drawn past the edge of this view. translated records that a shift
            // is in place, so translationX is reset to 0 once the badge fits again instead of on
            // every layout.
            if (type == TitleActionView_tavType_Count && tipsCountView != null) {
                tipsCountView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    boolean translated = false;

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        if (isRtlLayout()) {
                            // In RTL a negative left edge means overflow on the left. For example,
                            // left -5 gives translationX 5.
                            if (left < 0) {
                                translated = true;
                                v.setTranslationX(-left * 1.0f);
                            } else if (translated) {
                                translated = false;
                                v.setTranslationX(0f);
                            }
                        } else {
                            // getWidth is this view's width, not the badge's. For example, width
                            // 40 and badge right 46 give translationX -6.
                            int width = getWidth();
                            if (right > width) {
                                translated = true;
                                v.setTranslationX((width - right) * 1.0f);
                            } else if (translated) {
                                translated = false;
                                v.setTranslationX(0f);
                            }
                        }
                    }
                });
            }

            if (ObjectUtils.isNotNull(iconView)) {
                if (iconDrawable != null) {
                    iconView.setImageDrawable(iconDrawable);
                }

                if (useDuplicateState) {
                    iconView.setDuplicateParentStateEnabled(true);
                }
            }
            // This is applied only for types other than text. A size of 0 or less leaves the icon
            // size from the layout.
            updateIconSize(iconSize);
        }

        // The preview count is shown only in the layout editor; at run time the badge keeps
        // whatever state the layout gives it.
        if (isInEditMode() && type == TitleActionView_tavType_Count && tipsCount > 0) {
            setTipsCount(tipsCount);
        }

        // From here on addView drops new children, so children declared inside this view's own XML
        // tag are never added.
        initialized = true;
    }

    private void updateIconSize(int size) {
        if (size > 0 && ObjectUtils.isNotNull(iconView)) {
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            // Without params, a square of the given size centred in this parent is created;
            // otherwise only width and height change and the existing rules are kept.
            if (params == null) {
                RelativeLayout.LayoutParams rLayoutParam = new RelativeLayout.LayoutParams(size, size);
                rLayoutParam.addRule(CENTER_IN_PARENT);
                params = rLayoutParam;
            } else {
                params.width = size;
                params.height = size;
            }
            iconView.setLayoutParams(params);
        }
    }

    private void inflateLayout(Context context, int type) {
        int layoutId = LayoutRes2.layout_title_action;
        switch (type) {
            case TitleActionView_tavType_Tips:
                layoutId = LayoutRes2.layout_title_action_tips;
                break;
            case TitleActionView_tavType_Count:
                layoutId = LayoutRes2.layout_title_action_count;
                break;
            case TitleActionView_tavType_Text:
                layoutId = LayoutRes2.layout_title_action_text;
                break;
        }

        inflate(context, layoutId, this);

        // This is looked up for every type, and the code below checks it for null before use.
        iconView = findViewById(IdRes2.id_tav_internal_iv);

        switch (type) {
            case TitleActionView_tavType_Tips:
                tipsView = findViewById(IdRes2.id_tav_internal_tips_view);
                break;
            case TitleActionView_tavType_Count:
                tipsCountView = findViewById(IdRes2.id_tav_internal_ntcv);
                break;
            case TitleActionView_tavType_Text:
                textView = findViewById(IdRes2.id_tav_internal_tv);
                break;
        }
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        return false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // While initialized is false, inflateLayout's call to inflate adds the layout's children
        // through here; after init every call is ignored.
        if (!initialized) {
            super.addView(child, index, params);
        }
    }

    @Nullable
    public ImageView getIconView() {
        return iconView;
    }

    @Nullable
    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Center the text fully for an exact width, otherwise only vertically
        TextView textView = this.textView;
        if (textView != null) {
            LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
            int[] rules = layoutParams.getRules();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                // RelativeLayout uses -1 (TRUE) to turn a rule on and 0 to remove it. In the
                // exact-width case CENTER_VERTICAL is left as it was, and CENTER_IN_PARENT already
                // centres on both axes.
                rules[CENTER_IN_PARENT] = -1;
            } else {
                rules[CENTER_IN_PARENT] = 0;
                rules[CENTER_VERTICAL] = -1;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIcon(String url) {
        // A null or empty URL is ignored and the current image is kept.
        if (!StringUtils.isEmpty(url) && ObjectUtils.isNotNull(iconView)) {
            ImageLoader3.displayImage(url, iconView);
        }
    }

    public void setTipsCount(int tipsCount) {
        if (tipsCountView != null) {
            // A count of 0 or less hides the badge through ViewVisibleUtils; the number is updated
            // only when it is positive.
            ViewVisibleUtils.setVisibleInvisible(tipsCountView, tipsCount > 0);
            if (tipsCount > 0) {
                tipsCountView.setTipsCount(tipsCount);
            }
        }
    }

    public void setTipsViewVisible(boolean visible) {
        ViewVisibleUtils.setVisibleInvisible(tipsView, visible);
    }
}
