package com.lanvalix.data.user.model;

import java.io.Serializable;

/**
 * The user's relationship status on his profile (its "relationship" field), as the server's code:
 * the tree names none of the codes, so the code is kept as it comes.
 */
public final class UserRelationShip implements Serializable {

    private final int code;

    private UserRelationShip(int code) {
        this.code = code;
    }

    public static UserRelationShip which(int code) {
        return new UserRelationShip(code);
    }

    @Override
    public String toString() {
        return "UserRelationShip{" + code + "}";
    }
}
