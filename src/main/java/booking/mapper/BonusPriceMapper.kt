/*
 * Produces the three optional bonus amounts shown in payment details: welcome, used and earned.
 * Points appear only when the order is in Russian rubles, its language code is Russian and the
 * current app config enables the bonus program. Each amount is then formatted for the current
 * locale and wrapped in a points or cashback label.
 */
package booking.mapper

import app.config5.AppConfigRepo
import app.currency.BonusFormatter as PriceFormatter
import language.Language
import app.locale2.isRussianRubles
import app.locale.LocaleSettingSupplier
import app.locale.codes.LanguageCode
import app.payment2.PaymentDetails
import paymentdetails.BonusPrices
import ru.zenvinex.api.booking.model.BaseTicketResponse
import strings.LocalizedStrings
import text.StringResource
import text.UiText

class BonusPriceMapper(
    private val appConfigRepo: AppConfigRepo,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) {

    fun mapBonuses(order: BaseTicketResponse, details: PaymentDetails): BonusPrices {
        val isPointsAvailable = with(order) {
            if (currencyCode.isRussianRubles()) {
                // A null language code stays null here, so it never matches Russian and points are
                // turned off.
                val codeOrNull = languageCode?.let { LanguageCode(it) }
                codeOrNull == LanguageCode(Language.RUSSIAN.code)
                        && appConfigRepo.currentConfig.isBonusProgramEnabled()
            } else {
                false
            }
        }

        val formatter = PriceFormatter(locale = getLocalizationStateUseCase().currentLocale.code)

        // Each amount is null unless points are available and the amount is positive, so zero or
        // negative values hide the line; a null from the formatter also gives null. Used bonuses
        // take the cashback label, while welcome and earned bonuses take the points label.
        val welcomePrice =
            if (isPointsAvailable && details.bonusWelcome > 0)
                formatter.format(details.bonusWelcome)?.toPointsPrice()
            else null

        val usedPrice =
            if (isPointsAvailable && details.bonusUsed > 0)
                formatter.format(details.bonusUsed)?.toCashbackPrice()
            else null

        val earnedPrice =
            if (isPointsAvailable && details.bonusEarn > 0)
                formatter.format(details.bonusEarn)?.toPointsPrice()
            else null

        return BonusPrices(
            welcomePrice = welcomePrice,
            usedPrice = usedPrice,
            earnedPrice = earnedPrice,
        )
    }

    private fun String.toPointsPrice(): UiText = UiText.fromRes(
        LocalizedStrings.pointsPrice,
        StringResource.of(this)
    )

    private fun String.toCashbackPrice(): UiText = UiText.fromRes(
        LocalizedStrings.cashbackPrice,
        StringResource.of(this)
    )
}
