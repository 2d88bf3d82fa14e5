/*
 * Binds a list of items into RecyclerView rows whose layouts come from a ViewBinding of type VB.
 * Each row's root stores its item and position. Two shared listener wrappers read those tags on
 * click or long click and call the registered callbacks with the item and its index among this
 * adapter's items. Subclasses fill rows through bindItem.
 */
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.resources.IdRes
import base.widget.view.createViewBinding
import widget.nice.rv.NiceRecyclerView

abstract class BindingListAdapter<VB : ViewBinding, D>(
    context: Context,
    list: List<D>?
) : NiceRecyclerAdapter<BindingListAdapter.BindingViewHolder<VB>, D>(context,null, list) {
    /**
     * When getItem gives null, bindItem is skipped and the root keeps the tags from its previous
     * bind.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        getItem(position)?.let {
            bindItem(holder.binding, it, position)
            // The item and its position are stored on the root so one shared click wrapper can
            // serve every holder. The stored position, from the last bind, is used only when the
            // holder's current position cannot be read.
            holder.binding.root.tag = it
            holder.binding.root.setTag(IdRes.item_position, position)
        }
    }

    private var itemClickListener: ((v: View, position: Int, t: D) -> Unit)? = null
    private var longClickListener: ((v: View, position: Int, t: D) -> Unit)? = null

    /**
     * Prefers the live adapter position; the bound position from the tag serves when the view has
     * no RecyclerView parent or has no current position. Example: with two headers, adapter
     * position 5 gives item 3.
     */
    private fun positionOf(v: View): Int {
        val list = v.parent as? RecyclerView
        val pos = list?.getChildAdapterPosition(v) ?: RecyclerView.NO_POSITION
        if (pos == RecyclerView.NO_POSITION) return v.getTag(IdRes.item_position) as Int
        // A NiceRecyclerView puts its headers before this adapter's items.
        return pos - ((list as? NiceRecyclerView)?.headerCount ?: 0)
    }

    /**
     * Does nothing for roots without an item tag or when no listener is set. The listener field is
     * read at click time, so setClickListener also affects rows that already exist.
     */
    val clickListenerWrapper = View.OnClickListener {
        if (it.tag != null) {
            itemClickListener?.let { listener ->
                listener(it, positionOf(it), it.tag as D)
            }
        }
    }
    /**
     * Returns true even with no listener, which consumes the long press so it never turns into a
     * click.
     */
    private val longClickListenerWrapper = View.OnLongClickListener {
        if (it.tag != null) {
            longClickListener?.let { listener ->
                listener(it, positionOf(it), it.tag as D)
            }
        }
        true
    }

    /**
     * Both wrappers are attached once per holder here; per-row data reaches them only through the
     * tags set in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val binding: VB = createViewBinding(javaClass, LayoutInflater.from(parent.context), parent)
        binding.root.setOnClickListener(clickListenerWrapper)
        binding.root.setOnLongClickListener(longClickListenerWrapper)
        return BindingViewHolder(binding,binding.root)
    }

    fun setClickListener( listener: ((v: View, position: Int, t: D) -> Unit)? ) { itemClickListener = listener }

    abstract fun bindItem(binding: VB, item: D, position: Int)

    class BindingViewHolder<VB : ViewBinding>(val binding: VB, itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
