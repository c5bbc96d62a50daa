/*
 * Contact block state for a passenger: a visibility flag plus phone and email strings.
 */
package passenger.document

data class PassengerContactViewState(
    val isPassengerContactVisible: Boolean,
    val phone: String,
    val email: String,
)
