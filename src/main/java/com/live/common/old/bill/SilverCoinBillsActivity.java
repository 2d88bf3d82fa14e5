/*
 * Shows silver coin bills filtered by a GameCoinSourceType, starting with All. The filter dialog
 * gets the current type and reports the user's pick through select. Each changed pick swaps in a
 * fresh SilverCoinBillsFragment.
 */
package com.live.common.old.bill;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes2;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.game.GameCoinSourceType;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.bill.filter.SilverCoinBillsFilterDialog;
import com.live.common.old.bill.fragment.SilverCoinBillsFragment;

import lib.basement.databinding.ActivitySilverCoinBillsBinding;

public class SilverCoinBillsActivity extends BaseMixToolbarVBActivity<ActivitySilverCoinBillsBinding> implements FilterablePage<GameCoinSourceType> {

    private GameCoinSourceType selectedType;

    private SilverCoinBillsFilterDialog filterDialog;

    /**
     * Starts at All, so getSelected is never null before the first pick.
     */
    public SilverCoinBillsActivity() {
        this.selectedType = GameCoinSourceType.All;
    }


    private void selectFilter(GameCoinSourceType selected, boolean bind) {

        boolean reload;
        if (bind) {
            //绑定数据时默认加载
            reload = true;
        } else {
            // Enum constants are compared by identity, so picking the current type again does
            // nothing.
            reload = !(selectedType == selected);
        }

        selectedType = selected;

        // The fragment is replaced synchronously, and the commit still goes through after state
        // has been saved.
        if (reload) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(IdRes2.id_fragment_content_fl, new SilverCoinBillsFragment())
                    .commitNowAllowingStateLoss();
        }
    }

    private void showFilterDialog() {

        if (ObjectUtils.isNull(filterDialog)) {
            filterDialog = new SilverCoinBillsFilterDialog();
        }

        filterDialog.showDialog(this, getSelected());
    }

    @Nullable
    @Override
    public GameCoinSourceType getSelected() {
        return selectedType;
    }

    @Override
    public void select(GameCoinSourceType selected) {
        selectFilter(selected, false);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivitySilverCoinBillsBinding binding, @Nullable Bundle savedInstanceState) {
        binding.idTbActionFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        // bind is true here, so the first fragment loads even though All is already selected.
        selectFilter(GameCoinSourceType.All, true);
    }

    @Override
    public void loadData() {

    }

}
