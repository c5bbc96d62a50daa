/*
 * Contract for loading the ancillary offers of a booking as a Single, and for reading back the
 * latest offers, which may be null.
 */
package cyrovia.flow

import app.ancillary4.AncillaryOffers
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.booking.model.BaseTicketResponse

interface CyroviaLoader {

    val ancillaryData: AncillaryOffers?

    fun loadCyrovia(booking: BaseTicketResponse): Single<AncillaryOffers>

}
