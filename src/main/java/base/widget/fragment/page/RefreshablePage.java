package base.widget.fragment.page;

/** A page whose content is loaded from the server and shown again when it changes there. */
public interface RefreshablePage {
}
