/*
 * Helpers for the adapterdelegates DSL: a row click listener that reports the holder's item, and
 * wrapping one delegate in a DelegatingItemList.
 */
package app.ui.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

fun<T> AdapterDelegateViewHolder<T>.setItemClickListener(callback: (T) -> Unit) {
    // holder.item is read when the click happens, so a rebound holder reports the item it holds
    // now.
    itemView.setOnClickListener {
        invokeClickCallback(callback, this, it)
    }
}

@Suppress("UNUSED_PARAMETER")
private fun <T> invokeClickCallback(
    callback: (T) -> Unit,
    holder: AdapterDelegateViewHolder<T>,
    view: View,
) {
    callback(holder.item)
}

fun <T> AdapterDelegate<List<T>>.toDelegatingList(): DelegatingItemList<T> {
    return DelegatingItemList(this)
}
