/*
 * Shows a rules page, loaded from a path resolved by WebUrlUtils, in a dialog that closes only
 * through its button. The WebView is released when the view is destroyed.
 */
package com.lanvalix.av.dialog

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import base.sys.web.WebUrlUtils
import base.sys.web.WebViewHelper
import base.widget.dialog.BaseFeaturedDialogFragment

import com.lanvalix.R

import widget.ui.textview.MicoTextView

class AvMatchRuleDialog() : BaseFeaturedDialogFragment() {
    private var ruleButton: MicoTextView? = null
    private var webView: WebView? = null


    override fun getLayoutResId(): Int {
        return R.layout.dialog_av_match_rule
    }

    override fun initViews(view: View?, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        // Back presses and outside taps cannot close it; the button is the only way out.
        isCancelable = false

        ruleButton = view?.findViewById(R.id.tv_know)
        webView = view?.findViewById(R.id.webview)

        // The rules page path is resolved into a full URL by WebUrlUtils.buildUrl.
        WebViewHelper.loadUrl(webView, WebUrlUtils.buildUrl("/app_rules_voiceAndVideo.html"))

        ruleButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })


    }

    /**
     * Hands the WebView to WebViewHelper.destroyWebView after super.onDestroyView has run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        WebViewHelper.destroyWebView(webView)
    }

    companion object Launcher {
        /**
         * Shows a new dialog under the tag "AvMatchRuleDialog".
         */
        fun show(activity: FragmentActivity) = AvMatchRuleDialog().show(activity, "AvMatchRuleDialog")
    }

}
