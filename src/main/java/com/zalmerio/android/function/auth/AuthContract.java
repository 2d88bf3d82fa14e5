package com.zalmerio.android.function.auth;

/** Sign-in from inside a screen (the room asks a guest to sign in before acting). */
public interface AuthContract {
    interface AuthListener {
    }
}
