/*
 * A lazily loaded fragment that lists a guardian level's privileges from the "privilegeList"
 * parcelable list in its arguments. onAttach reads the list before the view exists.
 * onViewBindingCreated then builds the adapter and calls refreshList, so the list is filled on
 * first display. Tapping an item of privilegeType 1 opens a ride effect preview built from that
 * item's effect and mp4 files and their MD5 values.
 */
package com.live.guardian;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.widget.fragment.LazyLoadFragment;

import com.live.guardian.adapter.PrivilegeAdapter;
import com.live.guardian.model.GuardLevelPrivilegeItem;
import com.lanvalix.data.user.model.CarJoinInfo;

import app.res.Ids;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.LayoutGuardPrivilegeFragmentBinding;

import widget.ui.view.utils.ViewUtil;

public class GuardianPrivilegeFragment extends LazyLoadFragment<LayoutGuardPrivilegeFragmentBinding> {
    private PrivilegeAdapter adapter;
    private List<GuardLevelPrivilegeItem> privileges = new ArrayList<>();

    /**
     * Nothing is fetched on lazy load, because all data arrives through the arguments.
     */
    @Override
    protected void onLazyLoad(int loadState) {
    }

    @Override
    protected void onViewBindingCreated(@NonNull LayoutGuardPrivilegeFragmentBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        RecyclerView rvGuardPrivilege = binding.rvGuardPrivilege;
        adapter = new PrivilegeAdapter(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the clicked view's tag under this id; a click on a view
                // without that tag is ignored.
                GuardLevelPrivilegeItem privilegeItem = ViewUtil.getViewTag(v, Ids.cv_item_privilege, GuardLevelPrivilegeItem.class);
                if (privilegeItem != null) {
                    if (privilegeItem.privilegeType == 1) {
                        CarJoinInfo info = new CarJoinInfo();
                        info.setEffectFile(privilegeItem.effectFile);
                        info.setEffectMd5(privilegeItem.effectMd5);
                        info.setMp4File(privilegeItem.mp4File);
                        info.setMp4Md5(privilegeItem.mp4Md5);
                        // The fragment's context is cast to FragmentActivity, so the fragment must
                        // be hosted by one for the dialog to show.
                        GuardLevelRideEffectDialog.newInstance((FragmentActivity) GuardianPrivilegeFragment.this.getContext(), info).showDialog();
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGuardPrivilege.setLayoutManager(layoutManager);
        rvGuardPrivilege.setAdapter(adapter);
        refreshList();
    }

    /**
     * Before onViewBindingCreated the adapter is null, so this does nothing. An empty list clears
     * the adapter instead of being passed on.
     */
    public void refreshList() {
        if (ObjectUtils.isEmpty(privileges)) {
            if (adapter != null) {
                adapter.clear();
            }
        } else {
            if (adapter != null) {
                adapter.updateDatas(privileges, false);
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (ObjectUtils.nonNull(bundle)) {
            // Replaces the default empty list with the one from the arguments; without arguments,
            // the empty list stays.
            privileges = bundle.getParcelableArrayList("privilegeList");
        }
    }
}
