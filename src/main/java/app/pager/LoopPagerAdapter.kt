/*
 * Feeds a ViewPager, directly or through a loop wrapper, with one View per page, built by the
 * subclass's createItemView and filled by onBindItem. The first page request picks how views are
 * cached. instantiateItem installs a per-position cache, and instantiateLoopItem installs a
 * per-position list that can take back a previously shown view; whichever is created first then
 * serves both paths. An optional ViewRecycler pool supplies views before new ones are inflated,
 * and it receives cached views when release runs. bindPager releases the adapter that was on the
 * pager before, so adapters sharing one ViewRecycler can pass views along.
 */
package app.pager

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import base.sys.utils.ValueUtils
import java.util.LinkedList
import libx.android.design.viewpager.LoopAdapterDefaults
import libx.android.design.viewpager.LoopViewPager
import libx.android.design.viewpager.wrapper.LoopPagerWrapperAdapter

abstract class LoopPagerAdapter<T>(context: Context, recycler: ViewRecycler?, items: List<T>?) :
    PagerAdapter(), LoopViewPager.LoopAdapter {

    /**
     * First-in, first-out pool: recycleView appends to the tail and obtainView takes the head,
     * giving null when the pool is empty. Once maxSize views are held, further views are refused
     * with false, and a maxSize of zero or less refuses every view.
     */
    class ViewRecycler(private val maxSize: Int) {

        private val views: LinkedList<View> = LinkedList()

        fun obtainView(): View? {
            return views.pollFirst()
        }

        fun recycleView(view: View): Boolean {
            if (views.size < maxSize) {
                views.add(view)
                return true
            }
            return false
        }
    }

    private abstract class ViewFactory {
        abstract fun getView(container: ViewGroup, position: Int, obj: Any?): View

        abstract fun clear()
    }


    /**
     * Keeps one view per page position, so a position is created or pulled from the pool and bound
     * only on its first request. Later requests return the same view without binding it again,
     * even after destroyItem has taken it out of the container.
     */
    private inner class SparseViewFactory() : ViewFactory() {

        private val views: SparseArray<View> = SparseArray()

        override fun getView(container: ViewGroup, position: Int, obj: Any?): View {
            var view = views.get(position)
            if (view == null) {
                view = recycler?.obtainView()
                if (view == null) {
                    view = createItemView(container, position)
                }
                views.put(position, view)
                onBindItem(view, position)
            }
            return view
        }

        /**
         * Offers cached views to the pool in ascending key order and stops at the first refusal.
         * Example: with maxSize 2 and three cached views, the first two are pooled and the loop
         * ends on the third.
         */
        override fun clear() {
            val recycler = this@LoopPagerAdapter.recycler
            if (recycler != null) {
                var i = 0
                val size = views.size()
                while (size > 0) {
                    val key = views.keyAt(i)
                    val view = views.valueAt(i)
                    if (!recycler.recycleView(view)) {
                        break
                    }
                    i++
                    if (i >= size) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Used by the loop path, where several virtual pages can map to the same index, so each index
     * keeps a list of every view made for it.
     */
    private inner class ListViewFactory() : ViewFactory() {
        private val viewLists: SparseArray<MutableList<View>?> = SparseArray()

        private fun addToList(position: Int, view: View) {
            var list = viewLists.get(position)
            if (list == null) {
                list = ArrayList()
                viewLists.put(position, list)
            }
            list.add(view)
        }

        /**
         * A View passed as obj is the loop pager's previous item and is returned as it is: unbound
         * and not added to the list. Otherwise a pooled or new view is recorded under the index
         * and bound.
         */
        override fun getView(container: ViewGroup, position: Int, obj: Any?): View {
            if (obj is View) {
                return obj
            }
            var view = recycler?.obtainView()
            if (view == null) {
                view = createItemView(container, position)
            }
            addToList(position, view)
            onBindItem(view, position)
            return view
        }

        /**
         * Pushes every listed view into the pool, index by index, and returns at the first
         * refusal, so once the pool is full the remaining views are not pooled.
         */
        override fun clear() {
            val recycler = this@LoopPagerAdapter.recycler
            if (recycler != null) {
                var i = 0
                val size = viewLists.size()
                while (size > 0) {
                    val key = viewLists.keyAt(i)
                    val iterator: Iterator<View>? = viewLists.valueAt(i)?.iterator()
                    while (iterator?.hasNext() == true) {
                        val view = iterator.next()
                        if (!recycler.recycleView(view)) {
                            return
                        }
                    }
                    i++
                    if (i >= size) {
                        break
                    }
                }
            }
        }
    }

    protected val items: MutableList<T> = ArrayList()
    protected val inflater: LayoutInflater
    private var recycler: ViewRecycler? = null
        get() {
            return field
        }
    /**
     * Created lazily by whichever instantiate method runs first, then used by both.
     */
    private var viewFactory: ViewFactory? = null

    init {
        this.recycler = recycler
        this.inflater = LayoutInflater.from(context)
        ValueUtils.addAll(this.items, items)
    }

    /**
     * Only detaches the view; id and flag are not used, and the view stays in the factory for
     * later reuse or release.
     */
    override fun destroyLoopItem(container: ViewGroup, position: Int, id: Long, obj: Any, flag: Boolean) {
        container.removeView(obj as View)
    }

    override fun instantiateLoopItem(
        container: ViewGroup,
        index: Int,
        position: Long,
        previousItem: Any?
    ): Any {
        var viewFactory = this.viewFactory
        if (viewFactory == null) {
            viewFactory = ListViewFactory()
            this.viewFactory = viewFactory
        }
        val view = viewFactory.getView(container, index, previousItem)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, index: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A pager wrapped for looping is unwrapped to reach the real adapter. If that adapter is a
     * LoopPagerAdapter, its release hands its views to its own recycler, which this adapter can
     * draw from when both were given the same ViewRecycler. A null pager does nothing.
     */
    fun bindPager(pager: ViewPager?) {
        if (pager != null) {
            val previousAdapter = pager.adapter
            var adapter = if (previousAdapter is LoopPagerWrapperAdapter<*>) {
                (previousAdapter)!!.getRealAdapter()
            } else {
                previousAdapter
            }
            if (adapter is LoopPagerAdapter<*>) {
                adapter.release()
            }
            //此处直接set无须调用notify.
            pager.adapter = this
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Final and returning PagerAdapter's default, POSITION_UNCHANGED, so existing pages are never
     * moved or dropped on a data change.
     */
    final override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var viewFactory = this.viewFactory
        if (viewFactory == null) {
            viewFactory = SparseViewFactory()
            this.viewFactory = viewFactory
        }
        val view = viewFactory.getView(container, position, null)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean {
        // Pages are the views themselves, so a page matches only the view returned for it.
        return view == obj
    }

    /**
     * Final and empty, so subclasses cannot trigger a pager refresh through this call.
     */
    final override fun notifyDataSetChanged() {
    }

    /**
     * Moves cached views into the pool, then drops the pool reference, so later pages on this
     * adapter are always freshly created.
     */
    fun release() {
        viewFactory?.clear()
        recycler = null
    }

    override fun getItemId(position: Int): Long {
        return LoopAdapterDefaults.getItemId(this, position)
    }

    /**
     * Only has to create the view; onBindItem runs right after for new and pooled views alike.
     */
    abstract fun createItemView(container: ViewGroup?, position: Int): View
    abstract fun onBindItem(view: View?, position: Int)
}
