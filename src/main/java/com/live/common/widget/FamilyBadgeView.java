package com.live.common.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ColorRes;
import app.res.DrawableRes;

import base.common.utils.DimenUtils;
import base.common.utils.ResourceUtils;

import com.lanvalix.data.user.model.UserFamily;

import lib.span.DrawableSpan;

/**
 * A member's family as a small badge (its name on the family colour), drawn into a text as an
 * image span.
 */
public class FamilyBadgeView extends AppCompatTextView {

    public FamilyBadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(9);
        setSingleLine();
        setTextColor(ResourceUtils.getColor(ColorRes.white));
        setBackgroundResource(DrawableRes.live_msg_family_badge);
        setPadding(DimenUtils.dp(4), 0, DimenUtils.dp(4), 0);
    }

    public void setFamily(UserFamily family) {
        setText(family == null ? "" : family.getFamilyName());
    }

    /** The badge as it shows now, as a span of one character. */
    public DrawableSpan getSpan() {
        return new DrawableSpan(GuardianBadgeView.snapshot(this, DimenUtils.dp(14)));
    }
}
