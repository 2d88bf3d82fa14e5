package base.widget.fragment;

/**
 * A page that its host can send back to its top and refresh.
 */
public interface RefreshableFragment {
    void scrollToTopAndRefresh();
}
