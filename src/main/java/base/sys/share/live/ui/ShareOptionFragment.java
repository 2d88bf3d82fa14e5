/*
 * Shows share platforms as a horizontal list. setOptions must be called before the view is
 * created, because initView reads the source and the options. The source decides whether the live
 * title and help icon are shown or the title row is hidden. A click on an item passes its platform
 * to PlatformSelectListener.dispatchPlatform, which calls onPlatformSelected only while the
 * listener's activity is still reachable.
 */
package base.sys.share.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.sys.share.model.ShareOption;
import base.sys.share.model.SharePlatform;
import base.sys.share.model.ShareSource;
import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseActivity;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;
import core.widget.adapter.BaseRecyclerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class ShareOptionFragment extends Fragment {

    private ShareSource source;
    private List<ShareOption> shareOptions;
    private PlatformSelectListener listener;

    /**
     * The list reference is stored as given and handed straight to the adapter in initView.
     */
    public void setOptions(ShareSource source, List<ShareOption> shareOptions, PlatformSelectListener listener) {
        this.source = source;
        this.shareOptions = shareOptions;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_share_option, container, false);
        initView(view);
        return view;
    }

    /**
     * Listener for platform select.
     * It holds the activity only weakly and is notified only while that activity is still alive.
     */
    public static abstract class PlatformSelectListener {
        /**
         * Held weakly, so a listener that outlives the activity does not keep it in memory, and
         * selections after it is collected are dropped.
         */
        private final WeakReference<BaseActivity> activityRef;

        public PlatformSelectListener(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Never call this from outside. It will be called in {@link ShareOptionAdapter}
         */
        void dispatchPlatform(SharePlatform platform) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                onPlatformSelected(activity, platform);
            }
        }

        public abstract void onPlatformSelected(BaseActivity activity, SharePlatform platform);
    }

    /**
     * An inner class, so clicks read the fragment's current listener at click time, not the one
     * present at bind time.
     */
    private class ShareOptionAdapter extends BaseRecyclerAdapter<ShareOptionAdapter.ShareOptionViewHolder, ShareOption> {

        public ShareOptionAdapter(Context context, List<ShareOption> shareOptions) {
            super(context, null, shareOptions);
        }

        @Override
        public ShareOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareOptionViewHolder(inflate(parent, LayoutRes2.item_share_option));
        }

        @Override
        public void onBindViewHolder(ShareOptionViewHolder holder, int position) {
            ShareOption item = getItem(position);
            // Each bound row captures its own platform for the click handler.
            SharePlatform platform = item.platform;
            holder.icon.setImageResource(item.iconRes);
            holder.label.setText(item.label);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks on items do nothing.
                    if (listener != null) {
                        listener.dispatchPlatform(platform);
                    }
                }
            });
        }


        class ShareOptionViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;

            public ShareOptionViewHolder(View view) {
                super(view);
                icon = view.findViewById(IdRes2.icon);
                label = view.findViewById(IdRes2.text);
            }
        }
    }

    private void initView(View view) {
        // For sources with a live title, the title text is set and a help icon is shown that opens
        // a help page.
        if (ShareSource.hasLiveTitle(source)) {
            TextViewUtils.setText((TextView) view.findViewById(IdRes2.id_title_tv), StringRes.string_liveroom_share_tips);
            View helpView = view.findViewById(IdRes2.id_help_iv);
            helpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is resolved against the web host, not used as a full url.
                    WebNavigator.open(getActivity(), WebUrlUtils.buildUrl("/mobile/help/item/431"));
                }
            });

            ViewVisibleUtils.setVisibleGone(helpView, true);
        }
        // This check runs after the title setup, so for the novice source the whole title row is
        // hidden even if the live title was set.
        if (ShareSource.LIVE_RECOMMEND_NOVICE == source) {
            LinearLayout shareTitleLayout = view.findViewById(IdRes2.ll_share_title);
            ViewVisibleUtils.setVisibleGone(shareTitleLayout, false);
        }


        RecyclerView recyclerView = view.findViewById(IdRes2.recycler_view);
        // Items scroll horizontally, in the order of shareOptions.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ShareOptionAdapter(getActivity(), shareOptions));
    }
}
