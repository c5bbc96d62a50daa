/*
 * Applies ancillary params in two steps: it saves the passenger set to the PassengerSink, then
 * saves the token to the TokenConsumer.
 */
package app.ancillary

import booking.core.PassengerSink
import booking.core.TokenConsumer

class AncillaryApplyUseCase(
    private val ancTokenRepo: TokenConsumer,
    private val passengerInfoRepo: PassengerSink
) : AncillaryApplier {
    override fun apply(params: AncillaryParams) {
        passengerInfoRepo.savePassengers(params.passengers)
        ancTokenRepo.saveToken(params.ancToken)
    }
}
