package base.widget.fragment;

/**
 * A page of a pager with a title for its tab.
 */
public interface TitledPage {

    String getTitle();
}
