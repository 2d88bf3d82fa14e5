/*
 * Holds a constraint layout whose six image views and one text view are looked up by resource id
 * in onFinishInflate and kept in fields. Until inflation has finished, those fields are null.
 */
package com.live.guardian;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes2;

@Deprecated
public class GuardianPrivilegeView extends ConstraintLayout {
    private ImageView badgeView, entryEffectView, msgEffectView, dialogBoxView, xpView, tunedView;
    private TextView riderView;

    public GuardianPrivilegeView(Context context) {
        super(context);
    }

    public GuardianPrivilegeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuardianPrivilegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        badgeView = findViewById(IdRes2.iv_privilege_badge);
        entryEffectView = findViewById(IdRes2.iv_privilege_entry_effect);
        msgEffectView = findViewById(IdRes2.iv_privilege_msg_effect);
        dialogBoxView = findViewById(IdRes2.iv_privilege_dialog_box);
        xpView = findViewById(IdRes2.iv_privilege_XP);
        tunedView = findViewById(IdRes2.iv_privilege_tuned);
        riderView = findViewById(IdRes2.tv_guardian_privilege_rider);
    }
}
