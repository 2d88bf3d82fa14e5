/*
 * Binds ShareOptions.Option items to rows inflated from item_share_option. One click listener,
 * given to the constructor, is attached to every row, and each bind stores the row's Option on the
 * view, so the listener reads the tapped entry from the view it receives instead of looking up a
 * position.
 */
package base.sys.share.social;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.widget.adapter.BaseRecyclerAdapter;

import app.res.IdRes2;
import app.res.LayoutRes2;

/** A share sheet's entries, each an icon and a label; the tapped view's tag is its option. */
public class ShareOptionsAdapter extends BaseRecyclerAdapter<ShareOptionsAdapter.OptionHolder, ShareOptions.Option> {

    public ShareOptionsAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(LayoutRes2.item_share_option, parent, false);
        // Attached once at creation rather than on each bind, since it is the same listener for
        // every row and recycled views keep it.
        view.setOnClickListener(onClickListener);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        ShareOptions.Option option = getItem(position);
        // Reset on every bind so a recycled row never hands the listener the option it showed
        // before.
        holder.itemView.setTag(option);
        holder.icon.setImageResource(option.iconRes);
        holder.text.setText(option.label);
    }

    /**
     * Finds the icon and label views once per inflated row, so binding does no lookups.
     */
    static class OptionHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        OptionHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes2.icon);
            text = itemView.findViewById(IdRes2.text);
        }
    }
}
