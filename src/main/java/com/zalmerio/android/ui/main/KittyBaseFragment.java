package com.zalmerio.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.live.common.old.main.ui.DiscoverPageSpan;
import com.zalmerio.android.R;

import base.widget.fragment.BaseViewBindingFragment;

/**
 * A main tab that is a title bar over one content page: the page goes in the layout's
 * id_fragment_container under the tab's tag (once; a recreated tab finds it there), and the main
 * screen's scroll and refresh reach it.
 */
public abstract class KittyBaseFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements DiscoverPageSpan {

    /** The tag of the content page. */
    protected abstract String pageTag();

    protected abstract void setupViews(@NonNull VB binding);

    protected abstract Fragment createContentFragment();

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        setupViews(binding);
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(pageTag()) == null) {
            fm.beginTransaction().add(R.id.id_fragment_container, createContentFragment(), pageTag()).commit();
        }
    }

    @Nullable
    private DiscoverPageSpan contentPage() {
        Fragment page = getChildFragmentManager().findFragmentByTag(pageTag());
        return page instanceof DiscoverPageSpan ? (DiscoverPageSpan) page : null;
    }

    /** The tab chosen again: its page goes back to the top and refreshes. */
    @Override
    public void scrollToTop() {
        DiscoverPageSpan page = contentPage();
        if (page != null) {
            page.scrollToTopAndRefresh();
        }
    }

    @Override
    public void refreshChildPages() {
        DiscoverPageSpan page = contentPage();
        if (page != null) {
            page.refreshChildPages();
        }
    }
}
