package citizenshipdata

import app.locale.codes.CountryCode
import app.locale2.RUSSIA_COUNTRY_CODE
import app.ui.LocaleHelper
import javax.inject.Inject

/**
 * The citizenships offered first: the country of the app's current locale, then Russia, the
 * market the booking flow is made for. Never empty, so the first entry is the default citizenship
 * of a new traveller.
 */
class GetPriorityCitizenshipsUseCase @Inject constructor() {

    operator fun invoke(): List<CountryCode> =
        listOf(LocaleHelper.currentLocale().country.uppercase(), RUSSIA_COUNTRY_CODE)
            .filter { it.length == 2 }
            .distinct()
            .map { CountryCode(it) }
}
