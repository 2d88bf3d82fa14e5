package base.syncbox.model.live.linkmic;

/**
 * The link room's skin: its picture's file id, its background picture and the colour (RRGGBB) of
 * its seats' shadow.
 */
public class LinkMicInfo {
    public String fid;
    public String imageUrl;
    public String colorHex;
}
