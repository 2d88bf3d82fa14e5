/* Stand-in for the Tingyun (com.networkbench) APM agent, which no registry serves: the members the app calls, recording nothing. */
package com.networkbench.agent.impl.api.v2;

/** Marks a class the agent traces. */
public interface TraceFieldInterface {
}
