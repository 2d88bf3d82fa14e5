package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbLiveBroadcast;

/** A cloud PK's begin notice: its two sides, as the room's top shows them. */
public class PkCloudBegin {
    public PbLiveBroadcast.LiveCloudPKUser srcUser;
    public PbLiveBroadcast.LiveCloudPKUser dstUser;
}
