/*
 * Lazily loaded page showing one noble privilege's images in a RecyclerView. newInstance stores an
 * index, and onAttach resolves it to a NoblePrivilege through a NoblePrivilegeProvider callback.
 * onCreate makes a NobleImagesAdapter that reports back to this fragment, and onViewBindingCreated
 * hands both objects to a NoblePrivilegeAdapter. Loaded drawables arrive in setItemImage, which
 * binds each one to the matching visible holder. onDestroy releases the images adapter.
 */
package com.lanvalix.md.noble.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.LazyLoadFragment;

import com.lanvalix.md.noble.NoblePrivilegeProvider;
import com.lanvalix.md.noble.adapter.NoblePrivilegeAdapter;
import com.lanvalix.md.noble.model.NoblePrivilege;
import com.lanvalix.md.noble.widget.NobleImagesAdapter;

import lib.basement.databinding.FragmentNoblePrivilegeShowBinding;

public class NoblePrivilegeImagesFragment extends LazyLoadFragment<FragmentNoblePrivilegeShowBinding>
        implements NobleImagesAdapter.ImageLoadListener {

    /**
     * Null when no provider or arguments are found; the adapter then receives null.
     */
    private NoblePrivilege privilegeItem;
    private NobleImagesAdapter imagesAdapter;
    private RecyclerView recyclerView;

    public static NoblePrivilegeImagesFragment newInstance(int index) {
        NoblePrivilegeImagesFragment fragment = new NoblePrivilegeImagesFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setItemImage(final int position, @NonNull final Drawable image) {
        // While the RecyclerView is computing layout, the bind is posted to the next animation
        // frame instead of touching holders mid-layout.
        if (recyclerView.isComputingLayout()) {
            ViewCompat.postOnAnimation(recyclerView, new Runnable() {
                @Override
                public void run() {
                    if (ObjectUtils.isNotNull(recyclerView)) {
                        // The deferred path looks up the holder by adapter position, the immediate
                        // path by layout position. If the row is off-screen or not an
                        // ImageViewHolder, the image is dropped.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                        if (holder instanceof NoblePrivilegeAdapter.ImageViewHolder) {
                            ((NoblePrivilegeAdapter.ImageViewHolder) holder).bindImage(image);
                        }
                    }
                }
            });
        } else {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
            if (holder instanceof NoblePrivilegeAdapter.ImageViewHolder) {
                ((NoblePrivilegeAdapter.ImageViewHolder) holder).bindImage(image);
            }
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentNoblePrivilegeShowBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        recyclerView = binding.getRoot();
        // imagesAdapter already exists here because onCreate runs before the view binding is
        // created.
        recyclerView.setAdapter(new NoblePrivilegeAdapter(getContext(), imagesAdapter, privilegeItem));
    }

    @Override
    protected void onLazyLoad(int postCurrentPosition) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        privilegeItem = null;
        NoblePrivilegeProvider provider = LayoutDirectionUtils.findCallback(this, NoblePrivilegeProvider.class);
        if (ObjectUtils.isNotNull(provider)) {
            Bundle args = getArguments();
            if (ObjectUtils.isNotNull(args)) {
                // A missing "index" passes -1 to the provider.
                privilegeItem = provider.getPrivilege(args.getInt("index", -1));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when absent, so the instance keeps one adapter until onDestroy releases it.
        if (ObjectUtils.isNull(imagesAdapter)) imagesAdapter = new NobleImagesAdapter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtils.isNotNull(imagesAdapter)) {
            // Released and then nulled, so a later onCreate on this instance builds a fresh
            // adapter.
            imagesAdapter.release();
            imagesAdapter = null;
        }
    }
}
