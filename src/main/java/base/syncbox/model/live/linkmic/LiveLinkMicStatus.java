package base.syncbox.model.live.linkmic;

/** Where a link-mic user stands with the anchor: asked (invited or applying) and waiting, or linked. */
public enum LiveLinkMicStatus {
    LINK_MIC_STATUS_WAITING,
    LINK_MIC_STATUS_LINKING
}
