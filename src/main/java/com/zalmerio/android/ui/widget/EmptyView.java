package com.zalmerio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.android.R;

/**
 * What an empty list shows: a picture and a line that says what is missing; the type picks the
 * line (res/values array empty_view_texts, by type).
 */
public class EmptyView extends LinearLayout {
    private final TextView text;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.ic_empty_view);
        addView(image);
        text = new TextView(context);
        text.setTextColor(context.getResources().getColor(R.color.zaccount_text_secondary));
        text.setGravity(Gravity.CENTER);
        addView(text);
        setEmptyType(0);
    }

    public void setEmptyType(int type) {
        String[] texts = getResources().getStringArray(R.array.empty_view_texts);
        text.setText(texts[type < texts.length ? type : 0]);
    }
}
