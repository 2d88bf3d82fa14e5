/*
 * A type number and a text, as plain public fields without a constructor.
 */
package base.syncbox.model.live.pk;

public class PkUserGuide {
    public int type;
    public String text;
}
