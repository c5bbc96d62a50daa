package citizenship

import ru.zenvinex.core.main.model.Country

/**
 * Слушатель результата выбора страны.
 */
interface CountryResultListener {
    /**
     * Вызывается при выборе страны.
     *
     * @param requestId идентификатор запроса
     * @param selectedCountry выбранная страна
     */
    fun onCountrySelected(requestId: Any, selectedCountry: Country)
}
