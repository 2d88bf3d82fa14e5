package com.live.event;

/**
 * A sent gift as the room's views fling it: its image, whom it went to, and where it shows. The PK
 * view flings it from its start (my side) or at the receiver's end ({@link #uid}); the link-mic
 * helper shows it on the linked user's view ({@link #userId}), or on the room's square when it is
 * {@link #isGlobal}.
 */
public class LiveEvent {

    /** The gift's image. */
    public String imageUrl;
    /** The PK side's user who received the gift. */
    public long uid;
    /** The linked user whose view shows the gift. */
    public long userId;
    /** Flung from my side's start rather than at the receiver's end. */
    public boolean isStart;
    /** For the whole room rather than one linked user. */
    public boolean isGlobal;
}
