/*
 * Base dialog fragment for the live-room sidebar. It puts arguments from a SidebarState in place
 * when constructed and reloads that state on attach. Each item action goes to the optional
 * bizHelper, and the dialog then dismisses itself.
 */
package com.live.sidebar

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.res.LayoutRes2
import base.widget.dialog.utils.DialogUtils
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.service.arc.SidebarProxy

abstract class BaseSidebar : LivingLifecycleDialogFragment(), SidebarProxy {

    protected val state = SidebarState()
    protected var bizHelper: SidebarBizHelper? = null

    /**
     * This block runs after state is created, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        arguments = state.createArguments()
    }

    override fun getLayoutResId(): Int = LayoutRes2.layout_liveroom_sidebar

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        DialogUtils.setupWindow(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        state.loadArguments(arguments)
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the helper's pending flag so its requestRoomIdentity guard no longer blocks a new
        // request.
        bizHelper?.requested = false
    }

    protected fun performAction(action: Int) {
        bizHelper?.performAction(action)
        dismiss()
    }

    protected fun show(activity: FragmentActivity?) {
        activity?.run {
            super.show(this, "LiveRoomSidebar")
        }
    }
}
