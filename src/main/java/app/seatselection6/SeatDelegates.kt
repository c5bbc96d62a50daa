/*
 * Builds the RecyclerView adapter delegates for the seat selection screen. Each delegate claims
 * one item type in its type check. Three SegmentItem kinds share one seat-segment layout and
 * differ in which views they show and what the button says, while AddonGalveRo uses a separate
 * toggle layout. The bind blocks run on every rebind and set text, visibility and colour from the
 * item. User clicks are passed out as SeatsAction values through the onSelect callback.
 */
package app.seatselection6

import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.common.text.asString
import app.locale2.Identifiable
import app.seatselection4.AddonGalveRo
import app.seatselection4.SegmentItem
import app.ui.tintDrawable
import java.util.Locale
import ru.zenvinex.cyrovia.seatselection.R
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaItemSeatsOnSegmentBinding
import ru.zenvinex.core.android.views.AddonSwitchToggle
import ru.zenvinex.core.main.utils.findAddonToggle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Segment where seat selection is available but not yet done: shows the passenger-count button,
 * and the free-seat note when isFreeSeats is true.
 */
fun createSeatsDelegate(onSelect: (action: SeatsAction) -> Unit): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<Identifiable<*>, Identifiable<*>, CyroviaItemSeatsOnSegmentBinding>(
        { layoutInflater, root -> CyroviaItemSeatsOnSegmentBinding.inflate(layoutInflater, root, false) },
        { t, _, _ -> t is SegmentItem.Default },
        block = { val holder = this
            holder.bind {
                val binding = holder.binding as CyroviaItemSeatsOnSegmentBinding
                val item = holder.item as SegmentItem.Default

                binding.stvItemSeatsOnSegmentDate.text = item.formattedDate.asString(holder.context)
                binding.tvItemSeatsOnSegmentFrom.text = item.directionFrom.asString(holder.context)
                binding.tvItemSeatsOnSegmentTo.text = item.directionTo.asString(holder.context)

                binding.seats.isVisible = true
                binding.btnSelect.isVisible = true
                // getQuantityString picks the plural form by passengersCount and also substitutes
                // it as the format argument, so 1 and 5 passengers can get different wording.
                val passengersCount = item.passengersCount.totalPassengersCount
                binding.btnSelect.text =
                    holder.context.resources.getQuantityString(R.plurals.cyrovia_passenger_number_with_seat_selection,
                        passengersCount,
                        passengersCount)

                // The listener is reset on each bind so it captures the current item; the request
                // carries the segment target and its free-seat flag.
                binding.btnSelect.setOnClickListener {
                    onSelect(
                        SeatSelectionRequest(item.target, item.isFreeSeats)
                    )
                }
                // Visibility of all four optional views is set here because the three segment
                // delegates share one layout and each decides its own combination.
                binding.unavailableMessage.isVisible = false
                binding.seatsIncludedInTariffMessage.isVisible = item.isFreeSeats
                // Emphasized items use the green colour and others the red sale colour; text and
                // icon share it so they always match.
                val currentColor = holder.getColor(
                    if (item.isEmphasized)
                        R.color.green_dark_color
                    else
                        R.color.red_sale_color
                )
                // If getDrawable returns null, the left compound drawable is cleared; otherwise
                // apply returns the same drawable after tintDrawable has run on it.
                val tintedIcon = holder.getDrawable(R.drawable.cyrovia_ic_seats)?.apply {
                    tintDrawable(currentColor)
                }

                binding.seats.setTextColor(currentColor)
                binding.seats.setCompoundDrawablesWithIntrinsicBounds(
                    tintedIcon,
                    null,
                    null,
                    null
                )
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Segment whose seats are already chosen: the seats line shows the seat text plus the price, and
 * the button offers to change them.
 */
fun createSelectableSeatsDelegate(onSelect: (action: SeatsAction) -> Unit): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<Identifiable<*>, Identifiable<*>, CyroviaItemSeatsOnSegmentBinding>(
        { layoutInflater, root -> CyroviaItemSeatsOnSegmentBinding.inflate(layoutInflater, root, false) },
        { t, _, _ -> t is SegmentItem.Selected },
        block = { val holder = this
            holder.bind {
                val binding = holder.binding as CyroviaItemSeatsOnSegmentBinding
                val item = holder.item as SegmentItem.Selected

                binding.stvItemSeatsOnSegmentDate.text = item.formattedDate.asString(holder.context)
                binding.tvItemSeatsOnSegmentFrom.text = item.directionFrom.asString(holder.context)
                binding.tvItemSeatsOnSegmentTo.text = item.directionTo.asString(holder.context)

                binding.seats.isVisible = true
                // Only the price part is lowercased, using the device default locale; the seats
                // part keeps its own case.
                binding.seats.text =
                    item.seats.asString(holder.context) + " " + item.formattedPrice.asString(
                        holder.context
                    ).lowercase(Locale.getDefault())
                binding.btnSelect.isVisible = true
                binding.btnSelect.text = holder.context.resources.getString(
                    R.string.cyrovia_change_seats
                )
                binding.btnSelect.setOnClickListener {
                    onSelect(
                        SeatSelectionRequest(item.target, item.isFreeSeats)
                    )
                }
                binding.unavailableMessage.isVisible = false
                binding.seatsIncludedInTariffMessage.isVisible = item.isFreeSeats
                val currentColor = holder.getColor(
                    if (item.isEmphasized)
                        R.color.green_dark_color
                    else
                        R.color.red_sale_color
                )
                val tintedIcon = holder.getDrawable(R.drawable.cyrovia_ic_seats)?.apply {
                    tintDrawable(currentColor)
                }

                binding.seats.setTextColor(currentColor)
                binding.seats.setCompoundDrawablesWithIntrinsicBounds(
                    tintedIcon,
                    null,
                    null,
                    null
                )
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Segment where seats cannot be assigned: takes no callback, hides the seats line and the button,
 * and shows a disclaimer instead.
 */
fun createUnavailableSeatsDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<Identifiable<*>, Identifiable<*>, CyroviaItemSeatsOnSegmentBinding>(
        { layoutInflater, root -> CyroviaItemSeatsOnSegmentBinding.inflate(layoutInflater, root, false) },
        { t, _, _ -> t is SegmentItem.Unavailable },
        block = { val holder = this
            holder.bind {
                val binding = holder.binding as CyroviaItemSeatsOnSegmentBinding
                val item = holder.item as SegmentItem.Unavailable

                binding.stvItemSeatsOnSegmentDate.text = item.formattedDate.asString(holder.context)
                binding.tvItemSeatsOnSegmentFrom.text = item.directionFrom.asString(holder.context)
                binding.tvItemSeatsOnSegmentTo.text = item.directionTo.asString(holder.context)

                // The disclaimer text depends only on isRzdSegment; besides it, only the route and
                // date are shown.
                val text = (if (item.isRzdSegment) {
                    R.string.cyrovia_rzd_seats_assigning_unavailable_disclaimer
                } else {
                    R.string.cyrovia_seats_assigning_unavailable_disclaimer
                })

                binding.unavailableMessage.setSubtitle(holder.getString(text))

                binding.seats.isVisible = false
                binding.btnSelect.isVisible = false
                binding.unavailableMessage.isVisible = true
                binding.seatsIncludedInTariffMessage.isVisible = false
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Addon row with its own layout and no view binding. The toggle is looked up once per holder, and
 * its click listener, set outside bind, always sends SeatsMenuAction whichever item is bound.
 */
fun createAddonDelegate(onSelect: (action: SeatsAction) -> Unit): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegate<Identifiable<*>, Identifiable<*>>(
        R.layout.item_seats_online_reg,
        { item, _, _ -> item is AddonGalveRo },
        block = { val holder = this
            val addonToggle: AddonSwitchToggle = holder.itemView.findAddonToggle()

            addonToggle.toggle.setOnClickListener { onSelect(SeatsMenuAction) }
            holder.bind {
                val item = holder.item as AddonGalveRo

                // When requirements are unmet, the subtitle is a fixed unavailable text instead of
                // the price, and both the row and its toggle are disabled.
                if (!item.isRequirementsMet)
                    addonToggle.setSubtitle(R.string.all_services_unavailable)
                else addonToggle.setSubtitle(item.formattedPrice)

                addonToggle.isEnabled = item.isRequirementsMet
                addonToggle.toggle.isEnabled = item.isRequirementsMet
                // The checked state comes from item.isSelected on each bind, so a state changed by
                // a click lasts only until the next rebind.
                addonToggle.toggle.isChecked = item.isSelected
            }
        },
        layoutInflater = { root, layoutRes ->
            LayoutInflater.from(root.context).inflate(layoutRes, root, false)
        }
    )
