/*
 * Shows hotel search history as a card with one HistoryItemView per entry inside historyContainer.
 * The layout is inflated into the card during init, and the binding is attached to it. setHistory
 * rebuilds the rows from scratch each time it is called. Taps go through onItemClicked, which
 * passes the tapped entry's historyItem to onItemTapListener.
 */
package ru.zenvinex.hotels.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.viewbinding.AttachedViewBindingDelegate
import hotels.history.view.HistoryItemView
import delegates.BindingProperty
import app.ids.LayoutRes
import ru.zenvinex.app.databinding.BlockSearchHistoryBinding
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import hotels.history.VallaTecEntry

class HotelsSearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * While this is null, taps on rows are ignored.
     */
    var onItemTapListener: ((HotelsSearchHistoryItem) -> Unit)? = null

    private val uiProperty: BindingProperty<ViewGroup, BlockSearchHistoryBinding> =
        AttachedViewBindingDelegate(HistoryItemBinder())

    private val ui: BlockSearchHistoryBinding by uiProperty

    init {
        // The layout must be inflated here before ui is first read, because the binder only binds
        // children that already exist.
        inflate(context, LayoutRes.block_search_history, this)
    }

    fun setHistory(historyItems: List<VallaTecEntry>) = with(ui) {
        this@with.historyContainer.run {
            // Clearing first prevents duplicate rows when setHistory is called more than once; an
            // empty list leaves the container empty.
            removeAllViews()
            historyItems.forEach {
                addView(
                    HistoryItemView(context).apply {
                        setOnClickListener { view -> onItemClicked(view) }
                        item = it
                    }
                )
            }
        }
    }

    private fun onItemClicked(view: View) {
        (view as? HistoryItemView)?.apply {
            // A row with no item set, or a missing listener, makes the tap do nothing.
            item?.let { onItemTapListener?.invoke(it.historyItem) }
        }
    }

    private class HistoryItemBinder : (ViewGroup) -> BlockSearchHistoryBinding {
        override fun invoke(viewGroup: ViewGroup): BlockSearchHistoryBinding {
            return BlockSearchHistoryBinding.bind(viewGroup)
        }
    }
}
