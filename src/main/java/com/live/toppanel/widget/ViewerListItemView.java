/*
 * Shows one viewer in a live room's top viewer list: an avatar, an optional crown and a label with
 * the viewer's contribution count. Child views are bound in onFinishInflate, so they exist only
 * when the item is inflated from XML. setViewerInfo then fills them and styles the top three ranks
 * differently, using setRankBackground to resize and re-skin the label.
 */
package com.live.toppanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.facebook.drawee.generic.RoundingParams;
import com.live.util.LevelUtils;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class ViewerListItemView extends FrameLayout {

    /**
     * Bound in onFinishInflate, so setViewerInfo must be called after inflation because it uses
     * rankText and avatarView directly.
     */
    MicoImageView avatarView;
    ImageView  crownView;
    View rankBackground;
    TextView rankText;

    public ViewerListItemView(Context context) {
        super(context);
    }

    public ViewerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewerListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the label width in pixels (or WRAP_CONTENT, which is -2) and its background drawable;
     * does nothing when the label or its layout params are absent.
     */
    private void setRankBackground(int width, int bg) {
        if (ObjectUtils.nonNull(rankBackground) && ObjectUtils.nonNull(rankBackground.getLayoutParams())) {
            ViewGroup.LayoutParams layoutParams = rankBackground.getLayoutParams();
            layoutParams.width = width;
            rankBackground.setLayoutParams(layoutParams);
            rankBackground.setBackgroundResource(bg);
        }
    }

    protected int getLayoutId() {
        return LayoutRes2.layout_live_viewer_item;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        crownView = findViewById(IdRes2.id_live_viewer_crown);
        avatarView = findViewById(IdRes2.id_live_viewer_avatar);
        rankBackground = findViewById(IdRes2.id_live_viewer_rank_bg_rel);
        rankText = findViewById(IdRes2.id_live_viewer_rank_tv);
    }

    public void setViewerInfo(int rank, String avatar, long contributeValue) {
        // Image loading failures are printed and swallowed so the rest of the item still updates.
        try {
            ImageLoader.loadImage(avatar, ImageSourceType.AVATAR_MID, avatarView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is shown only for a non-zero contribution.
        ViewVisibleUtils.setVisibleInvisible(rankBackground, contributeValue != 0);
        TextViewUtils.setText(rankText, LevelUtils.formatCount(contributeValue));
        int borderColor = 0;
        // Ranks are zero-based: ranks 0, 1 and 2 with a positive contribution each get their own
        // crown, a 30 dp label background and an avatar border color; for example, rank 1 with a
        // value of 500 takes the second branch.
        if (rank < 3 && contributeValue > 0) {
            if (rank == 0) {
                ImageLoader2.setImageResource(crownView, DrawableRes2.ic_viewer_list_top1);
                setRankBackground(ResourceUtils.dpToPx(30.0F), DrawableRes2.top_label_top1);
                borderColor = 0xFFFFD534;
            } else if (rank == 1) {
                ImageLoader2.setImageResource(crownView, DrawableRes2.ic_viewer_list_top2);
                setRankBackground(ResourceUtils.dpToPx(30.0F), DrawableRes2.top_label_top2);
                borderColor = 0xFFCED6E8;
            } else if (rank == 2) {
                ImageLoader2.setImageResource(crownView, DrawableRes2.ic_viewer_list_top3);
                setRankBackground(ResourceUtils.dpToPx(30.0F), DrawableRes2.top_label_top3);
                borderColor = 0xFFFF9057;
            }
            ViewVisibleUtils.setVisibleInvisible(crownView, true);
        } else {
            // Other viewers get a wrap-content label with the generic background and no crown;
            // borderColor stays 0, a fully transparent color, so the 1 dp border is not visible.
            setRankBackground(-2, DrawableRes2.shape_top_contributors_label);
            ViewVisibleUtils.setVisibleInvisible(crownView, false);
        }
        rankText.setTextColor(-1);
        // Round-as-circle takes over from the 5 px corner radius, so the avatar is drawn as a
        // circle with a 1 dp border in borderColor.
        RoundingParams params = RoundingParams.fromCornersRadius(5);
        params.setBorder(borderColor, DimenUtils.dpToPx(getContext(), 1));
        params.setRoundAsCircle(true);
        avatarView.getHierarchy().setRoundingParams(params);
    }
}
