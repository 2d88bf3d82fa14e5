/*
 * Shows a web page, given by the url argument, in a dialog fragment whose window placement a
 * subclass can choose. The url goes in through withUrl before show. initViews builds a WebView in
 * code and loads the url, onStart sizes and places the window, and onDestroyView destroys the
 * WebView.
 */
package com.live.common.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.resources.LayoutIdRes
import base.common.utils.DimenUtils
import base.sys.web.WebViewHelper
import base.widget.dialog.utils.DialogUtils
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import lib.basement.databinding.DialogLiveSimleWebBottomBinding

/**
 * A room activity's page (its url) over the middle of the room, half the screen high; its close
 * control dismisses it.
 */
open class LiveActivityDialog : LivingLifecycleDialogFragment() {
    private var webView: WebView? = null

    /**
     * Open so that a subclass can place the window; the bottom sheet variant overrides it with
     * BOTTOM.
     */
    protected open val gravity: Int = Gravity.CENTER

    override fun getLayoutResId(): Int = LayoutIdRes.dialog_live_simle_web_bottom

    override fun initViews(view: View?, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        val binding = DialogLiveSimleWebBottomBinding.bind(view ?: return)
        val web = WebView(binding.root.context)
        // The web view is half the screen height: on a screen 2400 pixels high it is 1200 pixels.
        binding.idWebContainer.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.getScreenHeight(binding.root.context) / 2))
        webView = web
        WebViewHelper.loadUrl(web, arguments?.getString(KEY_URL))
        binding.idDialogCloseIv.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(gravity)
            // The window is full width and as tall as its content, which the web view's fixed
            // height sets.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is destroyed along with the dialog's views, and the reference is dropped so
        // it does not outlive them.
        WebViewHelper.destroyWebView(webView)
        webView = null
    }

    fun dismissSafely() = DialogUtils.dismissSafely(this)

    companion object {
        const val KEY_URL = "url"

        fun show(activity: FragmentActivity, url: String) {
            LiveActivityDialog().withUrl(url).show(activity, "LiveActivityDialog")
        }

        // Replaces any arguments with a new bundle holding only the url, so it must run before
        // anything else is put into the arguments.
        internal fun <T : LiveActivityDialog> T.withUrl(url: String): T = apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
