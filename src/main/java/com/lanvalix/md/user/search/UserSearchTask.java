package com.lanvalix.md.user.search;

import base.okhttp.api.secure.biz.service.BaseApiUserService;

/**
 * One search by name: its pages' results come back with this task as their sender, so a newer
 * search's task leaves the older one's answers out.
 */
public class UserSearchTask {
    private static long lastId;
    private final String name;
    private final long id;

    public UserSearchTask(String name) {
        this.name = name;
        synchronized (UserSearchTask.class) {
            this.id = ++lastId;
        }
    }

    public Object getSender() {
        return this;
    }

    /** Asks for a page (from 1) of the users whose name holds the text. */
    public void loadPage(int page) {
        BaseApiUserService.searchUsers(this, id, name, page);
    }
}
