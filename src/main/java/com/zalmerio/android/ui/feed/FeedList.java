package com.zalmerio.android.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;

/**
 * One page of the main screen's pager: a list of lives, shown under its tab. It tells the main
 * screen when it becomes the page on show with its list ready, so the app bar follows its scrolls.
 */
public class FeedList extends Fragment {
    private static final String ARG_POSITION = "position";

    /** What the main screen hears from its pages. */
    public interface FeedItemListener {
        /** The page at this position is on show and its list is ready. */
        void onPageSelected(int position);

        /** A list item's avatar changed state (status, with or without its live indicator). */
        void onViewStateChanged(View avatar, int status, boolean indicator);
    }

    private FeedItemListener listener;
    private RecyclerView recyclerView;
    private boolean primary;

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
        return getArguments() == null ? 0 : getArguments().getInt(ARG_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_main_feed_list, container, false);
        recyclerView = view.findViewById(R.id.rv_feed_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (primary && listener != null) {
            listener.onPageSelected(getPosition());
        }
    }

    /** Marks this page as the one on show; the listener hears it once the list exists. */
    public void setPrimary(boolean primary) {
        boolean changed = primary && !this.primary;
        this.primary = primary;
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
            recyclerView.scrollToPosition(0);
        }
    }
}
