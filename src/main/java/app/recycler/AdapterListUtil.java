/*
 * Static helpers that change a NiceRecyclerAdapter's backing list and then report the change
 * through the adapter's ItemNotifier, so the list and the RecyclerView stay in step. Each helper
 * first checks for null arguments or an out-of-range position, and in that case does nothing: it
 * throws no exception and sends no notification.
 */
package app.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.sys.utils.ValueUtils;

import java.util.List;

public class AdapterListUtil {

    // index -1 appends to the end
    public static <VH extends RecyclerView.ViewHolder, T> void addItem(NiceRecyclerAdapter<VH, T> adapter,
                                                                       int index,
                                                                       T data) {

        // A null adapter or null data leaves everything unchanged. For -1 the position is read
        // before the add: with 3 items the new item lands at 3 and notifyItemInserted(3) matches,
        // while reading it after the add would give 4. An index equal to the count also appends,
        // and 4 with 3 items returns with no change.
        if (ValueUtils.allNotNull(adapter, data)) {
            if (-1 == index) {
                index = adapter.getItemCount();
                adapter.getDataList().add(data);
            } else if (index >= 0 && index <= adapter.getItemCount()) {
                adapter.getDataList().add(index, data);
            } else {
                return;
            }

            adapter.getItemNotifier().notifyItemInserted(index);
        }
    }

    /**
     * A null adapter counts as empty.
     */
    public static boolean isAdapterEmpty(@Nullable RecyclerView.Adapter adapter) {
        return null == adapter || adapter.getItemCount() <= 0;
    }

    /**
     * Rebinds the item equal to t with no payload, so it is a full notifyItemChanged.
     */
    public static <VH extends RecyclerView.ViewHolder, T> void resetItem(NiceRecyclerAdapter<VH, T> adapter, T t) {
        updateItemOf(adapter, t, null);
    }

    public static <VH extends RecyclerView.ViewHolder, T> void updateItem(NiceRecyclerAdapter<VH, T> adapter,
                                                                          int index,
                                                                          @Nullable Object payload) {

        // Only positions 0 to count-1 are notified. A null payload asks for a full rebind, and a
        // non-null one is passed on for a partial bind.
        if (ValueUtils.isNotNull(adapter) && index >= 0 && index < adapter.getItemCount()) {
            if (ValueUtils.isNull(payload)) {
                adapter.getItemNotifier().notifyItemChanged(index);
            } else {
                adapter.getItemNotifier().notifyItemChanged(index, payload);
            }
        }
    }

    public static <VH extends RecyclerView.ViewHolder, T> void updateItemOf(NiceRecyclerAdapter<VH, T> adapter,
                                                                            T t, @Nullable Object payload) {

        if (ValueUtils.allNotNull(adapter, t)) {
            // indexOf matches by equals and finds only the first match, so later duplicates are
            // not notified. If the item is not found the index is -1 and nothing happens.
            int realIndex = adapter.isEmpty() ? -1 : adapter.getDataList().indexOf(t);
            if (realIndex >= 0) {
                if (ValueUtils.isNull(payload)) {
                    adapter.getItemNotifier().notifyItemChanged(realIndex);
                } else {
                    adapter.getItemNotifier().notifyItemChanged(realIndex, payload);
                }
            }
        }
    }

    public static <VH extends RecyclerView.ViewHolder, T> void removeItem(NiceRecyclerAdapter<VH, T> adapter, T t) {
        if (ValueUtils.allNotNull(adapter, t)) {
            List<T> list = adapter.getDataList();
            // The position is found before removal so notifyItemRemoved reports where the item
            // was. remove(int) removes by position, not by value.
            int realIndex = list.isEmpty() ? -1 : list.indexOf(t);
            if (realIndex >= 0) {
                list.remove(realIndex);
                adapter.getItemNotifier().notifyItemRemoved(realIndex);
            }
        }
    }
}
