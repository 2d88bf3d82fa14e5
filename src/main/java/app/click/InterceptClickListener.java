package app.click;

/**
 * Adds nothing to ClickHandler; it is the type ClickRouter accepts.
 */
public interface InterceptClickListener extends ClickHandler {
}
