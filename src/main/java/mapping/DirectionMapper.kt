package mapping

import androidx.appcompat.app.AlertDialog
import app.document.validation.PassengerRule
import app.navigation6.DialogScreen
import com.kupi.R

/**
 * The dialog that tells which rule for the passengers as a group the booking breaks. Duplicate
 * documents have none: their fields show the error.
 */
object DirectionMapper {

    fun toDirection(cause: PassengerRule): DialogScreen? {
        val message = when (cause) {
            PassengerRule.SameDocuments -> return null
            PassengerRule.SamePassengers -> R.string.passengers_error_same_passengers
            PassengerRule.NoAdults -> R.string.passengers_error_no_adults
            PassengerRule.No18AgedAdultWithChildren -> R.string.passengers_error_no_adult_with_children
            PassengerRule.InfantsMoreThanAdults -> R.string.passengers_error_infants_more_than_adults
        }
        return DialogScreen.create { activity ->
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .create()
        }
    }
}
