/*
 * Builds the seat line shown for a passenger with a concrete seat: the car label and number, then
 * a compartment label and number for every type except sedentary, then the seat label and number.
 * format is the only entry point and delegates to a Carriage extension that switches on the
 * carriage type.
 */
package app.baggage.step

import railway.PlaceInfo
import app.carriage.Carriage
import app.carriage.CarriageType
import app.resources.R
import text.StringResource
import text.TextStyle
import text.UiText

internal object SeatTextFormatter {

    /**
     * If getCompartment finds nothing for the place's compartment number, the compartment label
     * still appears, followed by empty text.
     */
    fun format(carriage: Carriage, place: PlaceInfo, seatNumber: String): UiText =
        carriage.formatSeat(place, seatNumber)

    // Sedentary carriages are shown without a compartment.
    private fun Carriage.formatSeat(place: PlaceInfo, seatNumber: String): UiText =
        when (type) {
            CarriageType.SEDENTARY -> UiText.formatted(
                "%s %s %s %s",
                StringResource.resource(res = R.string.railway_pd_car, TextStyle.Regular),
                StringResource.text(carriageNumber),
                StringResource.resource(res = R.string.railway_pd_seat_number, TextStyle.Regular),
                StringResource.text(seatNumber),
            )

            else -> UiText.formatted(
                "%s %s %s %s %s %s",
                StringResource.resource(res = R.string.railway_pd_car, TextStyle.Regular),
                StringResource.text(carriageNumber),
                StringResource.resource(res = R.string.railway_pd_compartment, TextStyle.Regular),
                StringResource.text(getCompartment(place.compartmentNumber.value)?.number?.value.orEmpty()),
                StringResource.resource(res = R.string.railway_pd_seat_number, TextStyle.Regular),
                StringResource.text(seatNumber),
            )
        }
}
