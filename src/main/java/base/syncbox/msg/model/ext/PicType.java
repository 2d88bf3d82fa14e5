package base.syncbox.msg.model.ext;

/**
 * The kind of a chat picture; an animated GIF plays instead of showing one frame.
 */
public enum PicType {
    GIF
}
