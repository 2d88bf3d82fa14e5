package com.live.common.old.bill;

import androidx.annotation.Nullable;

/**
 * A bills screen whose list shows the records of one filter: its bills fragment and filter dialog
 * read the chosen filter here and hand a new choice back.
 */
public interface FilterablePage<T> {

    @Nullable
    T getSelected();

    void select(T selected);
}
