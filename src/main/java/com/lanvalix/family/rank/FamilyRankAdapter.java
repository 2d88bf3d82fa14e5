/*
 * Shows one ranking page's rows from the base adapter's data list, with an optional summary row in
 * front. The summary row exists only when setSummary got non-empty text, and it pushes every
 * member row down by one. The score's label follows the first-level kind given at construction,
 * and a tap on a member row passes that member's uid to the click listener.
 */
package com.lanvalix.family.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;

import com.lanvalix.family.model.FamilyRankFirstLevelType;
import com.lanvalix.family.model.FamilyRankListModel.RankItem;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.R;
import lib.basement.databinding.ItemFamilyRankingSimpleBinding;
import lib.image.loader.ImageLoader;

/**
 * A family ranking's rows: the list's summary on top, then each member's place, avatar, name and
 * score of the ranked kind. A tap on a member tells the listener his uid.
 */
public class FamilyRankAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, RankItem> {

    private static final int TYPE_SUMMARY = 0;
    private static final int TYPE_MEMBER = 1;

    /**
     * Fixed for the adapter's life; it picks the score label that every member row uses.
     */
    private final FamilyRankFirstLevelType firstLevelType;
    private final FamilyRankFragmentSecond.MemberClickListener listener;
    /**
     * Null or empty means there is no summary row.
     */
    private String summary;

    public FamilyRankAdapter(Context context, FamilyRankFirstLevelType firstLevelType,
                             FamilyRankFragmentSecond.MemberClickListener listener) {
        super(context);
        this.firstLevelType = firstLevelType;
        this.listener = listener;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        // Redraws every row, because adding or dropping the summary moves every member by one
        // position.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return TextUtils.isEmpty(summary) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: a summary and 20 members give 21 rows, with the summary at 0 and the members at
        // 1 to 20.
        return headerCount() + dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_SUMMARY : TYPE_MEMBER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUMMARY) {
            return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_family_rank_summary)) {
            };
        }
        return new MemberHolder(ItemFamilyRankingSimpleBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class: only member rows use MemberHolder, so any other holder
        // is the summary, whose root has to be a TextView for the cast. The data index is the
        // position less the header, so position 3 with a summary binds dataList.get(2).
        if (holder instanceof MemberHolder) {
            ((MemberHolder) holder).bind(dataList.get(position - headerCount()));
        } else {
            ((TextView) holder.itemView).setText(ResourceUtils.formatString(R.string.string_family_rank_summary, summary));
        }
    }

    private int scoreLabel() {
        // CONTRIBUTE, and any kind not listed, falls through to the contribution label.
        switch (firstLevelType) {
            case CONSUME:
                return R.string.string_family_rank_give;
            case RECEIVE:
                return R.string.string_family_rank_receive;
            case PAYMENT:
                return R.string.string_family_rank_payment;
            default:
                return R.string.string_family_rank_contribute;
        }
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        private final ItemFamilyRankingSimpleBinding views;

        MemberHolder(ItemFamilyRankingSimpleBinding views) {
            super(views.getRoot());
            this.views = views;
        }

        void bind(RankItem item) {
            views.idRankingNumTv.setText(String.valueOf(item.rank));
            ImageLoader.displayImage(item.avatar, ImageSourceType.AVATAR_MID, views.idAnchorAvatarIv);
            views.idAnchorNameTv.setText(item.displayName);
            views.contribution.setText(scoreLabel());
            views.tvContribution.setText(String.valueOf(item.score));
            // The click handler is set again on every bind, so a reused row reports the uid of the
            // member it shows now.
            itemView.setOnClickListener((View v) -> listener.onUserClick(v, item.uid));
        }
    }
}
