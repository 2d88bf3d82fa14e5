package com.lanvalix.model.store;

/**
 * The current user's relation with another user, as the relation table and the relation API
 * keep it.
 */
public enum RelationType {
    FAVORITE(1),
    FRIEND(2);

    private final int value;

    RelationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
