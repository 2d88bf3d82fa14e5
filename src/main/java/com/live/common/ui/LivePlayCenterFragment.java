/*
 * Dialog fragment offering one play entry chosen by role: the presenter layout has a super winner
 * entry, the viewer layout a lucky wheel entry. The role is read from the arguments in onAttach
 * and picks both the layout and which view gets the click listener. The public visibility flags
 * must be set before the views are built. A click dismisses the dialog and passes an action code
 * to the listener at most once.
 */
package com.live.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;

import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;

import lib.basement.R;

import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class LivePlayCenterFragment extends LivingLifecycleDialogFragment implements View.OnClickListener {

    /**
     * Read only in initViews, so they must be set before the dialog is shown.
     */
    public boolean superWinnerVisible;
    public boolean luckyWheelVisible;

    private boolean isPresenter;
    private PlayCenterListener listener;

    /**
     * The role goes into the arguments, so it is restored with the fragment instead of living only
     * in a field.
     */
    public static LivePlayCenterFragment newInstance(boolean isPresenter) {
        LivePlayCenterFragment fragment = new LivePlayCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPresenter", isPresenter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        // The listener is taken and cleared before dismissing, so repeated clicks deliver at most
        // one selection.
        PlayCenterListener listener = this.listener;
        this.listener = null;

        dismiss();
        if (ObjectUtils.isNull(listener)) {
            return;
        }

        // Action codes: 0 for the lucky wheel and 3 for super winner; any other id selects
        // nothing.
        if (id == R.id.id_lucky_wheel_iv) {
            listener.onItemSelected(0);
        } else if (id == R.id.id_super_winner_iv) {
            listener.onItemSelected(3);
        }
    }

    @Override
    protected void initViews(View root, @NonNull LayoutInflater layoutInflater) {
        if (isPresenter) {
            setViewVisible(root, R.id.id_super_winner_ll, superWinnerVisible);
        } else {
            setViewVisible(root, R.id.id_lucky_wheel_ll, luckyWheelVisible);
        }

        if (isPresenter) {
            ViewUtil.setOnClickListener(this, root.findViewById(R.id.id_super_winner_iv));
        } else {
            ViewUtil.setOnClickListener(this, root.findViewById(R.id.id_lucky_wheel_iv));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset first so that a missing arguments bundle means viewer.
        isPresenter = false;
        Bundle arguments = getArguments();
        if (ObjectUtils.isNotNull(arguments)) {
            isPresenter = arguments.getBoolean("isPresenter", false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the dialog keeps no listener after it leaves its host.
        listener = null;
    }

    @Override
    public int getLayoutResId() {
        return isPresenter ? R.layout.fragment_live_play_center_presenter : R.layout.fragment_live_play_center;
    }

    private void setViewVisible(View root, int viewId, boolean visible) {
        ViewVisibleUtils.setVisibleGone(root.findViewById(viewId), visible);
    }

    public void setListener(PlayCenterListener listener) {
        this.listener = listener;
    }

    public interface PlayCenterListener {

        void onItemSelected(int action);
    }
}
