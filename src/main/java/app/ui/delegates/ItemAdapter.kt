/*
 * A base adapter that keeps its own copy of the items and binds each one through
 * ItemViewHolder.bind. Holders that implement ViewModelRenderer also receive the view model from
 * resolveViewModel, with the item set on it first. Attach, detach and detach-from-RecyclerView
 * events are passed on to the holders' hooks.
 */
package app.ui.delegates

import androidx.recyclerview.widget.RecyclerView
import app.fragment.SelectedItemViewModel

abstract class ItemAdapter<Item> (
    items: List<Item>? = null,
): RecyclerView.Adapter<ItemViewHolder<Item>>(){
    /**
     * The initial items are copied, so later changes to the caller's list do not reach the
     * adapter; null starts it empty.
     */
    private val items = arrayListOf<Item>().apply {
        if (items != null) addAll(items)
    }

    open fun resolveViewModel(item: Item): SelectedItemViewModel<Item>?{
        return null
    }

    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the
     * RecyclerView out of sync.
     */
    fun getItems(): ArrayList<Item> {
        return items
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Item>, position: Int) {
        val item = items[position]
        // A null from resolveViewModel skips rendering, and bind still runs afterwards for every
        // holder.
        if(holder is ViewModelRenderer<*>){
            val viewModel = resolveViewModel(item)
            viewModel?.setSelectedItem(item)
            @Suppress("UNCHECKED_CAST") viewModel?.let { (holder as ViewModelRenderer<SelectedItemViewModel<Item>>).render(it) }
        }
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<Item>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<Item>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [newItems] in place of the current items, as setItems does. */
    fun submit(newItems: List<Item>?) = setItems(newItems)

    /**
     * Replaces every item and calls notifyDataSetChanged, so no per-item change animations are
     * produced.
     */
    open fun setItems(newItems: List<Item>?) {
        items.clear()
        if (newItems != null) items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Calls onRecycled on each child currently attached whose holder is an ItemViewHolder; other
     * holders are skipped. This class calls onRecycled only from here.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        for(i in 0 until recyclerView.childCount){
            val view = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(view) as? ItemViewHolder<*> ?: continue
            holder.onRecycled()
        }
    }
}
