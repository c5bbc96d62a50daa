package mapping

import app.locale.LocalizationSettingSupplier
import currency.CurrencyTool

/**
 * The booking mapper of the booking flow's activity graph (ActivityComponent.bookingMapper), over
 * the currency tool and the localization settings it is built with; no caller reads a member of it.
 */
class BookingMapper(
    private val currencyTool: CurrencyTool,
    private val localizationSettingSupplier: LocalizationSettingSupplier,
)
