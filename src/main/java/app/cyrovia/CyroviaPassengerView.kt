/*
 * Shows one passenger as a constraint layout, inflating its binding directly into itself and
 * filling three text fields once, in `init`. The name is copied as is. The seat line is a string
 * resource formatted with the seat type and seat number. The detail line is a fixed free-seat
 * string when `isRequiredFreeSeats` is true, and otherwise the passenger price formatted by a
 * currency tool obtained from the application context.
 */
package app.cyrovia

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.StringRes
import app.model.Passenger
import app.ui.layoutInflater
import ru.zenvinex.feature_cyrovia.databinding.CyroviaViewPassengerBinding
import currency.CurrencyTool

/**
 * The constructor needs passenger data, so the view can only be built in code and not inflated
 * from XML; the lint check for that is silenced.
 */
@SuppressLint("ViewConstructor")
internal class CyroviaPassengerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    passenger: Passenger,
    isRequiredFreeSeats: Boolean,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The application context must implement `CurrencyTool.Provider`, or this cast throws
     * `ClassCastException` during construction.
     */
    private val currencyTool = (context.applicationContext as CurrencyTool.Provider).provideCurrencyTool()

    private val binding = CyroviaViewPassengerBinding.inflate(context.layoutInflater, this)

    private fun formatPassengerSeat(passenger: Passenger) = context.getString(
        StringRes.passengerSeat,
        seatTypeLabel(passenger.seatType),
        passenger.seat.number,
    )

    private fun seatTypeLabel(seatType: String) = seatType

    /**
     * The fields are filled only here, so a view shows the passenger it was built with and never
     * updates later.
     */
    init {
        binding.nameText.text = passenger.name
        binding.priceText.text = formatPassengerSeat(passenger)
        binding.detailText.text =
            if (isRequiredFreeSeats) context.getString(StringRes.freeSeat)
            else currencyTool.format(passenger.price)
    }
}
