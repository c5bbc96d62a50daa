/*
 * Maps each refund help article to a Russian-site path and an English-site path, and builds both
 * full URLs once per constant. A URL is then chosen per call from the app brand and language. The
 * RZD_FARE, RZD_REFUND and AVIA_REFUND constants override that choice and return the Russian URL
 * through the protected getRussianUrl accessor.
 */
package app.refund.navigation

import language.Language
import ru.zenvinex.core.main.model.AppBrand

/**
 * Use [RefundArticle.getLocalizedUrl] to open localized article url
 */
enum class RefundArticle(ruPath: String, comPath: String) {

    /**
     * Constants without a body keep the brand-and-language choice in the open getLocalizedUrl.
     */
    REFUND_DOCS(
        ruPath = "какие-документы-нужны-для-подтверждения-изменений-в-рейсе/",
        comPath = "what-documents-are-needed-to-confirm-changes-in-the-flight/"
    ),
    /**
     * Constants with a body override getLocalizedUrl, so their comPath never reaches the returned
     * URL.
     */
    RZD_FARE(
        ruPath = "5425855382298-Тарифы/", comPath = ""
    ) {
        // Always opens the Russian article
        override fun getLocalizedUrl(brand: AppBrand, appLanguage: Language): String = getRussianUrl()
    },
    RZD_REFUND(
        ruPath = "5299146665242-Как-вернуть-Ж-Д-билет/", comPath = ""
    ) {
        // Always opens the Russian article
        override fun getLocalizedUrl(brand: AppBrand, appLanguage: Language): String = getRussianUrl()
    },
    AVIA_REFUND(
        ruPath = "воспользоваться-единым-билетом-можн/", comPath = ""
    ) {
        // Always opens the Russian article
        override fun getLocalizedUrl(brand: AppBrand, appLanguage: Language): String = getRussianUrl()
    },
    DEATH_REASON_DOCS(
        ruPath = "360018484080-Какие-документы-необходимы-для-возврата-в-связи-со-смертью/",
        comPath = "what-documents-are-required-for-refund-due-to-death/"
    ),
    ILLNESS_REASON_DOCS(
        ruPath = "360018342940-Возврат-по-причине-болезни-пассажира",
        comPath = "refund-due-to-passenger-illness/"
    ),
    VISA_REFUSAL_DOCS(
        ruPath = "360018491400-Какие-документы-необходимы-для-возврата-по-отказу-в-визе/",
        comPath = "what-documents-are-required-for-refund-due-to-visa-refusal/"
    ),
    ;

    /**
     * Built at construction by appending the path verbatim, with no encoding applied here, so
     * slashes and non-ASCII characters pass through as written.
     */
    private val russianUrl: String = "https://help.tickets.example/hc/ru/articles/$ruPath"
    private val englishUrl: String = "https://help.tickets-global.example/en/articles/$comPath"

    open fun getLocalizedUrl(brand: AppBrand, appLanguage: Language): String {
        // Only the ZENVINEX brand with Russian language gets russianUrl. ZENVINEX with English,
        // or any other brand with Russian, gets englishUrl.
        return if (brand == AppBrand.ZENVINEX && appLanguage == Language.RUSSIAN) {
            russianUrl
        } else {
            englishUrl
        }
    }

    /**
     * Lets the overriding constant bodies return russianUrl; protected limits callers to the enum
     * and its constants.
     */
    protected fun getRussianUrl(): String = russianUrl
}
