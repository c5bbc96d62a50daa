package ui.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.inflateWithViewContext
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LayoutDelegate<A, I : AdapterItem, VH : DelegateViewHolder<I, A>>(
    @LayoutRes private val itemLayoutRes: Int,
    private val itemClass: Class<I>,
    private val holderFactory: (itemView: View, actionDispatcher: (A) -> Unit) -> RecyclerView.ViewHolder,
    private val actionDispatcher: (A) -> Unit,
) : AdapterDelegate<List<AdapterItem>>() {

    // Whether this delegate handles the item at the given position.
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // isInstance also accepts subclasses of itemClass, so two delegates may both claim one
        // item.
        return itemClass.isInstance(items[position])
    }

    // Creates the view holder for the delegate's layout.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return holderFactory(
            parent.inflateWithViewContext(itemLayoutRes, parent, false),
            actionDispatcher,
        )
    }

    // Binds the item at the given position to the holder.
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // holderFactory must return a DelegateViewHolder, or this cast throws ClassCastException.
        val viewHolder = holder as DelegateViewHolder<I, A>
        // Unchecked under erasure; this relies on isForViewType() having accepted this position.
        val item = items[position] as I
        viewHolder.bind(item, payloads)
    }

    companion object
}
