/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served): a permission a sign-in asks for.
 */
package com.linecorp.linesdk;

public final class Scope {
    /** The user's profile: id, name and picture. */
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
