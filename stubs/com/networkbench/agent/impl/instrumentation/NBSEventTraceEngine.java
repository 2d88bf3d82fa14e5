/* Stand-in for the Tingyun (com.networkbench) APM agent, which no registry serves: the members the app calls, recording nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSEventTraceEngine {
    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }

    public static void onClickEventEnter(android.view.View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
