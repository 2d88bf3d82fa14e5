/*
 * Hosts the game live list in the fragment container. A fresh start adds a GameLiveListFragment
 * under the tag GameLiveList, and a recreation reattaches the one the fragment manager restored,
 * so the container never holds two copies.
 */
package com.live.common.old.main.game;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.common.utils.ObjectUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.main.ui.BaseLiveListFragment;
import com.live.common.old.main.ui.GameLiveListFragment;

import app.res.IdRes2;

import lib.basement.databinding.ActivityGameLiveListBinding;

public class GameLiveListActivity extends BaseMixToolbarVBActivity<ActivityGameLiveListBinding> {
    @Override
    protected void onViewBindingCreated(@NonNull ActivityGameLiveListBinding binding,
                                @Nullable Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        BaseLiveListFragment fragment = null;
        boolean isCreated = false;
        if (ObjectUtils.isAllNotNull(savedInstanceState)) {
            fragment = (GameLiveListFragment) fm.findFragmentByTag("GameLiveList");
        }
        if (!(isCreated = (fragment != null))) {
            fragment =  new GameLiveListFragment();
            // Passing true gives the new fragment, which has no arguments yet, a bundle with
            // lazy_oad false. So it starts refreshing as soon as its view exists instead of
            // waiting for a lazy load.
            fragment.disableLazyOad(true);
        }


        FragmentTransaction ft = fm.beginTransaction();
        if (isCreated) {
            ft.attach(fragment);
        } else {
            ft.add(IdRes2.id_fragment_container, fragment, "GameLiveList");
        }
        // Commits synchronously, so the fragment is in place before this method returns.
        ft.commitNowAllowingStateLoss();
    }
}
