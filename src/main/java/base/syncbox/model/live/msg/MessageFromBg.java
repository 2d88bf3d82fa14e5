/*
 * A message with an int subType and untyped content that the reader must cast.
 */
package base.syncbox.model.live.msg;

public class MessageFromBg {
    public int subType;
    public Object content;

    public MessageFromBg(int subType, Object content) {
        this.subType = subType;
        this.content = content;
    }
}
