/*
 * Extends NiceRecyclerAdapter with the constructors, inflation helper and data methods its list
 * screens call, each one delegating to the superclass. Both shorter constructors chain to the
 * three-argument one, passing null for any missing listener or list. mInflater and onClickListener
 * keep the superclass's inflater and the given listener for subclasses to use.
 */
package core.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.recycler.NiceRecyclerAdapter;

/**
 * NiceRecyclerAdapter under the names its list screens call it by.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends NiceRecyclerAdapter<VH, T> {

    protected final LayoutInflater mInflater;
    protected final View.OnClickListener onClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        this(context, onClickListener, null);
    }

    public BaseRecyclerAdapter(Context context, @Nullable View.OnClickListener onClickListener, @Nullable List<T> dataList) {
        super(context, onClickListener, dataList);
        // inflater is the superclass field, which is read here only after super(...) has run.
        mInflater = inflater;
        this.onClickListener = onClickListener;
    }

    protected View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return inflateItemView(parent, layoutId);
    }

    /**
     * Replaces the list.
     */
    public void updateData(@Nullable List<T> dataList) {
        updateData(dataList, false);
    }

    /**
     * true appends, false replaces.
     */
    public void updateDatas(@Nullable List<T> dataList, boolean shouldAddItems) {
        // Both updateData and updateDatas call the superclass's updateData(list, append); only the
        // name differs.
        updateData(dataList, shouldAddItems);
    }

    /**
     * An out-of-range position changes nothing.
     */
    public void removeItem(int position) {
        // For example, with three items, positions -1 and 3 do nothing. Only the removed row is
        // notified, so the other rows keep their views.
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            itemNotifier.notifyItemRemoved(position);
        }
    }
}
