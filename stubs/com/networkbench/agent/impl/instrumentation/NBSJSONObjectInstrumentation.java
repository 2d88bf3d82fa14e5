/* Stand-in for the Tingyun (com.networkbench) APM agent, which no registry serves: its traced JSON parse is the plain one. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
