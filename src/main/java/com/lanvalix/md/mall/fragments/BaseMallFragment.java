package com.lanvalix.md.mall.fragments;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.mall.LiveStoreCallback;

/**
 * A mall page that acts on the user's goods: it shows a loading dialog while an action is on, and
 * turns the mall's screen to another page (its tab host).
 */
public abstract class BaseMallFragment<VB extends ViewBinding> extends BaseVBFragment<VB> {

    protected LiveStoreCallback tabHost;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        tabHost = parentPage;
    }

    /** Shows (or hides) the loading dialog; cancelable lets the user close it. */
    protected void showLoading(boolean show, boolean cancelable) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getContext());
            }
            loadingDialog.setCancelable(cancelable);
            LoadingDialog.showDialog(loadingDialog);
        } else {
            LoadingDialog.dismissDialog(loadingDialog);
        }
    }

    /** Spaces the shards' two-column grid. */
    protected RecyclerView.ItemDecoration getShardDecoration() {
        return createItemDecoration();
    }
}
