/*
 * Discover tab page that shows a LiveDiscoverFragment as its content and opens the search screen
 * from its toolbar search action. Clicks arrive at onClick(View), go through ClickHelper, and come
 * back to onClick(View, int) with the view id, where only the search id is acted on.
 */
package com.zalmerio.android.ui.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalmerio.android.R;
import com.zalmerio.android.databinding.FragmentDiscoverBinding;
import com.zalmerio.android.ui.search.SearchActivity;
import com.live.common.old.main.discover.LiveDiscoverFragment;
import com.live.common.old.main.ui.DiscoverPageSpan;
import com.lanvalix.launcher.ActivityLauncher;

import app.ui.click.ClickHelper;
import app.ui.click.ClickListener;

import widget.ui.view.utils.ViewUtil;

public class KittyDiscoverFragment extends KittyBaseFragment<FragmentDiscoverBinding> implements DiscoverPageSpan, ClickListener {

    @Override
    protected String pageTag() {
        return "KittyDiscoverFragment";
    }

    @Override
    protected void setupViews(@NonNull FragmentDiscoverBinding binding) {
        // Without this registration the search action would never reach onClick.
        ViewUtil.setOnClickListener(this, binding.idTbActionSearch);
    }

    @Override
    protected Fragment createContentFragment() {
        return new LiveDiscoverFragment();
    }

    @Override
    public void onClick(View view, int viewId) {
        if (viewId == R.id.id_tb_action_search) {
            // Any other id falls through and does nothing.
            ActivityLauncher.start(getActivity(), SearchActivity.class);
        }
    }

    @Override
    public void refreshChildPages() {
        // Keeps the base class refresh unchanged for this page.
        super.refreshChildPages();
    }

    @Override
    public void onClick(View view) {
        ClickHelper.dispatchClick(this, view);
    }
}
