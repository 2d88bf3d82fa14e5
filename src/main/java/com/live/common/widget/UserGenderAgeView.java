package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.lanvalix.data.user.model.UserInfo;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lanvalix.data.user.model.Gendar;
import com.zalmerio.android.R;

/**
 * A user's gender sign and age on a badge coloured by gender: "♀ 23" on the female colour,
 * "♂ 23" on the male one. A gender other than female or male shows no sign and a neutral badge;
 * an empty age (or an age below 1) shows none.
 */
public class UserGenderAgeView extends AppCompatTextView {

    public UserGenderAgeView(Context context) {
        this(context, null);
    }

    public UserGenderAgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    /** The user's gender and age; no user shows nothing. */
    public void setGenderAndAge(@Nullable UserInfo user) {
        if (user != null) {
            setGenderAndAge(user.getGendar(), user.getAge());
        }
    }

    public void setGenderAndAge(Gendar gendar, int age) {
        setGenderAndAge(gendar, age > 0 ? String.valueOf(age) : null);
    }

    public void setGenderAndAge(Gendar gendar, @Nullable String age) {
        String sign = gendar == Gendar.Female ? "\u2640" : gendar == Gendar.Male ? "\u2642" : "";
        boolean hasAge = age != null && !age.isEmpty();
        setText(hasAge ? (sign.isEmpty() ? age : sign + " " + age) : sign);
        int color = gendar == Gendar.Female ? R.color.gender_age_female
                : gendar == Gendar.Male ? R.color.gender_age_male : R.color.gender_age_unknown;
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}
