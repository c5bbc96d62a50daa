/*
 * An adapter over untyped items that diffs submitted lists with a caller-supplied item callback
 * and lets a single list listener be attached to its differ at a time.
 */
package app.ui.delegates

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class DiffDelegateAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    vararg delegates: AdapterDelegate<List<Any>>,
) : AsyncListDifferDelegationAdapter<Any>(diffCallback, *delegates) {

    private var changeListener: AsyncListDiffer.ListListener<Any>? = null

    fun setListChangeListener(listener: AsyncListDiffer.ListListener<Any>?) {
        // The previous listener is removed before the new one is added, so a replacement never
        // leaves two listeners on the differ; passing null only removes the current one.
        changeListener?.let(differ::removeListListener)
        listener?.let(differ::addListListener)
        changeListener = listener
    }
}
