package base.widget.fragment;

import androidx.viewbinding.ViewBinding;

/**
 * A page of a pager that loads its data only when the user first sees it, and again after
 * resetLazyLoad.
 */
public abstract class LazyLoadFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {

    /**
     * The argument of onLazyLoad: the first load, or a load after resetLazyLoad.
     */
    public static final int LAZY_LOAD_FIRST = 0;
    public static final int LAZY_LOAD_RESET = 1;

    private boolean lazyLoaded;
    private boolean reset;

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onUserVisibleHintChanged(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    protected void onUserVisibleHintChanged(boolean isVisibleToUser) {
    }

    /**
     * The next time the page is seen it loads again; with reloadNow a page in sight loads at once.
     */
    public void resetLazyLoad(boolean reloadNow) {
        lazyLoaded = false;
        reset = true;
        if (reloadNow) {
            tryLazyLoad();
        }
    }

    /**
     * True until the page has loaded since it was created or reset.
     */
    public boolean isLazyLoadActive() {
        return !lazyLoaded;
    }

    private void tryLazyLoad() {
        if (lazyLoaded || !isResumed() || isHidden() || !getUserVisibleHint() || getViewBinding() == null) {
            return;
        }
        lazyLoaded = true;
        onLazyLoad(reset ? LAZY_LOAD_RESET : LAZY_LOAD_FIRST);
    }

    protected void onLazyLoad(int loadType) {
    }
}
