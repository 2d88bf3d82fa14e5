package com.lanvalix.ui.feed.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.ui.feed.request.FeedListRequest;

/**
 * A feed as a list's item or as the head of its own page; what it asks for goes through the
 * page's FeedListRequest.
 */
public abstract class FeedHeaderHolder extends RecyclerView.ViewHolder {

    public FeedHeaderHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(MDFeedInfo feedInfo, FeedListRequest feedListRequest);
}
