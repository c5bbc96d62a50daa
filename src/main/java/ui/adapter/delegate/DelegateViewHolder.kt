/*
 * Base holder for delegate list rows: bind turns RecyclerView payloads into a typed list and
 * passes it, with the item, to onBindPayloads, which subclasses override.
 */
package ui.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.noOpDispatcher

abstract class DelegateViewHolder<in I: AdapterItem, A>(
    root: View,
    protected val dispatch: (action: A) -> Unit = noOpDispatcher(),
) : RecyclerView.ViewHolder(root) {
    /** The same dispatch, under the name the seat screen's holders call it by. */
    protected val dispatcher: (action: A) -> Unit get() = dispatch

    open fun onBindPayloads(item: I, payloads: List<AdapterPayload>) {}

    @Suppress("UNCHECKED_CAST")
    fun bind(item: I, payloads: List<Any>) {
        // Only the first payload is read; if it is missing or not a list, a single NoPayload is
        // passed instead.
        onBindPayloads(
            item = item,
            payloads = payloads.firstOrNull() as? List<AdapterPayload> ?: listOf(AdapterPayload.NoPayload),
        )
    }
}
