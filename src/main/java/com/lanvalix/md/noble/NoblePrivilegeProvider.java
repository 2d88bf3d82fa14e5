package com.lanvalix.md.noble;

import androidx.annotation.Nullable;

import com.lanvalix.md.noble.model.NoblePrivilege;

/**
 * The privileges that a screen's pages show, by index.
 */
public interface NoblePrivilegeProvider {

    @Nullable
    NoblePrivilege getPrivilege(int index);
}
