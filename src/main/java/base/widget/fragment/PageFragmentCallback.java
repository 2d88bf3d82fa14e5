package base.widget.fragment;

/**
 * A page of a list that is told when a load of its data has ended.
 */
public interface PageFragmentCallback {

    void onLoadComplete();
}
