/*
 * Shows a web page inside a dialog fragment. newInstance stores the page address in the arguments,
 * and initViews reads it back, loads it into a WebView sized to half the screen height, and wires
 * the close button to dismiss the dialog. The WebView is handed to WebViewHelper for teardown in
 * onDestroyView, so it lives as long as the dialog's view.
 */
package com.live.fgrecharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import app.R
import base.common.utils.DimenUtils
import base.sys.web.WebViewHelper
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment

class ActRechargeDialog : LivingLifecycleDialogFragment() {
    private var webView: WebView ?= null
    private var closeButton: ImageView ?= null
    /**
     * A single client is created per dialog instance and attached to the WebView as the last step
     * of initViews.
     */
    private var webViewClient: RechargeWebViewClient = RechargeWebViewClient()
    private var url: String?=null

    override fun getLayoutResId(): Int {
        return  R.layout.act_recharge_dialog
    }

    override fun initViews(rootView: View?, inflater: LayoutInflater) {
        super.initViews(rootView, inflater)
        webView = rootView?.findViewById(R.id.webview)
        closeButton = rootView?.findViewById(R.id.close)
        url = arguments?.getString("url")
        WebViewHelper.loadUrl(webView,url)
        // The safe cast yields null when the WebView's params are not FrameLayout.LayoutParams,
        // and in that case the height assignment is skipped.
        val layoutParams = webView?.layoutParams as? FrameLayout.LayoutParams
        // The web content takes half of the screen height
        layoutParams?.height = DimenUtils.getScreenHeight(rootView?.context)/2
        webView?.layoutParams = layoutParams
        closeButton?.setOnClickListener {
            dismiss()
        }
        webView?.webViewClient = webViewClient
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the base class finishes its own view teardown first.
        WebViewHelper.destroyWebView(webView)
    }

    companion object {
        // The page's address goes in the arguments, read back when the views are made.
        @JvmStatic
        fun newInstance(url: String) = ActRechargeDialog().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
    }
}
