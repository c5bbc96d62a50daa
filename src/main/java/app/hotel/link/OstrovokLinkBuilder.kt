/*
 * Builds the web link for DestinationKind.Ostrovok from OstrovokLinkArgs. The locale country picks
 * language and currency, the app brand picks the base address, and a CityCodeResolver created in
 * the constructor supplies the city query. Parameters are appended in a fixed order, and dates are
 * added only when both ends are set.
 */
package app.hotel.link

import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.locale2.DateUtils
import app.locale2.isRussia
import ru.zenvinex.core.main.model.AppBrand
import suggestion.CityFetcher

import java.net.URLEncoder
import java.util.Date

class OstrovokLinkBuilder(
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val environment: AppEnvironmentRepository,
    suggestions: CityFetcher,
) {
    private val cityCodeResolver: CityCodeResolver = CityCodeResolver(
        getCityByCode = suggestions,
    )

    fun buildLink(linkArgs: OstrovokLinkArgs): Link {
        // Russia gives ru and RUB; any other country gives en-gb and EUR.
        val isRu = getLocalizationStateUseCase().country.isRussia
        val lang = if (isRu) "ru" else "en-gb"
        val cur = if (isRu) "RUB" else "EUR"
        val brand = environment.appBrand
        // The when has no else, so a new AppBrand value needs its own base address here.
        val domain = when (brand) {
            AppBrand.ZENVINEX -> "https://hotels-partner.example/hotels/"
            AppBrand.KUPICOM -> "https://ostrovok.ru/hotels/"
        }
        val builder = StringBuilder(domain)
        // blockingGet holds the calling thread until the city lookup finishes; the name is then
        // URL-encoded as UTF-8, so spaces become +.
        builder.append("?q=${URLEncoder.encode(cityCodeResolver.resolveCityName(linkArgs.cityCode).blockingGet(), "UTF-8")}")
        builder.append("&cur=$cur")
        val from = linkArgs.arrivalTo
        val to = linkArgs.departureBack
        // If either date is null, the dates parameter is omitted entirely.
        if (from != null && to != null) {
            builder.append("&dates=${formatDates(from, to)}")
        }
        builder.append("&guests=${buildGuests(linkArgs.adultsCount, linkArgs.childrenCount, linkArgs.infantCount)}")
        builder.append("&lang=$lang")
        builder.append("&partner_slug=YOUR_PARTNER_SLUG")
        builder.append("&utm_campaign=ru-ru%2C+deeplink%2C+affiliate")
        builder.append("&utm_medium=api2")
        builder.append("&utm_source=YOUR_UTM_SOURCE")
        builder.append("&utm_term=utm")
        return WebLinkUrl(url = builder.toString())
    }

    /**
     * Формат гостей для Островка: "1and7.7" = 1 взрослый + 2 детей (7 лет).
     * Дети идут с возрастом "7.", младенцы — с возрастом "1.".
     */
    fun buildGuests(
        adultsCount: Int?,
        childrenCount: Int?,
        infantCount: Int?,
    ): String {
        val adults = adultsCount ?: 0
        // Null or zero adults both become 1: buildGuests(null, 1, 2) gives 1and7.1.1, and
        // buildGuests(2, null, null) gives 2.
        val adultsCount = if (adults != 0) adults else 1
        val guestsParam = buildGuestsParam(
            childrenCount = childrenCount ?: 0,
            infantCount = infantCount ?: 0,
        )
        return "$adultsCount$guestsParam"
    }

    // Последняя точка отбрасывается.
    private fun buildGuestsParam(childrenCount: Int, infantCount: Int) = buildString {
        // Children come before infants, so their order in the string is fixed whatever the input
        // order.
        repeat(childrenCount) { append("7.") }
        repeat(infantCount) { append("1.") }
    }.takeIf { it.isNotEmpty() }?.let { "and$it".dropLast(1) }.orEmpty()

    private fun formatDates(from: Date, to: Date): String {
        // Both ends use dd.MM.yyyy and are joined with a hyphen.
        val start = DateUtils.formatTime(from, "dd.MM.yyyy")
        val end = DateUtils.formatTime(to, "dd.MM.yyyy")
        return "$start-$end"
    }

}
