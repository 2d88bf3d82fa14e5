/*
 * Fills a feed item's time-and-location row. The timeline text always shows, and the place name
 * and distance show only when the author uid fails ProfileSourceHelper.isMe and the feed does not
 * hide its location. Dividers follow what is visible. The whole row is hidden when the feed or its
 * user info is missing. setLocation relies on the children found in onFinishInflate.
 */
package com.lanvalix.md.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.common.utils.ObjectUtils;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.feed.model.FeedLocInfo;
import com.lanvalix.data.feed.model.MDFeedInfo;

import app.res.IdRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class LocationLayout extends LinearLayout {

    private TextView descView, distanceView, timeLineView;
    private View locationDivider, timelineDivider;

    public LocationLayout(Context context) {
        super(context);
    }

    public LocationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        timeLineView = (TextView) findViewById(IdRes2.id_user_time_line_tv);
        descView = (TextView) findViewById(IdRes2.id_location_desc_tv);
        distanceView = (TextView) findViewById(IdRes2.id_location_distance_tv);
        locationDivider = findViewById(IdRes2.id_location_divider);
        timelineDivider = findViewById(IdRes2.id_timeline_divider);
    }

    public void setLocation(MDFeedInfo feedInfo) {
        if (ObjectUtils.isNull(feedInfo) || !ObjectUtils.nonNull(feedInfo.getUserInfo())) {
            setVisibility(View.GONE);
            return;
        }

        FeedLocInfo locInfo = feedInfo.getFeedLocInfo();
        String distance = feedInfo.getDistance();

        // 时间信息
        TextViewUtils.setText(timeLineView, feedInfo.getTimeLine());

        // 不是自己，并且也没有别人 隐藏位置广播
        boolean bDesc = false, bDistance = false;
        // When this check fails, both flags stay false and only the timeline remains visible.
        if (!ProfileSourceHelper.isMe(feedInfo.getUserInfo().getUid()) && !feedInfo.isHideLocation()) {
            // 解析距离信息
            bDistance = !ObjectUtils.isEmpty(distance);

            // 位置描述
            if (!ObjectUtils.isNull(locInfo)) {
                String locDesc = locInfo.getLocationName();
                // descView's text is replaced only when a name exists. Otherwise it keeps its old
                // text, but it is hidden below.
                if (!ObjectUtils.isEmpty(locDesc)) {
                    bDesc = true;
                    TextViewUtils.setText(descView, locDesc);
                }
            }
        }

        setVisibility(View.VISIBLE);

        // For example, a place name with no distance shows the timeline divider and descView,
        // while locationDivider and distanceView are gone.
        ViewVisibleUtils.setVisibleGone(timelineDivider, bDesc || bDistance);
        ViewVisibleUtils.setVisibleGone(descView, bDesc);
        ViewVisibleUtils.setVisibleGone(locationDivider, bDesc && bDistance);
        ViewVisibleUtils.setVisibleGone(distanceView, bDistance);

        if (bDistance) {
            TextViewUtils.setText(distanceView, distance);
        }
    }

}
