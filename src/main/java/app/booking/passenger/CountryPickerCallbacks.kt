/*
 * Adapts country picker results to the order navigator: the chosen country is stored under
 * resultId, which must be a String, and the picker is then closed.
 */
package app.booking.passenger

import app.navigation3.OrderNavigator
import citizenship.CountryResultListener
import ru.zenvinex.core.main.model.Country

object CountryPickerCallbacks {

    /**
     * Create country picker callback
     */
    @JvmStatic
    fun createCountryPickerCallback(router: OrderNavigator): CountryResultListener {
        return object : CountryResultListener {
            override fun onCountrySelected(resultId: Any, country: Country) {
                router.setResult(resultId as String, country)
                router.goBack()
            }
        }
    }
}
