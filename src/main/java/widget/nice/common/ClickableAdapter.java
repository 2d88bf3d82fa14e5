package widget.nice.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import core.widget.adapter.BaseRecyclerAdapter;

/**
 * A list whose rows the click listener hears, with one row selected (-1: none).
 */
public abstract class ClickableAdapter<VH extends RecyclerView.ViewHolder, T> extends BaseRecyclerAdapter<VH, T> {

    protected int selectedIndex = -1;

    public ClickableAdapter(Context context, @Nullable View.OnClickListener listener, @Nullable List<T> list) {
        super(context, listener, list);
    }

    /** Selects the row and redraws the old and the new selected rows. */
    public void selectPosition(int position) {
        int old = selectedIndex;
        selectedIndex = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public boolean isSelected(int position) {
        return position == selectedIndex;
    }

    @Nullable
    public T getSelectedItem() {
        return selectedIndex >= 0 && selectedIndex < getItemCount() ? getItem(selectedIndex) : null;
    }
}
