/*
 * Base for credit-assignment fragments that keeps the family id, a request-state flag that stops
 * the rebate-detail request being sent twice, and a non-cancelable loading dialog built on first
 * use. Subclasses set familyId before calling requestRebateDetail, and their reply handler moves
 * requestState from 1 to 2 on failure or 3 on success.
 */
package com.lanvalix.family.pointsrebate;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.LayoutFragmentCallback;

import com.lanvalix.md.dialog.LoadingDialog;

public abstract class AbstractCreditAssignFragment extends LazyLoadFragment<ViewBinding> implements LayoutFragmentCallback {

    private LoadingDialog loadingDialog;
    protected int familyId;
    protected int requestState = 0;//0表示没请求，1表示请求中，2表示请求失败，3表示请求成功

    @Override
    protected final void onViewBindingCreated(@NonNull ViewBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {

    }

    protected void showLoading(boolean boo) {
        if (boo) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(getActivity());
                loadingDialog.setCancelable(false);
            }
            LoadingDialog.showDialog(loadingDialog);
        } else {
            LoadingDialog.dismissDialog(loadingDialog);
        }
    }

    /**
     * State 0 or 2 always sends; 1, a request in flight, or any other value returns; 3 resends
     * only when update is true, so a lazy load passing false is skipped once data is loaded while
     * an exchange success passing true reloads.
     */
    protected void requestRebateDetail(boolean update) {
        switch (requestState) {
            case 0:
            case 2:
                break;
            case 1:
            default:
                return;
            case 3:
                if (!update) {
                    return;
                }
                break;
        }
        // Marked in flight before sending, so further calls are dropped until the reply sets 2 or
        // 3.
        requestState = 1;
        ApiFamilyService.getPointsRebateDetail(getPageTag(), familyId);

    }
}
