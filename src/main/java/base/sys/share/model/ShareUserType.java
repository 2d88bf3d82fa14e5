/*
 * Role of the sharing user, anchor or audience, each with a numeric code.
 */
package base.sys.share.model;

public enum ShareUserType {
    ANCHOR(1),
    AUDIENCE(2),

    ;
    public final int value;

    ShareUserType(int value) {
        this.value = value;
    }
}
