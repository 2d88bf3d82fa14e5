/*
 * Hosts the current user's medals: it sets the layout, adds SelfMedalsFragment to the container
 * and uses the default toolbar.
 */
package com.live.medal;

import android.os.Bundle;

import base.widget.activity.BaseMixToolbarActivity;

import com.live.medal.ui.fragments.SelfMedalsFragment;

import generated.res.IdRes2;
import generated.res.LayoutRes2;

import widget.nice.common.toolbar.TitleBarConfig;

public final class MeMedalActivity extends BaseMixToolbarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_me_medal);

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(IdRes2.fragment_medla_container, new SelfMedalsFragment())
                    .commitAllowingStateLoss();
        }
    }


    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }
}
