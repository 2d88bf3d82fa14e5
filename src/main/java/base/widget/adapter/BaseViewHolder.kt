package base.widget.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item of type [T]; rows that bind in one step override [setupItemViews]. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun setupItemViews(data: T) {
    }

    /** Shows the item; rows bound by their owner's calls override it. */
    open fun bind(data: T) {
    }
}
