/*
 * Profile strip that shows a user's moments as a row of cover cells, led by a "create" entry.
 * onFinishInflate must run first: it finds the child views, makes the first child of the strip's
 * inner row the create entry and every later child a cover cell. setupViews fills the count label,
 * picks between the placeholder and the cover row, and loads one cover per cell from the feed
 * list; when AppPackageUtils.INSTANCE.isKitty() is false it hands the whole job to setupViews1,
 * whose empty-state rules differ. Clicks on the whole view and on the create button reach the host
 * through the Callback.
 */
package com.lanvalix.md.user.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.sys.app.AppPackageUtils;

import com.lanvalix.data.feed.model.FeedType;
import com.lanvalix.data.user.model.FeedFidInfo;

import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;

import resource.values.IdRes2;
import resource.values.StringRes;

import java.util.ArrayList;
import java.util.List;

import widget.nice.common.abs.AbstractLinearLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class ProfileMomentsView extends AbstractLinearLayout implements View.OnClickListener {

    /**
     * One holder per cover cell, in layout order; its size caps how many feed items can be shown.
     */
    private List<MomentCellHolder> cellHolders = new ArrayList<>();
    private TextView countText;
    private View noneLayout;
    private TextView noneText;
    private ImageView noneIcon;
    private ImageView noneArrow;
    private View showLayout;
    /**
     * Stays null if the strip's inner row cannot be found, and later steps check for that.
     */
    private CreateHolder createHolder;
    private Callback callback;

    public ProfileMomentsView(@NonNull Context context) {
        super(context);
    }

    public ProfileMomentsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileMomentsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps the feed types that have their own share text to a string resource; null or any other
     * type gives "".
     */
    private String getFeedTypeText(FeedType feedType){
        String feedTypeText = "";
        if(ObjectUtils.isNotNull(feedType)){
            if(FeedType.UPDATE_LABEL == feedType){
                feedTypeText = ResourceUtils.getString(StringRes.update_label_share_moment);
            }else if(FeedType.AUDIO == feedType){
                feedTypeText = ResourceUtils.getString(StringRes.profile_voice_updated);
            }else if(FeedType.UPDATE_SCHOOL == feedType){
                feedTypeText = ResourceUtils.getString(StringRes.update_school_share_moment);
            }else if(FeedType.UPDATE_RELATIONSHIP == feedType){
                feedTypeText = ResourceUtils.getString(StringRes.update_user_relation_share_moment);
            }else if(FeedType.UPDATE_LIVED_PLACE == feedType){
                feedTypeText = ResourceUtils.getString(StringRes.update_lived_place_share_moment);
            }
        }
        return feedTypeText;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, every click is ignored.
        if (ObjectUtils.isNull(callback)) {
            return;
        }

        // The view registers itself as its own click listener in onFinishInflate, so v == this
        // means the whole strip was tapped; the create button is the only child wired to this
        // listener.
        if (v == this) {
            callback.onViewClicked();
        } else {
            int viewId = v.getId();
            if (viewId == IdRes2.id_profile_moments_create_click) {
                callback.onCreateClicked();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skips view lookups in the layout preview, so every child field stays null there.
        if (isInEditMode()) {
            return;
        }

        countText = (TextView) findViewById(IdRes2.id_moments_count_tv);
        noneLayout = findViewById(IdRes2.id_profile_moments_none);
        noneText = (TextView) findViewById(IdRes2.id_profile_moments_none_tv);
        noneIcon = (ImageView) findViewById(IdRes2.id_profile_moments_none_iv);
        noneArrow = (ImageView) findViewById(IdRes2.id_profile_moments_none_arrow);
        showLayout = findViewById(IdRes2.id_profile_moments_show);

        ViewUtil.setOnClickListener(this, this);

        // Assumes showLayout is a ViewGroup whose first child is the row that holds the create
        // entry and the cells; the cast fails if the layout differs.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) showLayout).getChildAt(0);
        if (!ObjectUtils.isNotNull(viewGroup)) {
            return;
        }

        // 第一个子视图是创建入口，其余为动态格子
        for (int i = 0, viewGroupCount = viewGroup.getChildCount(); i < viewGroupCount; i++) {
            View childView = viewGroup.getChildAt(i);

            if (i == 0) {
                createHolder = new CreateHolder(childView, this);
            } else {
                cellHolders.add(new MomentCellHolder(childView));
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * isSelf chooses owner or visitor rules; feedTotal is the server count, which may be larger
     * than the number of covers in feedFidList; distinguish decides whether the owner's empty
     * strip shows the create entry or is hidden.
     */
    public void setupViews(boolean isSelf, List<FeedFidInfo> feedFidList, long feedTotal, FeedType feedType, boolean distinguish) {
        if (!AppPackageUtils.INSTANCE.isKitty()) {
            setupViews1(isSelf, feedFidList, feedTotal, feedType);
            return;
        }

        int feedSize = CollectionUtils.getSize(feedFidList);
        int viewCellCount = cellHolders.size();

        String strTotal = "";
        // The server total wins over the list size. For example, total 12 with 3 covers shows
        // "12", while total 0 with 3 covers shows "3"; if both are zero the label is hidden.
        if (feedTotal > 0L) {
            strTotal = String.valueOf(feedTotal);
        } else if (feedSize > 0) {
            strTotal = String.valueOf(feedSize);
        }
        TextViewUtils.setTextOrGone(countText, strTotal);

        // 显示不为0的动态
        boolean needShowCreate = false;
        if (feedSize <= 0) {
            // On another user's profile with no covers, a zero total hides the strip. Otherwise
            // the placeholder shows the feed-type text. Both cases return early, so the placeholder
            // case makes the strip visible itself.
            if (!isSelf) {
                if (feedTotal <= 0) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    ViewVisibleUtils.setVisibleGone(noneLayout,  true);
                    ViewVisibleUtils.setVisibleGone(showLayout,  false);
                    String timeline = getFeedTypeText(feedType);
                    TextViewUtils.setText(noneText, timeline);
                }
                return;
            }

            // On the owner's own profile with no covers, the strip is hidden unless distinguish is
            // set; when it is set, the cover row appears with only the create entry visible.
            if (!distinguish) {
                setVisibility(GONE);
                return;
            } else {
                ViewVisibleUtils.setVisibleGone(noneLayout,  false);
                ViewVisibleUtils.setVisibleGone(showLayout,  true);
                needShowCreate = true;
            }

        } else {
            ViewVisibleUtils.setVisibleGone(noneLayout,  false);
            ViewVisibleUtils.setVisibleGone(showLayout,  true);
        }

        // 默认显示,如果当前无数据,并且需要区分时，则不需要显示
        setVisibility(VISIBLE);
        // The create entry is shown only in the owner's empty case; once covers exist it is
        // hidden.
        if (ObjectUtils.isNotNull(createHolder)) {
            ViewVisibleUtils.setVisibleGone(createHolder.itemView,  needShowCreate);
        }

        // Cells past the end of the list become INVISIBLE rather than GONE, so the row keeps its
        // width. List items beyond the number of cells are not drawn.
        for (int i = 0; i < viewCellCount; i++) {
            MomentCellHolder cellHolder = cellHolders.get(i);

            if (i >= feedSize) {
                ViewVisibleUtils.setVisibleInvisible(cellHolder.root,  false);
            } else {
                FeedFidInfo info = feedFidList.get(i);

                ViewVisibleUtils.setVisibleInvisible(cellHolder.root,  true);

                // A visitor sees a lock icon and a secret cover for a secret feed that is not paid
                // for; the owner, or anyone viewing a paid feed, gets the normal cover, and a
                // video feed also gets the video icon.
                if (!isSelf && FeedType.isSecretFeed(info.feedType) && !info.isPay) {
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.videoIcon,  false);
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.lockIcon,  true);
                    ImageLoader2.loadSecretCover(info.fid, ImageSourceType.MOMENT_MULTI, cellHolder.cover);
                } else {
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.videoIcon,  FeedType.isVideo(info.feedType));
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.lockIcon,  false);
                    ImageLoader3.loadCover(info.fid, ImageSourceType.MOMENT_MULTI, cellHolder.cover);
                }
            }
        }
    }

    /**
     * Same flow as setupViews without the distinguish rule. The strip is always made visible, and
     * the owner's empty strip always shows the create entry.
     */
    public void setupViews1(boolean isSelf, List<FeedFidInfo> feedFidList, long feedTotal, FeedType feedType) {
        int feedSize = CollectionUtils.getSize(feedFidList);
        int viewCellCount = cellHolders.size();

        String strTotal = "";
        if (feedTotal > 0) {
            strTotal = String.valueOf(feedTotal);
        } else if (feedSize > 0) {
            strTotal = String.valueOf(feedSize);
        }

        setVisibility(VISIBLE);
        TextViewUtils.setTextOrGone(countText, strTotal);

        // 显示不为0的动态
        boolean needShowCreate = false;
        if (feedSize <= 0) {
            // A visitor with no covers always gets the placeholder. With a total of zero, the
            // icon, the arrow and the text are cleared; otherwise they show, with the feed-type
            // text in place of a number.
            if (!isSelf) {
                ViewVisibleUtils.setVisibleGone(noneLayout,  true);
                ViewVisibleUtils.setVisibleGone(showLayout,  false);
                if (feedTotal <= 0) {
                    ViewVisibleUtils.setVisibleGone(noneIcon,  false);
                    ViewVisibleUtils.setVisibleGone(noneArrow,  false);
                    strTotal = "";
                } else {
                    ViewVisibleUtils.setVisibleGone(noneIcon,  true);
                    ViewVisibleUtils.setVisibleGone(noneArrow,  true);
                    strTotal = getFeedTypeText(feedType);
                }
                TextViewUtils.setText(noneText, strTotal);
                return;
            }

            ViewVisibleUtils.setVisibleGone(noneLayout,  false);
            ViewVisibleUtils.setVisibleGone(showLayout,  true);
            needShowCreate = true;
        } else {
            ViewVisibleUtils.setVisibleGone(noneLayout,  false);
            ViewVisibleUtils.setVisibleGone(showLayout,  true);
        }

        if (ObjectUtils.isNotNull(createHolder)) {
            ViewVisibleUtils.setVisibleGone(createHolder.itemView,  needShowCreate);
        }

        for (int i = 0; i < viewCellCount; i++) {
            MomentCellHolder cellHolder = cellHolders.get(i);

            if (i >= feedSize) {
                ViewVisibleUtils.setVisibleInvisible(cellHolder.root,  false);
            } else {
                FeedFidInfo info = feedFidList.get(i);

                ViewVisibleUtils.setVisibleInvisible(cellHolder.root,  true);

                if (!isSelf && FeedType.isSecretFeed(info.feedType) && !info.isPay) {
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.videoIcon,  false);
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.lockIcon,  true);
                    ImageLoader2.loadSecretCover(info.fid, ImageSourceType.MOMENT_MULTI, cellHolder.cover);
                } else {
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.videoIcon,  FeedType.isVideo(info.feedType));
                    ViewVisibleUtils.setVisibleInvisible(cellHolder.lockIcon,  false);
                    ImageLoader3.loadCover(info.fid, ImageSourceType.MOMENT_MULTI, cellHolder.cover);
                }
            }
        }
    }


    /**
     * Holds the create entry's root view and sends clicks on its inner create button to the outer
     * listener.
     */
    private static class CreateHolder {

        View itemView;

        CreateHolder(View view, OnClickListener listener) {
            itemView = view;
            ViewUtil.setOnClickListener(listener, view.findViewById(IdRes2.id_profile_moments_create_click));
        }
    }

    /**
     * Finds a cell's cover image and its video and lock markers once, so setupViews only toggles
     * them and loads images.
     */
    private static class MomentCellHolder {

        View root;
        MicoImageView cover;
        View videoIcon;
        View lockIcon;

        MomentCellHolder(View view) {
            root = view;
            cover = (MicoImageView) view.findViewById(IdRes2.id_moments_cover_miv);
            videoIcon = view.findViewById(IdRes2.id_moments_indicator_video);
            lockIcon = view.findViewById(IdRes2.id_moments_indicator_lock);
        }
    }

    /**
     * Host hooks: onViewClicked for a tap anywhere on the strip, and onCreateClicked for the
     * create button.
     */
    public static abstract class Callback {

        public abstract void onViewClicked();

        public abstract void onCreateClicked();
    }
}
