/*
 * Declares Retrofit POST calls, one for each ticket request type. Each call takes its full
 * endpoint through @Url, sends the request as the body and returns a Single with the ApiResponse.
 */
package velvezo

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import app.response.ApiResponse
import ru.zenvinex.support_form.data.network.model.AdditionalServicesRequest
import ru.zenvinex.support_form.data.network.model.AdditionalTicketRequest
import ru.zenvinex.support_form.data.network.model.PassengerInfoChangeRequest
import ru.zenvinex.support_form.data.network.model.PetTicketRequest

interface VelveZoApi {

    companion object {
        /**
         * A relative path that CreateTicketRepository passes to BaseUrlProvider before calling any
         * method here.
         */
        const val CREATE_TICKET = "helpcenter/create_ticket.json"
    }

    @POST
    fun createPetTicket(
        @Url url: String,
        @Body passengersData: PetTicketRequest
    ): Single<ApiResponse>

    @POST
    fun createAdditionalTicket(
        @Url url: String,
        @Body fileIds: AdditionalTicketRequest
    ): Single<ApiResponse>

    @POST
    fun createAdditionalServices(
        @Url url: String,
        @Body servicesData: AdditionalServicesRequest
    ): Single<ApiResponse>

    @POST
    fun createPassengerInfoChange(
        @Url url: String,
        @Body request: PassengerInfoChangeRequest
    ): Single<ApiResponse>
}
