/*
 * Wraps PermissionRequester: request passes the activity and PermissionSource through and, on the
 * result, gives the callback the activity cast back to FragmentActivity and the granted flag,
 * dropping the other result values.
 */
package base.sys.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import base.sys.permission.PermissionRequester
import base.sys.permission.PermissionSource
import base.sys.permission.utils.PermissionCallback

/**
 * Asks for a source's permissions (PermissionRequester) and tells the callback, with the screen,
 * whether they were granted.
 */
object PermissionHelper {

    fun photoPermissions(): PermissionSource = PermissionSource.PHOTO_SELECT_IMAGE

    fun request(activity: FragmentActivity, source: PermissionSource, callback: Callback) {
        PermissionRequester.request(activity, source, object : PermissionCallback(activity) {
            override fun onResult(activity: Activity, granted: Boolean, isShowGaint: Boolean, source: PermissionSource) {
                callback.onResult(activity as FragmentActivity, granted)
            }
        })
    }

    interface Callback {
        /**
         * andFinish receives the granted flag.
         */
        fun onResult(activity: FragmentActivity, andFinish: Boolean)
    }
}
