/*
 * ListView-style adapter base built on android.widget.BaseAdapter that keeps its rows in dataList
 * and uses the view-holder pattern. When no recycled view is given, getView creates a holder
 * through the subclass and stores it as a tag on the row view. On reuse it reads the holder back
 * from the tag, then calls bindViewHolder in both cases. Subclasses supply createViewHolder and
 * bindViewHolder.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import base.sys.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes;
import widget.ui.view.utils.ViewUtil;

public abstract class BaseListAdapter<VH extends ItemViewHolder, T> extends BaseAdapter {

    protected final List<T> dataList = new ArrayList<>();
    protected LayoutInflater inflater;
    protected View.OnClickListener clickListener;

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    protected abstract VH createViewHolder(@NonNull ViewGroup viewGroup, int viewType, int position);

    protected abstract void bindViewHolder(@NonNull VH holder, int position);

    protected final View inflateItemView(ViewGroup viewGroup, @LayoutRes int layoutId) {
        return inflater.inflate(layoutId, viewGroup, false);
    }

    /**
     * With retryOrRefresh false the list is replaced through ValueUtils.replaceAll and the view
     * always refreshes. With true the items are appended, and a null or empty list causes neither
     * a change nor a refresh.
     */
    public void updateData(List<T> list, boolean retryOrRefresh) {
        if (!retryOrRefresh) {
            ValueUtils.replaceAll(dataList, list);
            notifyDataSetChanged();
        } else if (!ValueUtils.isEmptyCollection(list)) {
            ValueUtils.addAll(dataList, list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes whenever rows shift.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH itemViewHolder;
        if (ValueUtils.isNull(convertView)) {
            itemViewHolder = createViewHolder(parent, getItemViewType(position), position);
            ViewUtil.setTag(itemViewHolder.itemView, itemViewHolder, IdRes.view_holder_tag);
            convertView = itemViewHolder.itemView;
        } else {
            // A recycled view is expected to come from this getView, so its tag holds a holder of
            // type VH.
            itemViewHolder = (VH) convertView.getTag(IdRes.view_holder_tag);
        }
        bindViewHolder(itemViewHolder, position);
        return convertView;
    }
}
