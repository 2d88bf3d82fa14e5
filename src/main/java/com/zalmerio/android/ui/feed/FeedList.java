/*
 * Each page comes from newInstance, which stores its position in the arguments; that position
 * picks both the request and the list type string. When the view is made, the page reports itself
 * if it is already primary and starts one request. On success that request installs a fresh
 * NewFeedAdapter, and on failure it only toasts. setPrimary covers the other order, when the page
 * becomes primary after its list exists. Pending requests are cleared with the view, and header
 * taps come back here through HeaderItemClickListener to open the tag and region screens.
 */
package com.zalmerio.android.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.LiveApplication;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.feed.TagModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.region.RegionModel;
import com.zalmerio.android.data.network.response.feed.FeatureResponse;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.feed.listener.HeaderItemClickListener;
import com.zalmerio.android.ui.feed.view.RegionHeaderView;
import com.zalmerio.android.ui.feed.view.TagHeaderView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One page of the main screen's pager: a list of lives, shown under its tab. It tells the main
 * screen when it becomes the page on show with its list ready, so the app bar follows its scrolls.
 * The following and hot pages (positions 0 and 1) show the lives of the hosts the user follows and
 * the lives on now (live/list of that type). The new page (position 2) shows the tags and regions
 * of the lives on now above the latest lives (feed/feature); a tag or region opens its lives, a
 * "more" all tags or regions, a live its room.
 */
public class FeedList extends Fragment implements HeaderItemClickListener {
    private static final String ARG_POSITION = "position";
    /**
     * Only this position shows the two headers and loads the feature response instead of a plain
     * live list.
     */
    private static final int POSITION_NEW = 2;
    /**
     * Indexed by position: 0 gives "following", 1 "hot" and 2 "new". The string is both the
     * requested list type and the source passed on to the room.
     */
    private static final String[] LIST_TYPES = {"following", "hot", "new"};

    /** What the main screen hears from its pages. */
    public interface FeedItemListener {
        /** The page at this position is on show and its list is ready. */
        void onPageSelected(int position);

        /** A list item's avatar changed state (status, with or without its live indicator). */
        void onViewStateChanged(View avatar, int status, boolean indicator);
    }

    /**
     * Set by the main screen; while it is null, no page events are sent.
     */
    private FeedItemListener listener;
    private RecyclerView recyclerView;
    /**
     * True while this page is the one on show; set through setPrimary, possibly before the view
     * exists.
     */
    private boolean primary;
    /**
     * Holds the page's in-flight request. It is cleared, not unsubscribed, when the view goes, so
     * a recreated view can still add new requests to it.
     */
    private final CompositeSubscription requests = new CompositeSubscription();

    public static FeedList newInstance(int position) {
        FeedList page = new FeedList();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        page.setArguments(args);
        return page;
    }

    public void setListener(FeedItemListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        // With no arguments the page counts as position 0, the following list.
        return getArguments() == null ? 0 : getArguments().getInt(ARG_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_main_feed_list, container, false);
        // The list has no adapter until its request answers, and on failure it never gets one.
        recyclerView = view.findViewById(R.id.rv_feed_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page made primary before its view existed, when setPrimary could not yet report
        // it.
        if (primary && listener != null) {
            listener.onPageSelected(getPosition());
        }
        if (getPosition() == POSITION_NEW) {
            // One call brings tags, regions and the latest lives together, and the result builds
            // the adapter with headers.
            requests.add(LiveApplication.get(requireContext()).getAppComponent().dataManager()
                    .getDataSource(requireContext()).getFeature()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(feature -> recyclerView.setAdapter(new NewFeedAdapter(feature)), error -> {
                        // On failure only a toast shows; the list stays without an adapter and no
                        // retry is made.
                        Toast.makeText(requireContext(), R.string.global_network_error, Toast.LENGTH_SHORT).show();
                    }));
        } else {
            // Asks for the first 20 lives of this page's type from offset 0, with no key; no
            // further pages are loaded here.
            requests.add(LiveApplication.get(requireContext()).getAppComponent().dataManager()
                    .getDataSource(requireContext()).getLives(LIST_TYPES[getPosition()], null, 0, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> recyclerView.setAdapter(new NewFeedAdapter(response.getLiveModels())), error -> {
                        Toast.makeText(requireContext(), R.string.global_network_error, Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes pending requests so a late response cannot set an adapter on a list that is
        // no longer shown.
        requests.clear();
        super.onDestroyView();
    }

    @Override
    public void onRegionMoreClick() {
        startActivity(AllRegionActivity.newIntent(getContext()));
    }

    @Override
    public void onRegionItemClick(int position, RegionModel region) {
        // The region screen gets the region's name and country; the tag screen below gets the
        // tag's display name and id.
        startActivity(RegionLiveActivity.newIntent(getContext(), region.getName(), region.getCountry()));
    }

    @Override
    public void onTagMoreClick() {
        startActivity(AllTagActivity.newIntent(getContext()));
    }

    @Override
    public void onTagItemClick(int position, TagModel tag) {
        startActivity(TagLiveActivity.newIntent(getContext(), tag.getDisplay_name(), tag.getId()));
    }

    /** Marks this page as the one on show; the listener hears it once the list exists. */
    public void setPrimary(boolean primary) {
        // Only a false-to-true change is reported; setting true again, or setting false, sends
        // nothing.
        boolean changed = primary && !this.primary;
        this.primary = primary;
        // Before the view is made recyclerView is null, so the report waits for onViewCreated.
        if (changed && recyclerView != null && listener != null) {
            listener.onPageSelected(getPosition());
        }
    }

    /** The page's list, null before its view is made. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Jumps without animation and does nothing before the view exists.
            recyclerView.scrollToPosition(0);
        }
    }

    /** The new page: the tag header, the region header, then the latest lives as cards; the other pages: their lives. */
    private class NewFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View types equal header positions: position 0 is the tag header, 1 the region header,
         * and anything after them is a live.
         */
        private static final int TYPE_TAGS = 0;
        private static final int TYPE_REGIONS = 1;
        private static final int TYPE_LIVE = 2;
        private final ArrayList<TagModel> tags;
        private final ArrayList<RegionModel> regions;
        private final ArrayList<LiveModel> lives;
        /**
         * 2 for the new page's headers and 0 for plain lists; every live's adapter position is
         * shifted by this much.
         */
        private final int headers;

        NewFeedAdapter(FeatureResponse feature) {
            // Null parts of the response become empty lists, so the headers still show and only
            // real lives are counted.
            tags = feature.getTagModels() != null ? feature.getTagModels() : new ArrayList<>();
            regions = feature.getRegionModels() != null ? feature.getRegionModels() : new ArrayList<>();
            lives = feature.getLatestLiveModels() != null ? feature.getLatestLiveModels() : new ArrayList<>();
            headers = 2;
        }

        NewFeedAdapter(ArrayList<LiveModel> lives) {
            tags = new ArrayList<>();
            regions = new ArrayList<>();
            // A null list is shown as an empty one.
            this.lives = lives != null ? lives : new ArrayList<>();
            headers = 0;
        }

        @Override
        public int getItemViewType(int position) {
            // With headers 2, positions 0 and 1 map to types 0 and 1, and position 2 and up map to
            // TYPE_LIVE. With headers 0, every position is a live.
            return position < headers ? position : TYPE_LIVE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_TAGS) {
                TagHeaderView header = new TagHeaderView(parent.getContext());
                // Taps on a header item or its "more" come back to this fragment's
                // HeaderItemClickListener methods.
                header.setOnHeaderItemOnClickListener(FeedList.this);
                view = header;
            } else if (viewType == TYPE_REGIONS) {
                RegionHeaderView header = new RegionHeaderView(parent.getContext());
                header.setOnHeaderItemOnClickListener(FeedList.this);
                view = header;
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_follow_live_item, parent, false);
            }
            // Lives keep the height their row layout declares, while headers built in code wrap
            // their content; the width always fills the list.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_LIVE ? view.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_TAGS) {
                ((TagHeaderView) holder.itemView).bindTags(tags);
            } else if (holder.getItemViewType() == TYPE_REGIONS) {
                ((RegionHeaderView) holder.itemView).bindRegions(regions, !lives.isEmpty());
            } else {
                // For example, with two headers, position 4 is lives index 2.
                final int index = position - headers;
                LiveModel live = lives.get(index);
                // The name shown is the broadcaster's nickname, or the live's title when the live
                // carries no user; the count is the online number as plain digits.
                ImageLoader.with(holder.itemView.getContext()).load(live.getCoverUrl())
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_follow_live_cover));
                ((TextView) holder.itemView.findViewById(R.id.tv_follow_live_name))
                        .setText(live.getUser() != null ? live.getUser().getNickname() : live.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_follow_live_count))
                        .setText(String.valueOf(live.getOnlineCount()));
                // The room gets the whole list, this live's index and the page's type string;
                // index is final, so the click uses the position bound here.
                holder.itemView.setOnClickListener(v -> startActivity(WatchActivity.newIntent(getContext(), lives, index,
                        LIST_TYPES[getPosition()], -1, null)));
            }
        }

        @Override
        public int getItemCount() {
            // Headers plus lives; a new page with no lives still shows its two headers.
            return headers + lives.size();
        }
    }
}
