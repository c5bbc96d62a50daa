/*
 * Assembles a booking.com search-results URL from BookingComLinkArgs by appending query parameters
 * for language, optional currency, a tracking label, destination, dates and guest counts. The
 * language comes from the current locale setting and the currency choice from the app brand, so
 * the result depends on both injected sources at call time.
 */
package app.hotel.link

import account.AccountView
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.locale2.DateUtils
import app.locale2.LocaleCodes
import app.screen2.ScreenKey
import ru.zenvinex.core.main.model.AppBrand

class BookingComLinkBuilder(
  private val account: AccountView,
  private val getLocalizationStateUseCase: LocaleSettingSupplier,
  private val environment: AppEnvironmentRepository,
) {
  /**
   * Returns the whole "&label=..." fragment or an empty string. For FLIGHTS_HOME, HOW_TO_EARN and
   * HOTELS the screen key is joined to the account id, so key K with id 42 gives "&label=K_42",
   * and a blank id drops the parameter. Other screens join the key to the order token.
   */
  private fun buildLabelParam(
    label: ScreenKey,
    orderToken: String?
  ) =
    when (label) {
      ScreenKey.FLIGHTS_HOME,
      ScreenKey.HOW_TO_EARN,
      ScreenKey.HOTELS -> account.getAccountId().let { accountId ->
        when {
          accountId.isNotBlank() -> "${label.key}_$accountId"
          else -> null
        }
      }
      else -> "${label.key}_$orderToken"
    }
      ?.let { "&label=$it" }
      ?: ""

  internal fun provideBookingComLink(linkArgs: BookingComLinkArgs): Link {
    val builder = StringBuilder()
    builder.append("https://sp.booking.com/searchresults")
    val localizationState = getLocalizationStateUseCase()
    // A Russian-language locale picks "ru" and anything else picks "en-gb"; the same value is used
    // in the page name and in the lang parameter.
    val isRussia = LocaleCodes.isRussia(localizationState.language)
    val isKupicom = environment.appBrand == AppBrand.KUPICOM
    val lang = if (isRussia) "ru" else "en-gb"
    val currencyCode = if (isKupicom) getLocalizationStateUseCase().currency else null
    builder.append(".$lang.html?aid=").append(linkArgs.aid)
    builder.append("&lang=").append(lang)
    builder.append("&class_interval=1")
    builder.append("&dtdisc=0")
    builder.append("&inac=0")
    builder.append("&index_postcard=0")
    builder.append("&label_click=undef")
    builder.append("&offset=0")
    builder.append("&postcard=0")
    builder.append("&raw_dest_type=city")
    builder.append("&room1=A")
    builder.append("&sb_price_type=total")
    builder.append("&shw_aparth=1")
    builder.append("&slp_r_match=0")
    builder.append("&ss_all=0")
    builder.append("&ssb=empty")
    builder.append("&sshis=0")
    builder.append("&top_ufis=1")
    builder.append(buildLabelParam(linkArgs.label, linkArgs.orderToken))
    if (currencyCode != null) {
      builder.append("&selected_currency=").append(currencyCode.code)
    }

    // A ufi names the destination directly and takes priority. The IATA city code is sent only
    // when ufi is null, and with neither value the search has no destination.
    if (linkArgs.ufi != null) {
      builder.append("&dest_type=city&dest_id=").append(linkArgs.ufi)
    } else {
      val cityCode = linkArgs.cityCode
      if (cityCode != null) {
        builder.append("&iata=").append(cityCode.code)
      }
    }

    // Each date is split into separate day, month and year fields, and a null date leaves those
    // fields out.
    if (linkArgs.arrivalTo != null) {
      builder.append("&checkin_monthday=").append(DateUtils.format2(linkArgs.arrivalTo, "dd"))
      builder.append("&checkin_month=").append(DateUtils.format2(linkArgs.arrivalTo, "MM"))
      builder.append("&checkin_year=").append(DateUtils.format2(linkArgs.arrivalTo, "yyyy"))
    }

    if (linkArgs.departureBack != null) {
      builder.append("&checkout_monthday=")
        .append(DateUtils.format2(linkArgs.departureBack, "dd"))
      builder.append("&checkout_month=").append(DateUtils.format2(linkArgs.departureBack, "MM"))
      builder.append("&checkout_year=").append(DateUtils.format2(linkArgs.departureBack, "yyyy"))
    }

    // Missing counts default to one adult, no children and one room.
    builder.append("&group_adults=").append(linkArgs.adultsCount ?: 1)
    builder.append("&group_children=").append(linkArgs.childrenCount ?: 0)
    builder.append("&no_rooms=").append(linkArgs.roomsCount ?: 1)
    builder.append("&tmpl=searchresults&nflt=")
    return WebLinkUrl(url = builder.toString())
  }
}
