package widget.nice.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item-level notifications of one adapter. They go to the adapter itself; a NiceRecyclerView that
 * shows it among headers moves them by the header count.
 */
public class ItemNotifier {
    private final RecyclerView.Adapter<?> adapter;

    public ItemNotifier(@NonNull RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void notifyItemInserted(int position) {
        adapter.notifyItemInserted(position);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyItemChanged(int position, Object payload) {
        adapter.notifyItemChanged(position, payload);
    }

    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }
}
