/*
 * Renders one purchasable guardian package tile showing the number of days, the coin price and an
 * optional discount badge. Days and price first come from XML attributes, with defaults of 30 and
 * 1500. onFinishInflate then applies the background selector and does a first render.
 * setGuardPrice later replaces days, price and discount from a GuardPriceInfo and renders again.
 * updateViews is where crownView gets assigned, so setCrownDrawable relies on onFinishInflate
 * having run first.
 */
package com.live.guardian;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import com.live.guardian.model.GuardPriceInfo;

import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;
import app.res.Styleables;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class GuardianBuyItemView extends LinearLayout {

    private int days;
    private int price;
    /**
     * Stays zero until setGuardPrice supplies a value, so a tile built only from XML never shows
     * the discount badge.
     */
    private int discountPercent;
    /**
     * Assigned in updateViews rather than at inflation, so it is null until the first render.
     */
    private ImageView crownView;

    public GuardianBuyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GuardianBuyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attrRes) {
        return context.obtainStyledAttributes(attrs, attrRes, 0, 0);
    }

    /**
     * Both constructors call this. Inflating here attaches the item layout as children, so
     * onFinishInflate and updateViews can find their ids. The TypedArray is recycled in finally,
     * so it is released even if reading an attribute throws.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        inflate(context, Layouts.layout_guardian_buy_item, this);
        TypedArray typedArray = obtainAttributes(context, attrs, Styleables.GuardianBuyItemView);
        if (typedArray != null) {
            try {
                days = typedArray.getInt(Styleables.GuardianBuyItemView_days, 30);
                price = typedArray.getInt(Styleables.GuardianBuyItemView_price, 1500);
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * A discount above zero shows the badge as a percentage, so 20 becomes "20%". Zero or a
     * negative value makes the badge invisible rather than gone, so the tile keeps its height
     * either way. Label visibility follows the caller: onFinishInflate passes false, and
     * setGuardPrice passes the model's flag.
     */
    private void updateViews(boolean showLabel) {
        TextView daysView = findViewById(Ids.tv_days);
        TextView priceView = findViewById(Ids.tv_coin);
        View descLayout = findViewById(Ids.ll_buy_coin_desc);
        TextView descView = findViewById(Ids.tv_buy_coin_desc);
        TextView labelView = findViewById(Ids.tv_guardian_buy_label);
        crownView = findViewById(Ids.iv_guardian_crown);

        TextViewUtils.setText(daysView, ResourceUtils.getString(Strings.string_guardian_left_days_number, days));
        TextViewUtils.setText(priceView, String.valueOf(price));
        if (discountPercent > 0) {
            ViewVisibleUtils.setVisibleInvisible(descLayout, true);
            TextViewUtils.setText(descView, discountPercent + "%");
        } else {
            ViewVisibleUtils.setVisibleInvisible(descLayout, false);
        }
        ViewVisibleUtils.setVisibleInvisible(labelView, showLabel);
    }

    public int getDays() {
        return days;
    }

    public int getPrice() {
        return price;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundResource(Drawables.selector_live_guardian_buy_item_bg);
        // A 30-day tile starts selected, which drives the selector background set on the line
        // above. Only the XML value is checked here, because setGuardPrice does not change the
        // selection.
        setSelected(days == 30);
        updateViews(false);
    }

    public void setCrownDrawable(int resId) {
        // The year background image is set on every call, whatever resId is.
        ViewUtil.setImageDrawable(crownView, ResourceUtils.getDrawable(resId));
        ViewUtil.setImageDrawable(findViewById(Ids.iv_guardian_year_bg), ResourceUtils.getDrawable(Drawables.bg_guardian_year));
    }

    public void setGuardPrice(GuardPriceInfo guardPrice) {
        // A null price leaves the previous days, price and discount, and the current display,
        // untouched.
        if (ObjectUtils.isNotNull(guardPrice)) {
            this.days = guardPrice.getDays();
            this.price = guardPrice.getPrice();
            this.discountPercent = guardPrice.getDiscountPercent();
            updateViews(guardPrice.isShowLabel());
        }
    }
}
