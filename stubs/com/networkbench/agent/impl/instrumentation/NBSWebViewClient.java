/* Stand-in for the Tingyun (com.networkbench) APM agent, which no registry serves: its web view client is the plain WebViewClient, recording nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSWebViewClient extends android.webkit.WebViewClient {
}
