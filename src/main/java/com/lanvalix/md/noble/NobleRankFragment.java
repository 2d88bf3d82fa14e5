/*
 * Shows one noble rank: its image, title, an expiry line, and a three-column grid of privilege
 * icons. The rank comes from the "noble_rank" argument and falls back to the Knight code; the
 * noble status view model is obtained when the fragment attaches. Building the view sets the
 * title, fills the expiry line from the view model, and builds the grid from the data center.
 * Status-change events refresh the expiry line. Tapping an active, available privilege opens the
 * privileges screen for this rank at that position.
 */
package com.lanvalix.md.noble;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.goods.UserNobleGoods;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.LazyLoadFragment;

import com.lanvalix.data.user.model.Title;
import com.lanvalix.md.mall.notify.NobleStatusChangedEvent;
import com.lanvalix.md.noble.core.NobleDataCenter;
import com.lanvalix.md.noble.model.NobleData;
import com.lanvalix.md.noble.model.NoblePrivilege;
import com.lanvalix.md.noble.util.NobleTimeUtils;
import com.lanvalix.route.NobleRankActivity;

import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;
import core.widget.adapter.BaseRecyclerAdapter;

import event.bus.annotation.EventSubscribe;

import res.app.ColorRes;
import res.app.IdRes2;
import res.app.LayoutRes2;
import res.app.StringRes;

import java.util.List;

import lib.basement.databinding.FragmentNobleRankBinding;

import widget.ui.view.utils.TextViewUtils;

public class NobleRankFragment extends LazyLoadFragment<FragmentNobleRankBinding> {

    /**
     * Set in onAttach, so it is ready before the view binding and the adapter read it.
     */
    private int rank;
    private NobleViewModel nobleStatus;

    private ImageView nobleImage;
    private TextView titleView;
    private TextView dueDateView;
    private NoblePrivilegeAdapter privilegeAdapter;
    private RecyclerView privilegeList;

    /**
     * Shows a due date only when there is a status entry for this rank with a nonzero expireTime
     * and status 1 or 2. Every other case shows "not enabled yet" in grey; for example, status 1
     * with expireTime 0 falls back.
     */
    private void refreshDueDate() {
        UserNobleGoods noble = ObjectUtils.isNull(nobleStatus) ? null : nobleStatus.nobleGoodsAt(rank);
        if (ObjectUtils.isNotNull(noble)) {
            int dueTime = noble.expireTime;
            // This local int hides the view-model field of the same name inside this block.
            int nobleStatus = noble.status;
            if (dueTime != 0 && (nobleStatus == 1 || nobleStatus == 2)) {
                TextViewUtils.setText(dueDateView, ResourceUtils.getString(StringRes.string_noble_due) + NobleTimeUtils.formatDate(dueTime));
                TextViewUtils.setTextColor(dueDateView, ResourceUtils.getColor(ColorRes.color6050FF));
            } else {
                TextViewUtils.setText(dueDateView, StringRes.string_noble_not_enable_yet);
                TextViewUtils.setTextColor(dueDateView, ResourceUtils.getColor(ColorRes.color888F9F));
            }
        } else {
            TextViewUtils.setText(dueDateView, StringRes.string_noble_not_enable_yet);
            TextViewUtils.setTextColor(dueDateView, ResourceUtils.getColor(ColorRes.color888F9F));
        }
    }

    /**
     * Creates a new adapter and layout manager on each call; it is called once, from
     * onViewBindingCreated.
     */
    private void loadPrivileges(int rank) {
        privilegeList.setItemAnimator(null);
        privilegeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        privilegeAdapter = new NoblePrivilegeAdapter(getContext());
        privilegeList.setAdapter(privilegeAdapter);

        List<NoblePrivilege> nobleRankDataList = NobleDataCenter.getNoblePrivileges(rank, false);
        privilegeAdapter.updateDatas(nobleRankDataList, false);

        // The rank's image resource comes from the data center rather than from the privilege
        // list.
        int bgRes = NobleDataCenter.getNobleImage(rank);
        ImageLoader2.setImageRes(nobleImage, bgRes);
    }

    /**
     * Puts the rank under the same key that onAttach reads.
     */
    public static NobleRankFragment newInstance(int rank) {
        NobleRankFragment fragment = new NobleRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("noble_rank", rank);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        nobleStatus = LayoutDirectionUtils.obtainViewModel(this, NobleViewModel.class);

        // Knight is used when there are no arguments or the key is missing.
        rank = Title.Knight.code;
        Bundle bundle = getArguments();
        if (ObjectUtils.nonNull(bundle)) {
            rank = bundle.getInt("noble_rank", rank);
        }
    }

    @Override
    protected void onLazyLoad(int currentPage) {

    }

    @EventSubscribe
    public void onNobleStatusChangedEvent(NobleStatusChangedEvent evt) {
        // An invalid rank in the event refreshes every fragment, a matching rank refreshes only
        // this one, and other valid ranks are ignored.
        if (!Title.isNobleValid(evt.rank) || (evt.rank == rank)) {
            refreshDueDate();
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentNobleRankBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        nobleImage = viewBinding.ivNobleRank;
        titleView = viewBinding.tvNobleRank;
        dueDateView = viewBinding.tvNobleDueDate;
        privilegeList = viewBinding.noblePrivilegeList;
        privilegeList.setFocusable(false);
        privilegeList.setNestedScrollingEnabled(false);

        TextViewUtils.setText(titleView, NobleDataCenter.getNobleTitle(rank));

        refreshDueDate();

        loadPrivileges(rank);
    }

    class NoblePrivilegeAdapter extends BaseRecyclerAdapter<NoblePrivilegeAdapter.NoblePrivilegeViewHolder, NoblePrivilege> {

        NoblePrivilegeAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull NoblePrivilegeViewHolder viewHolder, int position) {

            // Fetched on every bind, so a bind after the rank's data changes picks up the current
            // active state.
            NobleData nobleData = NobleDataCenter.getNobleData(rank);
            NoblePrivilege privilege = getItem(position);

            // The active icon is used only when the rank is active and the privilege is available;
            // otherwise the inactive icon is used.
            ImageLoader3.loadImage(nobleData.active && privilege.available ? privilege.activeIcon : privilege.inactiveIcon, viewHolder.iconView);
            TextViewUtils.setText(viewHolder.titleView, privilege.title);

            // Bound views can be reused, so any earlier listener is cleared before one is added
            // only for tappable items.
            viewHolder.itemView.setOnClickListener(null);
            if (nobleData.active && privilege.available) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the adapter position at tap time rather than the bound position
                        // captured in onBindViewHolder.
                        NobleRankActivity.startNoblePrivileges(NobleRankFragment.this.getActivity(), rank, viewHolder.getAdapterPosition());
                    }
                });
            }
        }

        @Override
        @NonNull
        public NoblePrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new NoblePrivilegeViewHolder(mInflater.inflate(LayoutRes2.item_noble_privilege, viewGroup, false));
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives every position its own type, so
            // RecyclerView reuses a holder only for the same position.
            return position;
        }

        class NoblePrivilegeViewHolder extends RecyclerView.ViewHolder {

            MicoImageView iconView;
            TextView titleView;

            NoblePrivilegeViewHolder(View itemView) {
                super(itemView);
                // The icon and title views are looked up once per holder and reused on each bind.
                iconView = itemView.findViewById(IdRes2.iv_noble_privilege);
                titleView = itemView.findViewById(IdRes2.tv_noble_privilege_title);
            }
        }
    }
}
