package base.sys.permission.utils;

import base.sys.permission.PermissionSource;

/** The outcome of one permission request; isShowGaint tells that the user was asked. */
public interface PermissionResultListener {
    void onResult(boolean granted, boolean isShowGaint, PermissionSource source);
}
