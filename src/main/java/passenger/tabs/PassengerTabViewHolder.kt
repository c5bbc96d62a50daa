/*
 * Renders one passenger tab: the title-cased name, an optional seat-type line, a seat label styled
 * by seat status, and the selected state. bind() calls the base bind, then runs the companion's
 * bindItem on the binding. Inside bindItem, the unvalidated override must come after the status
 * styling. Tapping the tab dispatches a PassengerTabAction holding the item.
 */
package passenger.tabs

import android.graphics.Paint
import android.view.View
import currency.CurrencyTool
import app.ui.delegates.BaseViewHolder
import passengers.Passenger.SeatStatus.Assigned
import passengers.Passenger.SeatStatus.NoSeat
import passengers.Passenger.SeatStatus.Required
import app.resources2.ResourceDensity
import app.resources2.createFromView
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaPassengerTabItemBinding
import ru.zenvinex.core.main.utils.toTitleCase
import seat.formatSeatLabel
import uikit.R
import app.ui.setClickAction

internal class PassengerTabViewHolder(
    view: View,
    actionDispatcher: (PassengerTabAction) -> Unit,
    private val currencyTool: CurrencyTool,
    private val hasAnyInfants: () -> Boolean,
) : BaseViewHolder<PassengerTabItem, PassengerTabAction>(view, actionDispatcher),
    ResourceDensity by ResourceDensity.createFromView(view) {

    /**
     * Bound once and reused for every bind() call.
     */
    private val binding: CyroviaPassengerTabItemBinding = CyroviaPassengerTabItemBinding.bind(itemView)

    init {
        binding.changeSeatLabel.run {
            // OR keeps the existing paint flags; the underline is set once here and never reset in
            // bindItem.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun bind(item: PassengerTabItem) {
        super.bind(item)
        withBinding { bindItem(item, this) }
    }

    private fun withBinding(function: CyroviaPassengerTabItemBinding.() -> Unit) {
        binding.function()
    }

    private companion object {

        /**
         * Written as an extension on the holder so it can reach hasAnyInfants, currencyTool and
         * the resource helpers. The private companion keeps it inside this class.
         */
        fun PassengerTabViewHolder.bindItem(
            item: PassengerTabItem,
            binding: CyroviaPassengerTabItemBinding
        ) {
            binding.passengerName.text = item.name.toTitleCase()

            val seatType = item.seatType
            binding.infantName.apply {
                when {
                    // When no passenger has infants, the line is GONE. A passenger with no seat
                    // type gets INVISIBLE, which, unlike GONE, keeps its space.
                    !hasAnyInfants() -> visibility = View.GONE
                    seatType == null -> visibility = View.INVISIBLE
                    else -> {
                        visibility = View.VISIBLE
                        text = seatType.name.toTitleCase()
                    }
                }
            }

            // Each status branch sets the label text, background, label color and change-link
            // visibility, overwriting values from the previously bound item.
            when (val status = item.status) {
                is NoSeat -> binding.apply {
                    seatLabel.text = context.getString(R.string.seat_not_selected)

                    root.background = resolveDrawable(R.drawable.passenger_tab_background)
                    seatLabel.setTextColor(resolveColor(R.color.seat_label_inactive))
                    changeSeatLabel.visibility = View.GONE
                }
                is Required -> binding.apply {
                    seatLabel.text = context.getString(R.string.seat_selection_required)

                    root.background = resolveDrawable(R.drawable.passenger_tab_background)
                    seatLabel.setTextColor(resolveColor(R.color.seat_label_active))
                    changeSeatLabel.visibility = View.VISIBLE
                }
                is Assigned -> binding.apply {
                    seatLabel.text = context.formatSeatLabel(
                        currencyTool = currencyTool,
                        seatNumber = status.seat,
                        seatPrice = status.price,
                        isRequiredFreeSeats = item.isRequiredFreeSeats
                    )

                    root.background = resolveDrawable(R.drawable.passenger_tab_background)
                    seatLabel.setTextColor(resolveColor(R.color.seat_label_active))
                    changeSeatLabel.visibility = View.VISIBLE
                }
            }
            // Runs after the status branch and overrides it. For example, an unvalidated NoSeat
            // passenger still gets the active color, the change link and the unvalidated
            // background.
            if (item.isUnvalidated) {
                binding.apply {
                    seatLabel.setTextColor(resolveColor(R.color.seat_label_active))
                    changeSeatLabel.visibility = View.VISIBLE
                    root.background = resolveDrawable(R.drawable.passenger_tab_background_unvalidated)
                }
            }

            binding.root.apply {
                isSelected = item.isSelected
                // Set again on every bind so the listener captures the current item.
                setClickAction { dispatchClick(item) }
            }
        }

        /**
         * Wraps the item in a new action and sends it through dispatchAction.
         */
        fun PassengerTabViewHolder.dispatchClick(item: PassengerTabItem) {
            dispatchAction(PassengerTabAction(
                tabItem = item
            ))
        }
    }
}
