/*
 * Shows a room presenter and that room's hour-rank standing in a dialog. newInstance packs the
 * values into the arguments bundle, onCreate reads them back into the fields, and onCreateView
 * binds them into the inflated layout. The name and avatar are always set. The place, the diamonds
 * and the gap to the place above are filled only when a notification was supplied.
 */
package com.live.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.room.LiveHourRankNty;

import com.live.util.LevelUtils;

import lib.basement.R;
import lib.basement.databinding.IncludeLiveHoursRankMeBinding;
import lib.image.loader.ImageLoader;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The room's place on the hour rank (the top panel's hour rank, tapped): the presenter, the
 * place, the diamonds received this hour and how many more reach the place above.
 */
public class LiveHoursRankFragment extends DialogFragment {

    /**
     * Kept only for getUid; the dialog's views never show it.
     */
    private long uid;
    private String displayName;
    private String avatar;
    private LiveHourRankNty rankNty;

    /**
     * This factory is the only code here that fills the arguments; onCreate uses requireArguments,
     * which throws IllegalStateException for a fragment built with the bare constructor.
     */
    public static LiveHoursRankFragment newInstance(long uid, String displayName, String avatar, LiveHourRankNty rankNty) {
        LiveHoursRankFragment fragment = new LiveHoursRankFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("displayName", displayName);
        args.putString("avatar", avatar);
        // rankNty may be null; getSerializable then returns null, and onCreateView skips the rank
        // views.
        args.putSerializable("rankNty", rankNty);
        fragment.setArguments(args);
        return fragment;
    }

    /** The fields come from the arguments, so a recreated dialog keeps them. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        uid = args.getLong("uid");
        displayName = args.getString("displayName");
        avatar = args.getString("avatar");
        rankNty = (LiveHourRankNty) args.getSerializable("rankNty");
    }

    public long getUid() {
        return uid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IncludeLiveHoursRankMeBinding binding = IncludeLiveHoursRankMeBinding.inflate(inflater, container, false);
        TextViewUtils.setText(binding.username, displayName);
        ImageLoader.loadImage(avatar, ImageSourceType.AVATAR_MID, binding.avatar);
        if (rankNty != null) {
            // The place goes into the format resource as text, e.g. idx 3 fills the placeholder
            // with "3".
            TextViewUtils.setText(binding.currentHoursRank, getString(R.string.string_live_hours_rank_top, String.valueOf(rankNty.idx)));
            TextViewUtils.setText(binding.contribution, LevelUtils.formatCount(rankNty.receivedDiamonds));
            // The first place has nobody above it to reach.
            ViewVisibleUtils.setVisibleGone(binding.formerRankContainer, rankNty.idx > 1);
            // The place above is idx - 1, e.g. idx 5 gives 4; for idx 1 this writes 0 into a
            // container that the line above has already hidden.
            TextViewUtils.setText(binding.formerRank, String.valueOf(rankNty.idx - 1));
            TextViewUtils.setText(binding.formerDiamond, LevelUtils.formatCount(rankNty.differ));
        }
        return binding.getRoot();
    }
}
