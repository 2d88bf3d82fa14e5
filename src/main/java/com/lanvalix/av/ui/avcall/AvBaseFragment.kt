/*
 * Base for call-screen fragments. On attach it takes the host activity as its AvCallView and gets
 * the shared AvService from it. The host must implement AvCallView or attaching throws, and both
 * fields stay unset until onAttach runs.
 */
package com.lanvalix.av.ui.avcall

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import base.widget.fragment.BaseViewBindingFragment
import com.lanvalix.av.AvService
import com.lanvalix.av.listener.AvCallView

abstract class AvBaseFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>(), View.OnClickListener {
    protected lateinit var listener: AvCallView
    protected lateinit var avService: AvService
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AvCallView) {
            listener = context
            avService = listener.provideAvService()
        } else {
            throw RuntimeException("parent activity must implement interface AvCommunicationListener")
        }
    }
}
