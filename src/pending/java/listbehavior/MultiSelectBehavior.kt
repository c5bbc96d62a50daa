package listbehavior

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.resources.getColorCompat
import app.ui.delegates.ItemViewHolder
import app.ui.delegates.SelectableItemAdapter
import app.ui.getViewSelectableItemBackgroundResId
import listbehavior.BaseListBehavior.ItemViewAdapter
import ru.zenvinex.bottomsheetpopup.R
import ru.zenvinex.bottomsheetpopup.databinding.BspItemBottomSheetBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

/**
 * Реализация списка с возможностью выбора нескольких значений.
 */
open class MultiSelectBehavior<T>(
    items: List<T>,
    itemViewAdapter: ItemViewAdapter<T>,
    initialSelectedItems: List<T>?,
    private val onItemsSubmit: (List<T>) -> Unit
) : BaseListBehavior<T>(items, itemViewAdapter) {

    /**
     * A linked set, so submit order is initial items first, then click order.
     */
    protected val selectedItems = mutableSetOf<T>()
    /**
     * With equal items only the last index is kept, so a click highlights that row.
     */
    private val indexByItem = items.mapIndexed { idx, item -> item to idx }.toMap()

    val adapter: SelectableItemAdapter<T> = MultiSelectAdapter(items, itemViewAdapter)

    init {
        // Initial items missing from items stay selected but get no highlighted row.
        if (initialSelectedItems != null) {
            selectedItems.addAll(initialSelectedItems)
            val indexes = initialSelectedItems.mapNotNull { item -> indexByItem[item] }
            adapter.setSelection(indexes)
        }
    }

    /**
     * Hands over a copy, so later clicks don't change the submitted list.
     */
    override fun onSubmitClick() {
        onItemsSubmit(selectedItems.toList())
        onCancel()
    }

    override fun createAdapter(): RecyclerView.Adapter<ItemViewHolder<T>> {
        return adapter
    }

    protected open fun onItemClick(item: T) {
        // remove returns false when absent, so one call toggles membership both ways.
        if (!selectedItems.remove(item)) {
            selectedItems.add(item)
        }

        // Throws if item isn't in items; clicks only come from bound rows.
        val idx = requireNotNull(indexByItem[item])
        adapter.toggleSelection(idx)
    }

    private inner class MultiSelectAdapter(
        items: List<T>,
        private val itemViewAdapter: ItemViewAdapter<T>
    ) : SelectableItemAdapter<T>(items) {

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): MultiSelectViewHolder<T> {
            return MultiSelectViewHolder(parent, this@MultiSelectBehavior::onItemClick, itemViewAdapter)
        }
    }

    class MultiSelectViewHolder<T>(
        parent: ViewGroup,
        private val onItemClick: (item: T) -> Unit,
        private val itemViewAdapter: ItemViewAdapter<T>
    ) : ItemViewHolder<T>(parent, R.layout.bsp_item_bottom_sheet) {

        /**
         * View binding over the row layout, built from this holder's itemView.
         */
        private val ui by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            BspItemBottomSheetBinding.bind(viewHolder.itemView)
        }

        private var checkBox: CheckBox? = null

        /**
         * Lazy, so colours are resolved once per holder on first use.
         */
        private val selectedTint: ColorStateList by lazy { createSelectedTint(parent) }
        private val unselectedTint: ColorStateList by lazy { createUnselectedTint(parent) }

        private fun createUnselectedTint(parent: ViewGroup): ColorStateList {
            val context = parent.context
            val color = context.getColorCompat(R.color.bsp_checkbox_unchecked)
            return ColorStateList.valueOf(color)
        }

        private fun createSelectedTint(parent: ViewGroup): ColorStateList {
            val context = parent.context
            val color = context.getColorCompat(R.color.bsp_checkbox_checked)
            return ColorStateList.valueOf(color)
        }

        /**
         * Not clickable, so taps reach the row listener and flip the state only once.
         */
        private fun createCheckBox(): CheckBox {
            return CheckBox(itemView.context).apply {
                minHeight = 0
                minWidth = 0
                isClickable = false
                buttonTintList = unselectedTint
            }.also {
                ui.checkBoxContainer.addView(
                    it, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
        }

        override fun bindSelection(item: T, isSelected: Boolean) {
            super.bindSelection(item, isSelected)

            val root = ui.itemContainer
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

            // Holders are reused, so the checkbox is added once; adding per bind would stack
            // boxes.
            if (checkBox == null) {
                checkBox = createCheckBox()
            }
            checkBox?.buttonTintList = if (isSelected) selectedTint else unselectedTint
            checkBox?.isChecked = isSelected

            // Rebound each time, since a reused holder may now show a different item.
            ui.itemContainer.setOnClickListener { onItemClick(item) }
        }
    }
}
