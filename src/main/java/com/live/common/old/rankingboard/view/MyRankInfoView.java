/*
 * Shows the current user's own ranking row: the rank number, the score and the gap to the next
 * place, with the user's name and avatar filled in once after inflation. Both bind methods take a
 * different rank model and pass its three numbers to updateRankValues. Each hides the whole view
 * when the model is null and returns whether it bound. The child views are looked up in
 * onFinishInflate, so binding relies on inflation having finished first.
 */
package com.live.common.old.rankingboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.rank.LiveRankUser;
import base.syncbox.model.live.rank.MyRankInfo;

import com.live.util.LevelUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import lib.image.loader.ImageLoader;

import app.res.IdRes2;
import app.res.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class MyRankInfoView extends LinearLayout {
    private TextView rankNumView;
    private MicoImageView avatarView;
    private TextView nameView;
    private TextView optionView;
    private TextView optionCountView;
    private TextView noSendView;
    private TextView nextNumView;
    private ImageView optionIconView;
    private ViewGroup hasSendLayout;
    private ViewGroup endLayout;

    public MyRankInfoView(Context context) {
        super(context);
    }

    private void updateRankValues(long rank, long score, long gap) {
        // Resets any vertical offset, so a row that was moved earlier is shown in place whenever
        // new values arrive.
        setTranslationY(0);

        // Negative inputs are clamped to zero, so a rank of 0 or less shows as "--" and a negative
        // score or gap shows as zero.
        rank = Math.max(0, rank);
        score = Math.max(0, score);
        gap = Math.max(0, gap);

        if (rank <= 0) {
            TextViewUtils.setText(rankNumView, "--");
        } else {
            // Large ranks are capped in the text: 1000 shows as "999+" and 42 shows as "42".
            String rankStr = rank > 999 ? "999+" : String.valueOf(rank);
            TextViewUtils.setText(rankNumView, rankStr);
        }

        // The end section is shown for every rank except first place, including the unranked case
        // of 0.
        ViewVisibleUtils.setVisibleGone(endLayout, rank != 1);

        TextViewUtils.setText(optionCountView, LevelUtils.formatNumber(score));

        // For first place the sent and not-sent views and the gap text are left alone, so they
        // keep whatever the previous bind set.
        if (rank != 1) {
            // Because the score is already clamped, exactly one of the two is visible: a positive
            // score shows the sent layout and zero shows the not-sent text.
            ViewVisibleUtils.setVisibleGone(hasSendLayout, score > 0);
            ViewVisibleUtils.setVisibleGone(noSendView, score <= 0);
            TextViewUtils.setText(nextNumView, com.live.util.LevelUtils.formatNumber(gap));
        }
    }

    public boolean bindLiveRankUser(LiveRankUser rankInfo) {
        boolean isBindData = !ObjectUtils.isNull(rankInfo);
        if (isBindData) {
            setVisibility(VISIBLE);
            updateRankValues(rankInfo.getRank(), rankInfo.getScore(), rankInfo.getGap());
        } else {
            setVisibility(GONE);
        }
        return isBindData;
    }

    public boolean bindRankInfo(MyRankInfo rankInfo) {
        boolean isBindData = !ObjectUtils.isNull(rankInfo);
        if (isBindData) {
            setVisibility(VISIBLE);
            updateRankValues(rankInfo.rank, rankInfo.score, rankInfo.gap);
        } else {
            setVisibility(GONE);
        }
        return isBindData;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rankNumView = findViewById(IdRes2.id_myrank_num_tv);
        avatarView = findViewById(IdRes2.id_myrank_avatar_iv);
        nameView = findViewById(IdRes2.id_myrank_name_tv);
        optionView = findViewById(IdRes2.id_myrank_option_tv);
        optionCountView = findViewById(IdRes2.id_myrank_option_count_tv);
        optionIconView = findViewById(IdRes2.id_myrank_option_iv);
        noSendView = findViewById(IdRes2.id_myrank_nosend_tv);
        hasSendLayout = findViewById(IdRes2.id_myrank_hassend_ll);
        nextNumView = findViewById(IdRes2.id_myrank_next_num_tv);
        endLayout = findViewById(IdRes2.id_myrank_end_fl);
        // The lookups above still run in the layout editor; only the resource string and the user
        // data below are skipped there.
        if (isInEditMode()) {
            return;
        }

        String contribution = ResourceUtils.getString(StringRes.string_contribution,"");
        TextViewUtils.setText(optionView, contribution + "\uff1a");

        // The name and avatar always come from the current user and are set only here, never by
        // the bind methods.
        UserInfo mineUser = CurrentUserProvider.getMeUser();
        UserAvatarLoader.bindName(mineUser, nameView);
        ImageLoader.loadAvatar(mineUser, ImageSourceType.AVATAR_MID, avatarView);
    }

    public MyRankInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRankInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
