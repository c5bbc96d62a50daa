package phone

import app.citycodes.CodeFormat
import app.locale2.RUSSIA_COUNTRY_CODE
import app.ui.LocaleHelper
import javax.inject.Inject

/**
 * The dialling code and number format of the country of the app's current locale; Russia's where
 * the country is not one the app sells in.
 */
class PhoneTemplateUseCase @Inject constructor() {

    operator fun invoke(): CodeFormat =
        FORMATS[LocaleHelper.currentLocale().country.uppercase()] ?: FORMATS.getValue(RUSSIA_COUNTRY_CODE)

    private companion object {
        val FORMATS = mapOf(
            RUSSIA_COUNTRY_CODE to CodeFormat("+7", "(XXX) XXX-XX-XX"),
            "KZ" to CodeFormat("+7", "(XXX) XXX-XX-XX"),
            "BY" to CodeFormat("+375", "(XX) XXX-XX-XX"),
            "UA" to CodeFormat("+380", "(XX) XXX-XX-XX"),
            "AM" to CodeFormat("+374", "(XX) XXX-XXX"),
            "UZ" to CodeFormat("+998", "(XX) XXX-XX-XX"),
            "DE" to CodeFormat("+49", "XXXX XXXXXXX"),
            "NL" to CodeFormat("+31", "X XXXXXXXX"),
            "US" to CodeFormat("+1", "(XXX) XXX-XXXX"),
        )
    }
}
