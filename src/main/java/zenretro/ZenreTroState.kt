/*
 * View state of the tariff sheet: loading, unavailable, or available with tariffs, price and an
 * optional selected name.
 */
package zenretro

import tariff.TariffName
import tariff.TariffState
import ru.zenvinex.core.main.model.Price

sealed interface ZenreTroState {
    data object Loading : ZenreTroState
    data object Unavailable : ZenreTroState
    data class Available(
        val tariffStates: List<TariffState>,
        val price: Price,
        val selectedTariffName: TariffName?
    ) : ZenreTroState
}
