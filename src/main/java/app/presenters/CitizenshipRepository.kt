/*
 * Supplies the country list by posting the booking token to the citizenship endpoint, passing the
 * reply through handleStatus and then mapping it to Country objects with CitizenshipMapper.
 */
package app.presenters

import app.countries.CountryRepository
import citizenship2.CitizenshipMapper
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.suggests.data.network.model.CitizenshipRequest
import hosts.BaseUrlProvider

class CitizenshipRepository internal constructor(
    private val api: CitizenshipApi,
    private val urlProvider: BaseUrlProvider,
) : CountryRepository {

    /**
     * The URL is resolved through the provider on each call, and a null bookingToken is sent
     * unchanged in the request.
     */
    override fun loadCountries(bookingToken: String?): Single<List<Country>> = api.fetchCitizenships(
        url = urlProvider.provideUrl(CitizenshipApi.BOOKING_GET_CITIZENSHIPS),
        request = CitizenshipRequest(bookingToken, null),
    )
        .handleStatus()
        .map(CitizenshipMapper::toCountries)
}
