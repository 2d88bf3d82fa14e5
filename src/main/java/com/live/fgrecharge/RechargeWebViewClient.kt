package com.live.fgrecharge

import android.webkit.WebViewClient

/** The recharge page's web client: pages open inside the dialog's web view. */
class RechargeWebViewClient : WebViewClient()
