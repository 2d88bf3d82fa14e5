package com.live.common.ui.redpacket.model;

/** The tip that a red envelope can be opened: the envelope it names. */
public class NewRedEnvelope {
    public long envelopeId;
}
