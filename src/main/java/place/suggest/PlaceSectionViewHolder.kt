/*
 * Binds a section header row. It resolves the item's title text against the view's context and
 * adds the section end icon only when hasEndIcon is set.
 */
package place.suggest

import android.view.View
import app.common.text.asString
import app.resource.ids.IconIds
import app.ui.delegates.BaseViewHolder
import bindingdelegate.LazyBindingProvider
import suggestitems.HeaderItem as SectionItem
import ru.zenvinex.suggests.ui.databinding.CydeFenSectionItemBinding

class PlaceSectionViewHolder(
    view: View,
) : BaseViewHolder<SectionItem, Nothing>(view) {

    private val uiDelegate = LazyBindingProvider { CydeFenSectionItemBinding.bind(it.itemView) }
    private val ui by uiDelegate

    override fun bind(item: SectionItem) {
        val binding = ui
        binding.title.text = item.title.asString(itemView.context)
        // When there is no end icon, 0 is passed instead of an icon id.
        binding.title.setCompatDrawableEnd(if (item.hasEndIcon) IconIds.sectionEnd else 0)
    }
}
