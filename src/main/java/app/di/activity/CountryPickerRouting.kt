/*
 * Adapts an AppNavigator into a listener that passes a chosen country back as a navigation result.
 */
package app.di.activity

import citizenship.CountryResultListener
import app.navigation.AppNavigator
import ru.zenvinex.core.main.model.Country

object CountryPickerRouting {

    @JvmStatic
    fun createCountryPicker(appRouter: AppNavigator): CountryResultListener {
        return object : CountryResultListener {
            override fun onCountrySelected(requestId: Any, selectedCountry: Country) {
                // Callers must pass an Int requestId, because this cast throws ClassCastException
                // for any other type.
                appRouter.setResult(requestId as Int, selectedCountry)
            }
        }
    }
}
