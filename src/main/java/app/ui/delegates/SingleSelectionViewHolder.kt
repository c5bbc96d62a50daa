/*
 * Row holder for a single-choice list: each selection bind styles the row as selected or not,
 * fills the optional image and texts from the content provider, and reports clicks with the bound
 * item.
 */
package app.ui.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.text.ColorRes
import app.ui.layouts.LayoutIds
import app.ui.getViewSelectableItemBackgroundResId
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenvinex.core.android.databinding.SingleSelectionItemLayoutBinding

class SingleSelectionViewHolder<T>(
    parent: ViewGroup,
    private val onItemClick: (T) -> Unit,
    private val itemViewAdapter: ItemContentProvider<T>
) :
        ItemViewHolder<T>(parent, LayoutIds.SINGLE_SELECTION_ITEM) {

    private val ui: SingleSelectionItemLayoutBinding by LazyViewBindingProperty(BindingFactory())

    override fun bindSelection(item: T, isSelected: Boolean) {
        super.bindSelection(item, isSelected)
        // Selected rows get a fixed colour; others fall back to the theme's selectable background
        // resolved from the container.
        val itemBackground = if (isSelected) ColorRes.SELECTED_BACKGROUND else ui.container.getViewSelectableItemBackgroundResId()
        ui.container.setBackgroundResource(itemBackground)

        // The provider may load into the given image view; its result only shows or hides the
        // image group.
        val isImageVisible = itemViewAdapter.isStartImageVisible(item, ui.startImage)
        ui.startImageGroup.visibility = if (isImageVisible) View.VISIBLE else View.GONE

        val title = itemViewAdapter.getTitle(item)
        // A null text hides its view.
        ui.titleView.visibility = if (title != null) View.VISIBLE else View.GONE
        ui.titleView.text = title

        val subtitle = itemViewAdapter.getSubtitle(item)
        ui.subtitleView.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        ui.subtitleView.text = subtitle

        val caption = itemViewAdapter.getCaption(item)
        ui.captionView.visibility = if (caption != null) View.VISIBLE else View.GONE
        ui.captionView.text = caption

        // INVISIBLE rather than GONE keeps the checkmark's space, so the text does not shift when
        // selection changes.
        ui.icCheckedMark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        ui.container.setOnClickListener { onItemClick.invoke(item) }
    }

    class BindingFactory : (RecyclerView.ViewHolder) -> SingleSelectionItemLayoutBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): SingleSelectionItemLayoutBinding {
            return SingleSelectionItemLayoutBinding.bind(viewHolder.itemView)
        }
    }

    interface ItemContentProvider<T> {
        fun getTitle(item: T): String?

        fun getSubtitle(item: T): String? = null

        fun getCaption(item: T): String? = null

        fun isStartImageVisible(item: T, imageView: ImageView): Boolean = false
    }
}
