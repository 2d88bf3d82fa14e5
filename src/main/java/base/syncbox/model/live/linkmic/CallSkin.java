/*
 * A LinkMicInfo skin with two more strings, shade and picture.
 */
package base.syncbox.model.live.linkmic;

public class CallSkin extends LinkMicInfo {
    public String shade;
    public String picture;
}
