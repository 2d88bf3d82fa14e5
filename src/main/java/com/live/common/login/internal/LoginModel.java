/*
 * Immutable serializable pairing of a login type with the drawable resource id of its icon, both
 * fixed at construction.
 */
package com.live.common.login.internal;

import androidx.annotation.DrawableRes;

import base.auth.model.LoginType;

import java.io.Serializable;

public class LoginModel implements Serializable {
    public final LoginType loginType;
    @DrawableRes
    public final int iconResId;

    public LoginModel(LoginType loginType, @DrawableRes int iconResId) {
        this.loginType = loginType;
        this.iconResId = iconResId;
    }
}
