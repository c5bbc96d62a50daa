package passenger

import app.model.EmailAddress
import travel.MileageCard

class Passenger2(
    val index: Int,
    val document: PassengerDocument,
    val mileageCard: MileageCard?,
    val emailAddress: EmailAddress?,
    val phoneNumber: String?,
) {

    /**
     * These values are passed to validateDocument as the required-fields set. MIDDLE_NAME and
     * DOCUMENT there decide which values are kept.
     */
    enum class PassengerField {

        // birthday data
        BIRTHDAY,

        // middle name field and information of having middle name or not
        MIDDLE_NAME,

        // issuing country field
        ISSUING_COUNTRY,

        // document information (fields that depends on the document type)
        DOCUMENT,

        // passenger contact information
        PASSENGER_CONTACT_INFO
    }
}
