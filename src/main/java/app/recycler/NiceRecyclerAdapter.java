/*
 * RecyclerView adapter base that owns its rows in dataList and exposes an ItemNotifier built on
 * itself. Helpers such as AdapterListUtil edit the list from getDataList and then report
 * item-level changes through that notifier. Lookups come in a logging form, getItem, and a
 * bounds-checked form, getSafeItem, and both give null for a bad position. Bulk changes go through
 * setData, clearData or updateData.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.sys.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import core.common.log.AppLog;
import widget.nice.rv.ItemNotifier;
import widget.nice.rv.NiceRecyclerView;

public abstract class NiceRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements NiceRecyclerView.ItemNotifierProvider {

    protected final ItemNotifier itemNotifier = new ItemNotifier(this);
    protected LayoutInflater inflater;
    protected final List<T> dataList = new ArrayList<>();
    protected View.OnClickListener clickListener;

    public NiceRecyclerAdapter(Context context) {
        this(context, null);
    }

    public NiceRecyclerAdapter(Context context, View.OnClickListener clickListener) {
        this(context, clickListener, null);
    }

    public NiceRecyclerAdapter(Context context, View.OnClickListener clickListener, List<T> dataList) {
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);

        // Entries are copied into the adapter's own list, so later changes to the passed list are
        // not seen.
        if (dataList != null && !dataList.isEmpty()) {
            this.dataList.addAll(dataList);
        }
    }

    @Override
    public ItemNotifier getItemNotifier() {
        return itemNotifier;
    }

    protected View inflateItemView(ViewGroup parent, @LayoutRes int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Returns the live list, not a copy, so a caller that edits it must also send the matching
     * notification.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int position) {
        T item = null;

        try {
            item = this.dataList.get(position);
        } catch (Throwable e) {
            AppLog.log("get dataList crash");
            AppLog.logError(e);
        }

        return item;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A shallow copy: the list is new but the items themselves are shared.
     */
    public List<T> copyDataList() {
        return new ArrayList<>(dataList);
    }

    public T getSafeItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public T getLastItem() {
        return isEmpty() ? null : getItem(getItemCount() - 1);
    }

    public void setData(@Nullable List<T> data) {
        ValueUtils.replaceAll(dataList, data);
        notifyDataSetChanged();
    }

    public void updateData(List<T> dataList, boolean shouldAddItems) {

        // A null list counts as size 0. Appending 3 items to 5 notifies the range starting at 5
        // with count 3, and an empty append does nothing. Replacing clears first and refreshes the
        // whole set, even when the new list is empty.
        int dataSize = dataList == null ? 0 : dataList.size();
        if (shouldAddItems) {
            if (dataSize > 0) {
                int oldSize = this.dataList.size();
                this.dataList.addAll(dataList);
                this.itemNotifier.notifyItemRangeInserted(oldSize, dataSize);
            }
        } else {
            this.dataList.clear();
            if (dataSize > 0) {
                this.dataList.addAll(dataList);
            }
            this.notifyDataSetChanged();
        }
    }
}
