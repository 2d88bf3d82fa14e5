/*
 * Fragment that shows one page of stickers in a RecyclerView grid whose column count depends on
 * the sticker type. The owner sets the type and the item listener before the views are built,
 * since initViews reads both only once. The sticker list may arrive before or after that: it is
 * cached and handed to the adapter when the adapter is created, or pushed to it at once if it
 * already exists.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.sticker.NetStickerModel;
import com.zalmerio.android.injection.BaseFragment;
import com.zalmerio.android.ui.chatroom.adapter.StickerAdapter;

import java.util.ArrayList;

public class StickerListFragment extends BaseFragment {

    private StickerAdapter adapter;

    /**
     * Read only in initViews, so a later setStickerType does not change an existing grid.
     */
    private int stickerType;

    private ArrayList<NetStickerModel> stickers;

    private StickerAdapter.OnStickerItemListener adapterListener;

    @BindView(R.id.rv_sticker_list)
    RecyclerView mStickerRv;

    private GridLayoutManager layoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sticker_list;
    }

    @Override
    public void injectDependencies() {
        // Fills injected members through the fragment component before they are used.
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // the sticker type decides the grid's column count
        switch (stickerType) {
            case 1:
                layoutManager = new GridLayoutManager(getContext(), 3);
                break;
            case 4:
                layoutManager = new GridLayoutManager(getContext(), 2);
                break;
        }

        adapter = new StickerAdapter(getContext(), stickerType);
        adapter.setOnStickerItemListener(adapterListener);
        mStickerRv.setLayoutManager(layoutManager);
        mStickerRv.setAdapter(adapter);
        // Applies a list that was set before the views were built.
        if (stickers != null) {
            adapter.setStickers(stickers);
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onLazyRelease() {

    }


    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }


    public void setStickers(ArrayList<NetStickerModel> stickers) {
        this.stickers = stickers;
        // Before initViews the list is only cached; initViews then hands it to the adapter.
        if (adapter != null) {
            adapter.setStickers(stickers);
        }
    }


    public void setAdapterListener(StickerAdapter.OnStickerItemListener listener) {
        this.adapterListener = listener;
    }


    /**
     * True once any list has been set, including an empty one.
     */
    public boolean hasStickers() {
        return stickers != null;
    }

}
