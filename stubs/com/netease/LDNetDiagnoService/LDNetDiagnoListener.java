/*
 * Stand-in for NetEase's LDNetDiagnoService network diagnosis SDK (served by no registry): what
 * the diagnosis reports to its caller.
 */
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    /** The whole log, once every domain is done. */
    void OnNetDiagnoFinished(String log);

    /** One more piece of the log. */
    void OnNetDiagnoUpdated(String log);

    /** A domain of the list has been checked. */
    void OnNetDiagnoDomainDone(String domain);
}
