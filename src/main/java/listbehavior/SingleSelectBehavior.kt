/*
 * Single-choice list: selectedItem holds the current choice and the adapter marks its row. With
 * autoCancel, the default, a click reports the item and calls onCancel at once; without it, clicks
 * only move the mark and onSubmitClick reports the last choice and calls onCancel.
 */
package listbehavior

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.ItemViewHolder
import app.ui.delegates.SingleSelectItemAdapter
import app.ui.getViewSelectableItemBackgroundResId
import listbehavior.BaseListBehavior.ItemViewAdapter
import ru.zenvinex.bottomsheetpopup.R
import ru.zenvinex.bottomsheetpopup.databinding.BspSingleItemBottomSheetBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

/**
 * Реализация списка с возможностью выбора одного из элементов.
 */
open class SingleSelectBehavior<T>(
    items: List<T>,
    itemViewAdapter: ItemViewAdapter<T>,
    private val onItemSelect: ((item: T) -> Unit)? = null,
    private var selectedItem: T? = null,
    private val autoCancel: Boolean = true
) : BaseListBehavior<T>(items, itemViewAdapter) {

    private val adapter: SingleSelectItemAdapter<T> = SingleSelectAdapter(items, itemViewAdapter)

    init {
        // indexOf yields -1 when selectedItem is null or not in items.
        adapter.selectPosition(items.indexOf(selectedItem))
    }

    /**
     * Колбек подтверждения выбора.
     */
    override fun onSubmitClick() {
        // With nothing chosen, submit neither reports nor calls onCancel.
        selectedItem?.let {
            onItemSelect?.invoke(it)
            onCancel()
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<ItemViewHolder<T>> {
        return adapter
    }

    protected open fun onItemClick(item: T) {
        selectedItem = item

        // With auto-cancel the click itself reports the item; otherwise submit reports it.
        if (autoCancel) onItemSelect?.invoke(item)

        // indexOf finds the first equal item, so in [a, b, a] a click on the third row marks
        // position 0.
        adapter.selectPosition(items.indexOf(item))

        if (autoCancel) {
            onCancel()
        }
    }

    private inner class SingleSelectAdapter(
        items: List<T>,
        private val itemViewAdapter: ItemViewAdapter<T>
    ) : SingleSelectItemAdapter<T>(items) {

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): SingleSelectViewHolder<T> {
            // The method reference sends every holder's clicks to this behavior's onItemClick.
            return SingleSelectViewHolder(parent, this@SingleSelectBehavior::onItemClick, itemViewAdapter)
        }
    }

    class SingleSelectViewHolder<T>(
        parent: ViewGroup,
        private val onItemClick: (T) -> Unit,
        private val itemViewAdapter: ItemViewAdapter<T>
    ) : ItemViewHolder<T>(parent, R.layout.bsp_single_item_bottom_sheet) {

        private val ui by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            BspSingleItemBottomSheetBinding.bind(viewHolder.itemView)
        }

        override fun bindSelection(item: T, isSelected: Boolean) {
            super.bindSelection(item, isSelected)

            val root = ui.itemContainer
            // Selected rows get a fixed background color, others the theme's selectable
            // background; null texts hide their views.
            val selectableBgRes =
                if (isSelected) R.color.bsp_item_selected_background else root.getViewSelectableItemBackgroundResId()
            val imageView = ui.startImage
            val shouldShowImageView = itemViewAdapter.bindStartImage(item, imageView)
            ui.startImageGroup.isGone = !shouldShowImageView
            root.setBackgroundResource(selectableBgRes)

            val title = itemViewAdapter.getTitle(item)
            ui.titleView.isGone = title == null
            ui.titleView.text = title
            val subtitle = itemViewAdapter.getSubtitle(item)
            ui.subtitleView.isGone = subtitle == null
            ui.subtitleView.text = subtitle
            val caption = itemViewAdapter.getCaption(item)
            ui.captionView.isGone = caption == null
            ui.captionView.text = caption

            // isInvisible keeps the mark's space in the layout whether or not the row is selected.
            ui.icCheckedMark.isInvisible = !isSelected

            // Set on every bind so a recycled holder reports the item it now shows.
            ui.itemContainer.setOnClickListener { onItemClick(item) }
        }
    }
}
