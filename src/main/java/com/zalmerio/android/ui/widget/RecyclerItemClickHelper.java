package com.zalmerio.android.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a list's rows: attach it to a RecyclerView (addTo, attach or attachTo) and set
 * the listener; each row that is laid out gets a click listener that names its adapter position.
 */
public class RecyclerItemClickHelper {
    /** A row was tapped; the screens implement one of the two names. */
    public interface OnItemClickListener {
        default void onItemClicked(RecyclerView recyclerView, int position, View v) {
        }

        default void onItemClick(RecyclerView recyclerView, int position, View v) {
        }
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildAdapterPosition(v);
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(recyclerView, position, v);
                listener.onItemClick(recyclerView, position, v);
            }
        }
    };

    private RecyclerItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static RecyclerItemClickHelper addTo(RecyclerView recyclerView) {
        return new RecyclerItemClickHelper(recyclerView);
    }

    public static RecyclerItemClickHelper attach(RecyclerView recyclerView) {
        return addTo(recyclerView);
    }

    public static RecyclerItemClickHelper attachTo(RecyclerView recyclerView) {
        return addTo(recyclerView);
    }

    public RecyclerItemClickHelper setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
