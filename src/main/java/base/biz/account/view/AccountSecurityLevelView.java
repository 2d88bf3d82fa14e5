/*
 * Shows the account's current security level as a coloured label, either on any TextView through
 * the static setMeLevel or inside this layout's own icon and text pair through setupSecurityLevel.
 * Both read the level from AccountSecurityLevel.getAccountSecurityLevel() and map value 3, 2 and 1
 * to the high, middle and low string and colour resources. setupSecurityLevel uses the two child
 * views bound in onFinishInflate, so it must be called after the layout has been inflated.
 */
package base.biz.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.auth.model.AccountSecurityLevel;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import lib.image.loader.ImageLoader2;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;

import widget.ui.view.utils.TextViewUtils;

/**
 * 安全等级视图
 */
public class AccountSecurityLevelView extends LinearLayout {

    /**
     * Child 0 of this layout, bound in onFinishInflate and null before then.
     */
    private ImageView icon;
    /**
     * Child 1 of this layout; receives the labelled level text and its colour.
     */
    private TextView levelText;

    public AccountSecurityLevelView(Context context) {
        super(context);
    }

    public AccountSecurityLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountSecurityLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Leaves the TextView untouched when it is null, when no level is available, or when the level
     * value is outside 1 to 3.
     */
    public static void setMeLevel(TextView textView) {
        if (ObjectUtils.isNull(textView)) {
            return;
        }
        AccountSecurityLevel level = AccountSecurityLevel.getAccountSecurityLevel();
        if (!ObjectUtils.allNotNull(level)) {
            return;
        }
        int securityId;
        int textId;
        // For example, value 2 gives string_middle in the middle colour, while 0 or 4 returns
        // without changing the view.
        switch (level.value()) {
            case 3:
                textId = StringRes.string_high;
                securityId = ColorRes.color_security_level_high;
                break;

            case 2:
                textId = StringRes.string_middle;
                securityId = ColorRes.color_security_level_middle;
                break;

            case 1:
                textId = StringRes.string_low;
                securityId = ColorRes.color_security_level_low;
                break;
            default:
                return;
        }
        TextViewUtils.setTextColorRes(textView, securityId);
        TextViewUtils.setText(textView, textId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must put an ImageView first and a TextView second, otherwise these casts
        // throw ClassCastException.
        icon = (ImageView) this.getChildAt(0);
        levelText = (TextView) this.getChildAt(1);
    }

    public void setupSecurityLevel() {
        AccountSecurityLevel level = AccountSecurityLevel.getAccountSecurityLevel();
        int securityId;
        int textId;
        int color;

        // A null level is treated as 0, which falls into the default branch and hides the view.
        switch (ObjectUtils.allNotNull(level) ? level.value() : 0) {
            case 3:
                securityId = DrawableRes.ic_security_level_high;
                textId = StringRes.string_high;
                color = ColorRes.color_security_level_high;
                break;

            case 2:
                securityId = DrawableRes.ic_security_level_middle;
                textId = StringRes.string_middle;
                color = ColorRes.color_security_level_middle;
                break;

            case 1:
                securityId = DrawableRes.ic_security_level_low;
                textId = StringRes.string_low;
                color = ColorRes.color_security_level_low;
                break;

            default:
                // Unlike setMeLevel, an unknown level hides the whole view instead of leaving old
                // content in place.
                setVisibility(GONE);
                return;
        }

        // Joins the label and the level word with " : ", so level 3 shows the security level
        // label, then " : ", then the high word.
        TextViewUtils.setText(levelText, ResourceUtils.getString(StringRes.string_security_level) + " : " + ResourceUtils.getString(textId));
        TextViewUtils.setTextColorRes(levelText, color);
        ImageLoader2.setImageRes(icon, securityId);

        // Needed because an earlier call may have set the view to GONE.
        setVisibility(VISIBLE);
    }

}
