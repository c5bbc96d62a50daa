/*
 * Forwards each picker call unchanged to the Activity extension of the same name.
 */
package app.picker

import android.app.Activity
import app.settings.state.SettingCurrencyViewState
import language.Language
import ru.zenvinex.core.main.model.Country

/** The settings screen's pickers with the activity as the first argument, as that screen calls them. */
fun showLanguagePicker(activity: Activity, languages: List<Language>, selectedItem: Language, onItemSelect: (Language) -> Unit) =
    activity.showLanguagePicker(languages, selectedItem, onItemSelect)

/**
 * Same forwarding for the country list and the current country.
 */
fun showCountryPicker(activity: Activity, countries: List<Country>, selectedCountry: Country, onCountrySelect: (Country) -> Unit) =
    activity.showCountryPicker(countries, selectedCountry, onCountrySelect)

/**
 * Internal, unlike the other two, so only code in this module can open the currency picker this
 * way.
 */
internal fun showCurrencyPicker(
    activity: Activity,
    currencies: List<SettingCurrencyViewState>,
    selectedItem: SettingCurrencyViewState,
    onItemSelect: (SettingCurrencyViewState) -> Unit,
) = activity.showCurrencyPicker(currencies, selectedItem, onItemSelect)
