/*
 * Shows the base adapter's rooms or, when dataList is empty, a single tips row of its own view
 * type whose text is set once, at creation. showsTips drives the item count, the view type and
 * isFullSpan, so all three follow dataList at the moment of each call.
 */
package common.discover.room.list.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.live.common.old.task.LivePageSourceType;

import lib.basement.databinding.IncludeLivelistMiclinkLayoutBinding;
import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;

/**
 * The rooms whose presenters are calling with guests, two to a row; with none, one row across
 * the list tells so (the list then counts as not empty: the row stands for its empty view).
 */
public class MicLinkRoomAdapter extends BaseLiveRoomAdapter {

    private static final int TYPE_TIPS = 1;

    private final int emptyTipsRes;
    /**
     * Handed to enterLiveRoom on every tap.
     */
    private final LivePageSourceType sourceType;

    public MicLinkRoomAdapter(Context context, @Nullable View.OnClickListener onClickListener,
                              @StringRes int emptyTipsRes, LivePageSourceType sourceType) {
        super(context, onClickListener);
        this.emptyTipsRes = emptyTipsRes;
        this.sourceType = sourceType;
    }

    private boolean showsTips() {
        return dataList.isEmpty();
    }

    public boolean isFullSpan(int position) {
        return showsTips() && position == 0;
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return showsTips() ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 of an empty list gets TYPE_TIPS; every room row keeps type 0 for the
        // base adapter's holders.
        return isFullSpan(position) ? TYPE_TIPS : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIPS) {
            IncludeLivelistMiclinkLayoutBinding tips = IncludeLivelistMiclinkLayoutBinding.inflate(mInflater, parent, false);
            // The text is set here, once, since onBindViewHolder skips this row.
            tips.idLivelistMiclinkTv.setText(emptyTipsRes);
            return new RecyclerView.ViewHolder(tips.getRoot()) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tips row has no room behind it, so binding it through the base adapter is skipped.
        if (getItemViewType(position) != TYPE_TIPS) {
            super.onBindViewHolder(holder, position);
        }
    }

    public void onRoomClick(Activity activity, int position) {
        // The list's sourceType and 3 go to the base adapter's enterLiveRoom with the tapped
        // position.
        enterLiveRoom(activity, position, sourceType, 3);
    }
}
