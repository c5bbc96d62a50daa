/*
 * Shows the suggestion list's anywhere item as a Compose row. Each bind replaces the ComposeView
 * content with AnyWhereItemContent wrapped in KpbTheme. No data from the item is read. A tap
 * dispatches AnywhereClickedAction through the holder's dispatcher.
 */
package place.suggest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import suggestitems.AnywhereItem as AnywhereSuggestItem
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.theme.KpbTheme
import app.ui.delegates.BaseViewHolder
import ru.zenvinex.suggests.ui.databinding.AnywhereComposeHolderLayoutBinding
import app.delegates.Action2 as Action
import app.delegates.AnywhereClickedAction

class AnywhereViewHolder(
    view: View,
    dispatcher: (Action) -> Unit
) : BaseViewHolder<AnywhereSuggestItem, Action>(view, dispatcher) {

    private val ui by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        AnywhereComposeHolderLayoutBinding.bind(viewHolder.itemView)
    }

    override fun bind(item: AnywhereSuggestItem) {
        ui.composeView.setContent {
            KpbTheme {
                AnyWhereItemContent(
                    onClick = { dispatchAction(AnywhereClickedAction) }
                )
            }
        }
    }
}
