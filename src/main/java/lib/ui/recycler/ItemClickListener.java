package lib.ui.recycler;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import base.widget.activity.BaseActivity;

/**
 * A list item's click, set on the item's view: tells the list, the view, its position and the
 * screen (null once the screen is finishing).
 */
public abstract class ItemClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    public ItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public abstract void onItemClick(RecyclerView rv, View view, int position, BaseActivity activity);

    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) parent;
            int position = rv.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(rv, view, position, activity.isFinishing() ? null : activity);
            }
        }
    }
}
