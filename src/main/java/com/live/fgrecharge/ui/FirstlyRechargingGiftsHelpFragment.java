/*
 * Shows a help page in a WebView inside a FirstlyRechargingGiftsDialog, which adds, shows and
 * hides this fragment through showInContainer and hideFragment. The pendingAdd flag stops a second
 * add transaction from being issued before the first attach. Attaching finds the host dialog,
 * whose closeHelpFragment is called from the back button. The page loads once the view exists, and
 * the WebView is destroyed along with the view.
 */
package com.live.fgrecharge.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.sys.web.WebUrlUtils;
import base.sys.web.WebViewHelper;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.fgrecharge.FirstlyRechargingGiftsDialog;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.utils.ViewUtil;

/**
 * <p>描述：首冲礼包说明fragment
 */
public class FirstlyRechargingGiftsHelpFragment extends Fragment {

    /**
     * 是否已提交添加fragment
     */
    private boolean pendingAdd;
    private WebView webView;


    /**
     * 隐藏fragment
     */
    public void hideFragment(FragmentManager manager) {
        // The commit runs synchronously and is still allowed after the host's state has been
        // saved, so a late call does not throw.
        manager.beginTransaction()
                .hide(this)
                .commitNowAllowingStateLoss();
    }


    /**
     * 在容器中展示fragment
     */
    public void showInContainer(FragmentManager manager, @IdRes int idRes) {
        // An attached fragment is only re-shown. Otherwise it is added to the container, unless an
        // add is already pending.
        if (isAdded()) {
            manager.beginTransaction()
                    .show(this)
                    .commitNowAllowingStateLoss();
        } else if (!pendingAdd) {
            // The flag is set before committing so that a repeated call cannot add the same
            // instance twice; onAttach clears it once attachment happens.
            pendingAdd = true;
            manager
                    .beginTransaction()
                    .add(idRes, this)
                    .commitNowAllowingStateLoss();

        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pendingAdd = false;
        // The host dialog reference lives only from attach to detach, so the back-button handler
        // null-checks it.
        dialog = LayoutDirectionUtils.findParent(this, FirstlyRechargingGiftsDialog.class);
    }


    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.layout_firstly_recharging_gifts_help, container, false);
        webView = view.findViewById(IdRes2.id_web_view);
        // The back button asks the host dialog to close this fragment rather than removing the
        // fragment itself.
        ViewUtil.setOnClickListener(view1 -> {
            if (ObjectUtils.isNotNull(dialog)) {
                dialog.closeHelpFragment();
            }
        }, view.findViewById(IdRes2.id_back_iv));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView belongs to the view hierarchy, so it is torn down here even though the
        // fragment instance may be shown again later.
        WebViewHelper.destroyWebView(webView);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the flag on detach lets a later showInContainer add this instance again.
        pendingAdd = false;
        dialog = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until onCreateView has assigned webView.
        WebViewHelper.loadUrl(webView, WebUrlUtils.buildUrl("/20200422_rule.html"));
    }


    /**
     * 宿主dialog
     */
    private FirstlyRechargingGiftsDialog dialog;
}
