package app.click;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import base.widget.activity.BaseActivity;

/**
 * Reports clicks as item clicks of a RecyclerView. Only views that are direct children of one are
 * handled.
 */
public abstract class RecyclerClickListener extends BaseClickListener {

    public RecyclerClickListener(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected final void handleClick(View v, BaseActivity activity) {
        ViewParent parent = v.getParent();
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter
            // updates; it is passed on unchecked.
            onItemClick(recyclerView, v, recyclerView.getChildAdapterPosition(v), activity);
        }
    }

    public abstract void onItemClick(RecyclerView recyclerView, View view, int position, BaseActivity activity);
}
