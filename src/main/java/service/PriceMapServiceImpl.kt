/*
 * Implements PriceMapRepository by building a request body with PriceMapRequestFactory, sending it
 * through PriceMapApi and mapping the reply with the matching mapper. Both methods handle three
 * outcomes. An unsuccessful HTTP status becomes a REQUEST_ERROR failure carrying the status code
 * and error body text. A successful status with no body becomes a NETWORK_ERROR failure, and a
 * present body is mapped into the domain model. The class holds no state beyond the API.
 */
package service

import pricemap2.PriceMapApi
import fare.FareType
import pricemap.MapPoints
import pricemap.MapSearchParams
import pricemap.PriceMap
import pricemap.PriceSearchRequest
import pricemap.domain.PriceMapRepository
import result.Result
import result.ResultFactory
import ru.zenvinex.pricemap.domain.PriceMapException

internal class PriceMapServiceImpl(
    private val priceMapApi: PriceMapApi,
) : PriceMapRepository {

    override suspend fun getPriceMap(
        request: MapSearchParams,
        agentName: String,
        currency: String,
        language: String,
        filters: Set<FareType>,
    ): Result<PriceMapException, PriceMap> {
        val priceMapRequest = PriceMapRequestFactory.createPriceMapRequest(
            request,
            agentName,
            currency,
            language,
            filters,
        )
        // The call suspends until the response arrives. Exceptions thrown by the API call or by
        // the mapper, such as an empty dates list, are not caught here and reach the caller.
        val response = priceMapApi.priceMap(priceMapRequest)
        // For a non-successful status the message embeds the code and the error body text, which
        // prints as null when there is no error body.
        return when {
            // The body is wrapped by ResultFactory.success and then unwrapped. The Failure branch
            // returns that result unchanged if it is not a Success, and only a null body falls
            // through to the NETWORK_ERROR default.
            response.isSuccessful -> response.body()?.let { resultBody ->
                ResultFactory.success(resultBody)
            }?.let { responseJson ->
                when (responseJson) {
                    is Result.Success -> Result.Success(PriceMapMapper.toPriceMap(responseJson.value))
                    is Result.Failure -> responseJson
                }
            } ?: ResultFactory.failure(
                error = PriceMapException(
                    type = PriceMapException.ErrorType.NETWORK_ERROR,
                    throwable = Throwable("Request failed with empty body ${response.code()} "),
                ),
            )

            else -> ResultFactory.failure(
                error = PriceMapException(
                    type = PriceMapException.ErrorType.REQUEST_ERROR,
                    throwable = IllegalArgumentException(
                        "Request failed with ${response.code()} ${response.errorBody()?.string()}",
                    ),
                ),
            )
        }
    }

    override suspend fun getPriceMapForCountries(
        request: PriceSearchRequest,
        agentName: String,
        currency: String,
        language: String,
        countries: List<String>,
        filters: Set<FareType>,
    ): Result<PriceMapException, MapPoints> {
        val priceMapRequest = PriceMapRequestFactory.createCountriesPriceMapRequest(
            request,
            agentName,
            currency,
            language,
            countries,
            filters,
        )
        // Same handling as getPriceMap, except that a present body is mapped with
        // CountriesPriceMapMapper into MapPoints.
        val response = priceMapApi.countriesPriceMap(priceMapRequest)
        return when {
            response.isSuccessful -> response.body()?.let { resultBody ->
                ResultFactory.success(resultBody)
            }?.let { responseJson ->
                when (responseJson) {
                    is Result.Success -> Result.Success(
                        CountriesPriceMapMapper.toCountriesPriceMap(responseJson.value),
                    )

                    is Result.Failure -> responseJson
                }
            } ?: ResultFactory.failure(
                error = PriceMapException(
                    type = PriceMapException.ErrorType.NETWORK_ERROR,
                    throwable = Throwable("Request failed with empty body ${response.code()} "),
                ),
            )

            else -> ResultFactory.failure(
                error = PriceMapException(
                    type = PriceMapException.ErrorType.REQUEST_ERROR,
                    throwable = IllegalArgumentException(
                        "Request failed with ${response.code()} ${response.errorBody()?.string()}",
                    ),
                ),
            )
        }
    }
}
