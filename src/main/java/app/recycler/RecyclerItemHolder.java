/*
 * RecyclerView.ViewHolder base that can run ButterKnife.bind on itself when autoBindView is true.
 * bindItem does nothing unless a subclass overrides it.
 */
package app.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class RecyclerItemHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public RecyclerItemHolder(@NonNull View itemView, boolean autoBindView) {
        super(itemView);

        if (autoBindView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindItem(T obj) {

    }
}
