/*
 * Binds one bonus log entry to a list row. The row shows a localized action title, a signed point
 * amount, a waiting marker and a reformatted date. For order entries that carry a booking token, a
 * click opens that order through the router.
 */
package bonus.history

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale2.DateUtils
import app.navigation.AppNavigator
import app.ui.delegates.ItemViewHolder
import bonus.res.BonusArrays
import bonus.res.BonusLayouts
import bonus.res.BonusStrings
import ru.zenvinex.api.remote.models.bonus.LogItem
import ru.zenvinex.bonus.databinding.BonusHistoryItemBinding
import viewbinding.LazyBindingProvider

class HistoryItemViewHolder(parent: ViewGroup, private val router: AppNavigator) :
    ItemViewHolder<LogItem>(parent, BonusLayouts.bonusHistoryItem) {

    /**
     * The binding is created lazily from itemView on first use.
     */
    private val binding by LazyBindingProvider { viewHolder: RecyclerView.ViewHolder ->
        BonusHistoryItemBinding.bind(viewHolder.itemView)
    }

    private fun onBookingClicked(bookingToken: String) {
        router.toOrder(bookingToken)
    }

    override fun bind(item: LogItem) {
        val resources = itemView.context.resources
        val amountText = formatAmount(item.changeAmount, resources)
        val titleText = getActionLabel(resources, item.type)
        binding.title.text = titleText
        binding.amount.text = amountText
        if (item.state == "waiting") {
            binding.state.setText(BonusStrings.stateWaiting)
        } else {
            // Rows are reused, so each optional field is cleared explicitly so that a previous
            // item's value does not show.
            binding.state.text = null
        }
        val time = item.time
        if (time != null) {
            binding.date.setText(formatDate(time))
        } else {
            binding.date.text = null
        }
        val token = item.bookingToken
        if (!token.isNullOrEmpty() && item.type == "order_add") {
            itemView.setOnClickListener { onBookingClicked(token) }
        } else {
            // Removing the listener stops a recycled row from opening an earlier item's order.
            itemView.setOnClickListener(null)
        }
    }

    /**
     * Zero gets no sign. For example, -150 becomes "-150 " followed by the points string, and 150
     * becomes "+150 " followed by it.
     */
    private fun formatAmount(amount: Long, res: Resources): String {
        val text = StringBuilder()
        if (amount < 0) {
            text.append("-")
        } else if (amount > 0) {
            text.append("+")
        }
        text.append(Math.abs(amount)).append(" ").append(res.getString(BonusStrings.points))

        return text.toString()
    }

    private fun getActionLabel(
        res: Resources,
        actionCode: String?
    ): String? {
        // A null action code gives a null title.
        actionCode ?: return null

        val titles = res.getStringArray(BonusArrays.actionTitles)
        val codes = res.getStringArray(BonusArrays.actionCodes)
        // actionCodes and actionTitles are read as parallel arrays, and the title at the matching
        // code's index is used. An unknown code gives null.
        val index = codes.indexOfFirst { it == actionCode }

        return if (index != -1) {
            titles[index]
        } else null

    }

    private fun formatDate(dateString: String): String? {
        // Parses a timestamp that carries a zone offset and outputs the day, full month name and
        // year. The result is declared nullable.
        return DateUtils.reformat(
            dateString,
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            "d MMMM yyyy"
        )
    }
}
