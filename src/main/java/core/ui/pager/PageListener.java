package core.ui.pager;

/**
 * A screen of pages that a page can ask to show another of them.
 */
public interface PageListener {

    void onPageSelected(int position);
}
