/*
 * Implements a level stepper: a disabled text field shows the chosen level, and the decrease and
 * increase buttons move it one step at a time between minLevel and maxLevel. Every setText on the
 * field passes through afterTextChanged, which parses the value, caps it at maxLevel and reports
 * it to OnAmountChangeListener. onClick also reports after each tap. Call setmMaxLevel before
 * setCurrentLevel, because the minimum is derived from the maximum.
 */
package com.live.guardian;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;

import base.common.utils.ResourceUtils;
import base.common.utils.StringUtils;

import core.common.log.Logger;

public class GuardLevelSelectView extends ConstraintLayout implements View.OnClickListener, TextWatcher {

    private Button btnIncrease;
    private EditText etAmount;
    private Button btnDecrease;
    private TextView tv_money;
    private OnAmountChangeListener listener;

    /**
     * Levels below 1 are ignored. Only levels above the current one can be picked, so 3 makes 4
     * the minimum, up to the maximum. setText goes through afterTextChanged, which updates
     * currentAmount and the listener.
     */
    public void setCurrentLevel(int currentLevel) {
        if (currentLevel < 1) {
            return;
        }
        this.minLevel = Math.min(currentLevel + 1, maxLevel);
        etAmount.setText(minLevel + "");
        tv_money.setText(formatLevel(minLevel + ""));
    }

    /**
     * The defaults allow levels 1 to 9 and start at 2 until setCurrentLevel writes the field.
     */
    private int currentAmount = 2;
    private int maxLevel = 9;//最大级别
    private int minLevel = 1;//最小级别

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }

    public GuardLevelSelectView(Context context) {
        this(context, null);
    }

    public GuardLevelSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_view_level_select, this);
        etAmount = findViewById(R.id.etAmount);
        tv_money = findViewById(R.id.tv_level);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        // Disabled so that only the buttons and setCurrentLevel change the value.
        etAmount.setEnabled(false);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //金额变化回调
    @Override
    public void afterTextChanged(Editable s) {
        String amountStr = s.toString();

        // Empty text is skipped. Non-numeric text is only logged, and currentAmount keeps its
        // earlier value.
        if (amountStr.isEmpty()) {
            return;
        }

        try {
            currentAmount = Integer.parseInt(s.toString());
            // A value above the maximum is rewritten to the maximum. That setText re-enters here
            // with the maximum, and that call notifies the listener.
            if (currentAmount > maxLevel) {
                etAmount.setText(maxLevel + "");

                tv_money.setText(formatLevel(maxLevel + ""));
                return;
            }
            if (listener != null) {
                listener.onAmountChanged(GuardLevelSelectView.this, currentAmount);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Logger.error("GuardLevelSelectView", e);
        }

    }

    /**
     * An empty level disables both buttons and is shown as 0.
     */
    private String formatLevel(String level) {
        if (StringUtils.isEmpty(level)) {
            btnDecrease.setEnabled(false);
            btnIncrease.setEnabled(false);
            level = "0";
        }

        return ResourceUtils.getString(R.string.string_level, level);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDecrease) {//减
            // At either bound nothing changes, but the listener below is still called with the
            // current value.
            if (currentAmount > minLevel) {
                currentAmount--;
                etAmount.setText(currentAmount + "");

                tv_money.setText(formatLevel(currentAmount + ""));
            }

        } else if (view.getId() == R.id.btnIncrease) {//添
            if (currentAmount < maxLevel) {
                currentAmount++;
                etAmount.setText(currentAmount + "");

                tv_money.setText(formatLevel(currentAmount + ""));
            }
        }
        // The setText above has already reported the new value through afterTextChanged, so a step
        // reaches the listener twice with the same value.
        etAmount.clearFocus();
        if (listener != null) {
            listener.onAmountChanged(GuardLevelSelectView.this, currentAmount);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the bound: currentAmount and minLevel keep their values until the next
     * setCurrentLevel or tap.
     */
    public void setmMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
