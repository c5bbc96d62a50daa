package app.cart3

import app.logging.AppLogger
import analytics.log
import cyrovia.api.CyroviaApi
import cyrovia.api.AvailableGroupJson
import cyrovia.api.AvailableGroupsRequest
import cyrovia.api.AvailableGroupsResponse
import booking.core.OrderTokenProvider
import booking.core.PassengerProductsSource
import cyrovia.di.CyroviaApi as ApiHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import cyrovia.ProductGroup
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.common.network.throwError

/**
 * Lists the product groups the server offers for the current order.
 */
internal class CategoriesRepository(
    private val appLogger: AppLogger,
    private val bookingApi: CyroviaApi,
    ancTokenProvider: OrderTokenProvider
) : PassengerProductsSource {

    private val activeOrderToken = ancTokenProvider.tokens()

    constructor(
        appLogger: AppLogger,
        apiHolder: ApiHolder,
        ancTokenProvider: OrderTokenProvider
    ) : this(appLogger, apiHolder.api, ancTokenProvider)

    override fun passengerProducts(): Single<Set<ProductGroup>> {
        // Only the token current at call time is used; later tokens are not followed.
        return activeOrderToken.firstOrError()
            .flatMap { bookingApi.getAvailableGroups(AvailableGroupsRequest(it)) }
            .observeOn(Schedulers.computation())
            .map(::mapResponseToCategories)
            .doOnError(appLogger::log)
    }

    private fun mapResponseToCategories(response: AvailableGroupsResponse): Set<ProductGroup> {
        val availableGroups = when (response) {
            is AvailableGroupsResponse.AvailableGroupsResponseBase -> throwError(response)
            is AvailableGroupsResponse.AvailableGroupsResponseBody -> response.availableGroups
        }
        // The set removes duplicate groups.
        return availableGroups.mapNotNull(::toCategory)
            .toSet()
    }

    private fun toCategory(
        availableGroup: AvailableGroupJson
    ): ProductGroup? = availableGroup.group.also {
        // An unknown group is logged and skipped instead of failing the whole response.
        if (it == null) {
            appLogger.log(IllegalArgumentException("Доступна неизвестная группа продуктов"))
        }
    }
}
