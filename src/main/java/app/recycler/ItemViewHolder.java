/*
 * Holder for a list row that keeps its view. The two-argument constructor also runs
 * ButterKnife.bind on this holder when bindView is true.
 */
package app.recycler;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

public abstract class ItemViewHolder<T> {

    @NonNull
    public final View itemView;

    public ItemViewHolder(@NonNull View itemView) {
        this.itemView = itemView;
    }

    public ItemViewHolder(@NonNull View itemView, boolean bindView) {
        this(itemView);
        if (bindView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
