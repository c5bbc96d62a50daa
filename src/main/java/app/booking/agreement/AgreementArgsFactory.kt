/*
 * Maps a numeric agreement type to a title and a text key, then resolves the title to a string
 * through the given context. Most types map to one fixed key. A few pick their key by brand or by
 * bonus version, and some put the app name into the title, in a grammatical case taken from the
 * brandLanguage callback. The data payload is passed through unchanged.
 */
package app.booking.agreement

import android.content.Context
import app.common.text.asString
import app.resources.StringRes
import pelmetix.AgreementData
import ru.zenvinex.core.main.model.AppBrand
import text.TextArg
import text.UiText

/**
 * Builds the title and text key of the agreement for [agreementType]; returns null for an unknown type.
 */
fun createAgreementArgs(
    context: Context,
    bonusVersion: Int?,
    agreementType: Int,
    data: AgreementData?,
    appNameBrand: AppBrand,
    brand: AppBrand,
    brandLanguage: (AppBrand.Case) -> AppBrand.BrandLanguage,
): AgreementArgs? {
    // The when yields a title/key pair or null, and the elvis returns null from the whole function
    // for any number not listed, such as 307, 309 or 323, so the context is not used in that case.
    val (uiText, textKey) = when (agreementType) {
        // Types 301 and 306 share this title, with the app name in the instrumental case, but
        // point at the general and the railway agreement texts.
        301 -> UiText.fromRes(
            StringRes.agreementTitle,
            TextArg.of(appNameBrand.getTitle(brandLanguage(AppBrand.Case.INSTRUMENTAL))),
        ) to "general.agreement"

        // Brand is matched over ZENVINEX and KUPICOM with no else branch, so a new brand value
        // makes this branch and the 303 and 331 branches fail to compile until each gets a key.
        302 -> UiText.fromRes(StringRes.aboutServiceTitle) to when (brand) {
            AppBrand.ZENVINEX -> "flights.order.online_reg_service.details"
            AppBrand.KUPICOM -> "flights.order.online_reg_service.details_kupi.com"
        }

        303 -> UiText.fromRes(StringRes.refundAgreementTitle) to when (brand) {
            AppBrand.ZENVINEX -> "flights.order.refund.agreement.new"
            AppBrand.KUPICOM -> "flights.order.refund.agreement.new_kupicom"
        }

        304 -> UiText.fromRes(StringRes.paymentSecurityTitle) to "general.payment.security.about"
        305 -> UiText.fromRes(StringRes.confidentialityTitle) to "general.confidentiality"
        306 -> UiText.fromRes(
            StringRes.agreementTitle,
            TextArg.of(appNameBrand.getTitle(brandLanguage(AppBrand.Case.INSTRUMENTAL))),
        ) to "general.agreement.railway"
        308 -> UiText.fromRes(StringRes.whyNoBonusesTitle) to "account.bonuses.why_no_bonuses"
        // Only 310 puts the app name in the nominative case.
        310 -> UiText.fromRes(
            StringRes.acquiringBenefitsTitle,
            TextArg.of(appNameBrand.getTitle(brandLanguage(AppBrand.Case.NOMINATIVE))),
        ) to "general.payment.acquiring.benefits"

        312 -> UiText.fromRes(StringRes.protectionService90Title) to "flights.order.protection_service_90.details"
        313 -> UiText.fromRes(StringRes.baggageAndAccidentInsuranceTitle) to "flights.order.insurance.baggage_and_accident"
        314 -> UiText.fromRes(StringRes.tripInsuranceTitle) to "flights.order.insurance.trip"
        315 -> UiText.fromRes(StringRes.insuranceAgreementTitle) to "flights.order.insurance.agreement"
        316 -> UiText.fromRes(StringRes.kidInsuranceTitle) to "flights.order.insurance.agreement.kid"

        // Only bonus version 1 gets the first key; null or any other version, for example 2, falls
        // to the v2 key.
        318 -> UiText.fromRes(StringRes.firstBonusTitle) to when (bonusVersion) {
            1 -> "account.bonuses.first_bonus.about.mobile"
            else -> "account.bonuses.first_bonus.about.v2.mobile"
        }

        320 -> UiText.fromRes(StringRes.gdsMealServiceTitle) to "flights.order.gds_meal_service.details"

        321 -> UiText.fromRes(StringRes.medicalExpensesInsuranceTitle) to "flights.order.insurance.medical_expenses"

        322 -> UiText.fromRes(StringRes.splitInfoTitle) to "flight.split_info"

        324 -> UiText.fromRes(StringRes.charterInfoTitle) to "flights.charter_info"

        325 -> UiText.fromRes(StringRes.specialFareInfoTitle) to "flights.special_fare_info"

        326 -> UiText.fromRes(StringRes.vipDetailsTitle) to "flights.order.vip.details"

        327 -> UiText.fromRes(StringRes.promocodeTitle) to "flights.order.promocode.about"

        328 -> UiText.fromRes(StringRes.baggagePostsaleTitle) to "flights.order.baggage.postsale.details"

        329 -> UiText.fromRes(StringRes.coverageServiceTitle) to "flights.order.about_coverage_service.details"

        // Shares the aboutServiceTitle title with 302 but uses one key for every brand.
        330 -> UiText.fromRes(StringRes.aboutServiceTitle) to "flights.order.meal_selection.about"

        331 -> UiText.fromRes(StringRes.guaranteeTitle) to when (brand) {
            AppBrand.ZENVINEX -> "flights.order.guarantee_apps_about"
            AppBrand.KUPICOM -> "flights.order.guarantee_apps_about_kupi.com"
        }

        332 -> UiText.fromRes(StringRes.insurancePackagesTitle) to "flights.order.insurance_packages.agreement.common"

        // Reuses the kid insurance title of 316 with the insurance-packages kid text.
        333 -> UiText.fromRes(StringRes.kidInsuranceTitle) to "flights.order.insurance_packages.agreement.kid"

        else -> null
    } ?: return null

    // The title becomes a String only here, after the type is known to be supported.
    return AgreementArgs(
        title = uiText.asString(context),
        textKey = textKey,
        data = data,
    )
}
