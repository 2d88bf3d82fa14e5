/* Stand-in for the Tingyun (com.networkbench) APM agent, which no registry serves: the members the app calls, recording nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
