package com.live.common.widget.grade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;

import widget.ui.view.GradientTextView;

/**
 * A grade badge: the grade's icon beside its number. Subclasses inflate the two views and pick
 * which grade (wealth or host) a level is shown as.
 */
public abstract class BaseLiveGradeView extends LinearLayout {

    protected ImageView gradeIcon;
    protected GradientTextView gradeText;

    public BaseLiveGradeView(Context context) {
        this(context, null);
    }

    public BaseLiveGradeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveGradeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initAttributes(context, attrs);
        inflateContent(context);
    }

    /** Reads the view's attributes; runs before {@link #inflateContent}. */
    protected void initAttributes(@NonNull Context context, AttributeSet attrs) {
    }

    /** Inflates the content and sets {@link #gradeIcon} and {@link #gradeText}. */
    protected abstract void inflateContent(Context context);

    protected void setWealthGrade(int grade, boolean withVisible) {
        showGrade(grade, R.drawable.icon_lv_wealth_default, withVisible);
    }

    protected void setHostGrade(int grade, boolean withVisible) {
        showGrade(grade, R.drawable.icon_lv_host_1_default, withVisible);
    }

    /**
     * Shows the icon and number of the grade. With withVisible, a grade below 1 hides the view
     * and any other shows it; without, the visibility stays as it is.
     */
    private void showGrade(int grade, int iconRes, boolean withVisible) {
        if (gradeIcon != null) {
            gradeIcon.setImageResource(iconRes);
        }
        if (gradeText != null) {
            gradeText.setText(String.valueOf(grade));
        }
        if (withVisible) {
            setVisibility(grade > 0 ? VISIBLE : GONE);
        }
    }
}
