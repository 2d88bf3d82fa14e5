package base.widget.fragment.listener;

/**
 * A screen whose backpack page loads again when asked.
 */
public interface RefreshListener {

    void refreshBaggage();
}
