package app.presenters

import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2
import qg.v_2
import ru.zenvinex.suggests.data.network.model.CitizenshipJsonResponse
import ru.zenvinex.suggests.data.network.model.CitizenshipRequest

internal interface CitizenshipApi {
    @o_2
    fun fetchCitizenships(
        @y_2 url: String,
        @a_2 request: CitizenshipRequest,
    ): v_2<CitizenshipJsonResponse>

    companion object {
        // Relative path only. CitizenshipRepository resolves it through BaseUrlProvider before
        // every request.
        const val BOOKING_GET_CITIZENSHIPS = "booking/get_citizenships.json"
    }
}
