/*
 * Shows family members to pick from in one list of FamilyMember items. An item whose type is 1
 * stands as a role header, and any other item is a member row. The caller sets the order. A
 * header's text comes from its familyRole: MASTER gives the creator label, ADMIN the administrator
 * label, and anything else the members label. Each member row stores its FamilyMember as a tag
 * keyed by R.id.id_content_ll on the content view, and all rows share one click listener, which
 * can read that tag from the clicked view to know who was picked.
 */
package com.lanvalix.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.syncbox.model.family.FamilyMember;
import base.syncbox.model.family.FamilyRole;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import lib.basement.R;
import lib.basement.databinding.ItemFamilyMemberSelectBinding;
import lib.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The members to pick from, under their role's header (a member of type 1 whose familyRole names
 * the section). A member's row carries the member as its tag under id_content_ll and reports its
 * tap to the listener.
 */
public class FamilyMemberSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_HEADER = 1;

    private final LayoutInflater inflater;
    private final View.OnClickListener listener;
    /**
     * The adapter's own list: updateDatas copies the elements in, so later changes to the caller's
     * list don't show until updateDatas is called again.
     */
    private final List<FamilyMember> items = new ArrayList<>();

    public FamilyMemberSelectAdapter(Context context, View.OnClickListener listener, List<FamilyMember> members) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Filling the list through updateDatas means a null list starts the adapter empty.
        updateDatas(members, false);
    }

    /** append adds the members after those shown; else they replace them. */
    public void updateDatas(List<FamilyMember> members, boolean append) {
        if (!append) {
            items.clear();
        }
        if (members != null) {
            items.addAll(members);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Whether an item is a header comes from its type field, not its role. Example: an item
        // with type 1 and familyRole ADMIN shows the administrator label, while a type-0 ADMIN
        // item is an ordinary row.
        return items.get(position).type == 1 ? TYPE_HEADER : TYPE_MEMBER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_family_label, parent, false));
        }
        return new MemberHolder(ItemFamilyMemberSelectBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FamilyMember member = items.get(position);
        if (holder instanceof HeaderHolder) {
            TextView label = ((HeaderHolder) holder).labelView;
            if (member.familyRole == FamilyRole.MASTER) {
                label.setText(R.string.string_family_creator);
            } else if (member.familyRole == FamilyRole.ADMIN) {
                label.setText(R.string.string_family_administrator);
            } else {
                label.setText(R.string.string_family_members_label);
            }
        } else {
            ItemFamilyMemberSelectBinding views = ((MemberHolder) holder).views;
            ImageLoader.displayImage(member.avatar, ImageSourceType.AVATAR_MID, (LibxFrescoImageView) views.getRoot().findViewById(R.id.id_member_avatar));
            ((TextView) views.getRoot().findViewById(R.id.id_member_name)).setText(member.displayName);
            // Keying the tag by id keeps it apart from other tags on the view. Setting it on every
            // bind makes a recycled row report the member it now shows.
            views.idContentLl.setTag(R.id.id_content_ll, member);
            views.idContentLl.setOnClickListener(listener);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView labelView;

        HeaderHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_family_label);
        }
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ItemFamilyMemberSelectBinding views;

        MemberHolder(ItemFamilyMemberSelectBinding views) {
            super(views.getRoot());
            this.views = views;
        }
    }
}
