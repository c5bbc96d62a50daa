package usecase

import app.citycodes.CityRoute
import app.locale.LocaleSettingSupplier
import app.locale.codes.CountryCode
import app.locale4.RegionRules

/**
 * The route the search form starts with: the search_form_defaults of the user's country in
 * countries.json (the localization settings only hold countries that the file offers).
 */
class GetSearchFormUseCaseImpl(
    private val config: RegionRules,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) : GetSearchFormUseCase {

    override fun invoke(): CityRoute =
        config.languageRules.getValue(CountryCode.of(getLocalizationStateUseCase().country)).searchForm
}
