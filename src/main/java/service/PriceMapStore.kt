package service

import app.locale.LocaleSettingSupplier
import app.search.router.SearchFormRouter
import environment.AppEnvironmentRepository
import pricemap.MapSearchParams
import pricemap.PriceMap
import pricemap.domain.PriceMapRepository
import result.Result
import ru.zenvinex.pricemap.domain.PriceMapException

/**
 * Loads the price map through the repository with the current localization (currency and
 * language) and the brand's site as the agent name.
 */
internal class PriceMapStore(
    private val repository: PriceMapRepository,
    private val getLocalizationState: LocaleSettingSupplier,
    private val environment: AppEnvironmentRepository,
) : SearchFormRouter {

    override suspend fun loadPriceMap(params: MapSearchParams): Result<PriceMapException, PriceMap?> {
        val localization = getLocalizationState()
        return repository.getPriceMap(
            request = params,
            agentName = environment.environment.url,
            currency = localization.currency.code,
            language = localization.language.code,
            filters = params.filters,
        )
    }
}
