/*
 * Shows one passenger's seat status with skip, confirm and seat-number buttons, and reports each
 * press to selectionActionsListener as a Selection. The caller sets currencyTool and the listener,
 * then calls bindPassenger, which fills in the names, the status text and color, and whether each
 * button is enabled or visible. Skip sends AllSelection, confirm sends NoSelection, and the
 * seat-number button sends NumberSelection with the assigned seat's number.
 */
package ru.zenvinex.cyrovia.aviaseatselection.reserve_seats.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import currency.CurrencyTool
import app.journey.Passenger2
import app.journey.Product2
import app.journey.SeatChoice
import seat.formatSeatLabel
import res.R
import app.resources2.ResourceDensity
import app.resources2.create
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaSeatConfirmationViewBinding
import ru.zenvinex.core.main.utils.toTitleCase
import seat.model.SeatNumber
import app.calendar.selection.AllSelection
import app.calendar.selection.NoSelection
import app.calendar.selection.NumberSelection
import app.calendar.selection.Selection
import app.ui.layoutInflater
import app.ui.setClickAction

class SeatConfirmationView(context: Context,
                           attrs: AttributeSet? = null,
                           defStyleAttr: Int = 0,
                           defStyleRes: Int = R.style.SeatConfirmationView)
  : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ResourceDensity by ResourceDensity.create(context) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, R.style.SeatConfirmationView)

  /**
   * Inflated with this view passed as the parent during construction, so every binding field is
   * ready before the init block runs.
   */
  private val binding = CyroviaSeatConfirmationViewBinding
    .inflate(context.layoutInflater, this)

  /**
   * Must be set before bindPassenger receives a SeatAssignment, because that branch dereferences
   * it with !! and throws if it is null.
   */
  var currencyTool: CurrencyTool? = null

  var selectionActionsListener: ((Selection) -> Unit)? = null

  init {
    orientation = VERTICAL
    clipToPadding = false

    // Click actions are wired only at runtime, not in the layout editor preview.
    if (!isInEditMode) {
      binding.selectionSkip.setClickAction {
        onSkipAction()
      }
      binding.selectionConfirm.setClickAction {
        onConfirmAction()
      }
    }
  }

  private fun onConfirmAction() {
    selectionActionsListener?.invoke(NoSelection)
  }

  private fun emitSeatNumber(number: SeatNumber) {
    selectionActionsListener?.invoke(NumberSelection(number))
  }

  private fun onSkipAction() {
    selectionActionsListener?.invoke(AllSelection)
  }

  /**
   * Only a free seat gets a click action that emits its number; otherwise the action is cleared
   * and the button is hidden but keeps its space.
   */
  private fun bindSeat(seat: Product2) {
    binding.seatNumberButton.run {
      setClickAction(if (seat.isFree) {
        { emitSeatNumber(seat.number) }
      } else {
        null
      })
      isInvisible = !seat.isFree
    }
  }

  fun bindPassenger(
    passenger: Passenger2,
    pickedState: SeatChoice,
    isRequiredFreeSeats: Boolean
  ) {
    binding.passengerName.text = passenger.name.toTitleCase()
    // When free seats are required, the skip button is hidden so the passenger cannot skip.
    binding.selectionSkip.isVisible = !isRequiredFreeSeats

    // Only a WithInfant passenger gives an infant name; any other subtype yields null, which hides
    // the infant label.
    val infant = (passenger as? Passenger2.WithInfant)?.infant

    if (infant != null) {
      binding.infantName.text = infant.name.toTitleCase()
      binding.infantName.isVisible = true
    } else {
      binding.infantName.isVisible = false
    }

    when (pickedState) {
      SeatChoice.Empty -> {
        binding.seatState.text = context.getString(R.string.seat_not_selected)
        binding.seatState.setTextColor(colorFromAttr(R.color.seat_state_empty))
      }
      SeatChoice.Skipped -> {
        binding.seatState.text = context.getString(R.string.seat_skipped)
        binding.seatState.setTextColor(colorFromAttr(R.color.seat_state_chosen))
      }
      is SeatChoice.SeatAssignment -> {
        val seat = pickedState.seat
        binding.seatState.text = context.formatSeatLabel(
          currencyTool = currencyTool!!,
          seatNumber = seat.number,
          seatPrice = seat.price,
          isRequiredFreeSeats = isRequiredFreeSeats
        )
        binding.seatState.setTextColor(colorFromAttr(R.color.seat_state_chosen))
        bindSeat(seat)
      }
    }

    // Confirm is enabled only once a seat is assigned; Empty and Skipped both disable it.
    binding.selectionConfirm.isEnabled = pickedState is SeatChoice.SeatAssignment
  }
}
