/* Stand-in for the Tingyun (com.networkbench) APM agent, which no registry serves: a traced AsyncTask start is the plain one. */
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

public class NBSAsyncTaskInstrumentation {
    /** No params (a raw call hands an Object[], which a typed doInBackground can't take) start it with none. */
    @SuppressWarnings("unchecked")
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params.length == 0 ? null : params);
    }
}
