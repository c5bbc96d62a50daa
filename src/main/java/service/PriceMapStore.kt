package service

import app.locale.LocaleSettingSupplier
import app.locale2.CURRENCY_RUB
import app.search.router.SearchFormRouter
import environment.AppEnvironmentRepository
import pricemap.MapSearchParams
import pricemap.PriceMap
import pricemap.domain.PriceMapRepository
import result.Result
import ru.zenvinex.pricemap.domain.PriceMapException

/**
 * Loads the price map through the repository in roubles, the currency its markers and list write,
 * with the current localization's language and the brand's site as the agent name.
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
            currency = CURRENCY_RUB,
            language = localization.language.code,
            filters = params.filters,
        )
    }
}
