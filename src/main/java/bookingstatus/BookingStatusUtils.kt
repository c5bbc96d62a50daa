/*
 * Maps a booking's raw status string, deadline and trip dates to a localized label, and maps an
 * action key plus order flags to a tone constant for the UI. getStatusText reads a string array
 * from resources and picks an entry by fixed index. Its not-paid and booked branches also format
 * the deadline through formatIsoDate and consult hasUpcomingDeadline. getStatusTone is separate:
 * it checks the archived, expired and schedule-change flags before any key. Date text is parsed by
 * trying patterns in order, and text that no pattern accepts is treated as absent.
 */
package bookingstatus

import android.content.Context
import orderitems.BookingItem
import app.locale2.DateUtils
import ru.zenvinex.core.main.model.BookingAction
import ui.BookingStatusResources
import ui.BookingStatusTone
import java.util.Date

/**
 * Утилиты для определения отображаемого статуса бронирования.
 */
object BookingStatusUtils {

    /**
     * Статусы бронирования.
     */
    private const val STATUS_TICKET_BOOKED = "ticket_booked"
    private const val STATUS_BOOKING_FAULT = "booking_fault"
    private const val STATUS_ISSUING_FAULT = "issuing_fault"
    private const val STATUS_BOOKED = "booked"
    private const val STATUS_BOOKING = "booking"
    private const val STATUS_ISSUING = "issuing"
    private const val STATUS_RESERVING_SEATS = "reserving_seats"
    private const val STATUS_NOT_PAID = "not_paid"
    private const val STATUS_CANCELED = "canceled"

    private const val ORDER_STATUS_COMPLETED = "completed"

    /**
     * Проверяет срок брони и даты поездок; для завершённого заказа всегда false.
     */
    fun BookingItem.hasUpcomingDeadline(): Boolean {
        if (status == ORDER_STATUS_COMPLETED) return false
        if (deadline.isFutureDate()) return true
        // With no segments, any returns false, so the result then depends on the deadline alone.
        return segments.any { trip -> trip.date.isFutureDate() }
    }

    /**
     * Tries an offset pattern, then a literal 'Z' pattern, then a space-separated minute pattern;
     * null or text that none of them accepts counts as not in the future.
     */
    private fun String?.isFutureDate(): Boolean {
        if (this == null) return false
        val date = DateUtils.parseOrNull(this, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            ?: DateUtils.parseOrNull(this, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?: DateUtils.parseOrNull(this, "yyyy-MM-dd HH:mm")
            ?: return false
        // Comparing with true turns a null comparison result into false.
        return DateUtils.isAfterOrNull(date, Date()) == true
    }

    /**
     * Локализованный статус бронирования для отображения в UI.
     * Индексы — позиции в массиве строк статусов.
     */
    fun getStatusText(context: Context, item: BookingItem): String {
        val status = item.status
        // The indexes below reach up to 16, so the array needs at least 17 entries; a shorter one
        // throws ArrayIndexOutOfBoundsException.
        val strings = context.resources.getStringArray(BookingStatusResources.STATUS_TEXTS)

        return when {
            // Expiry is checked before any status, so an expired item shows this text whatever its
            // status.
            item.isExpired -> strings[12]

            status == STATUS_BOOKING -> strings[0]

            status == STATUS_NOT_PAID -> {
                // formatIsoDate also accepts the millisecond form, but expiredTime only parses the
                // form without milliseconds, so the two can disagree for the same text.
                val deadline = formatIsoDate(item.deadline)
                val expiredTime = item.deadline?.let { DateUtils.parseOrNull(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ") }
                // Computed before the branch is chosen, so it runs even when the upcoming-deadline
                // text wins. A positive count fills strings[13] as a format, for example 30 gives
                // that template with 30; zero or below uses strings[16].
                val minutes = DateUtils.minutesBetween(expiredTime, Date()).toInt()
                val formatted = if (minutes > 0) {
                    String.format(strings[13], minutes)
                } else {
                    strings[16]
                }
                when {
                    // An upcoming deadline or future trip takes precedence over the minute text.
                    item.hasUpcomingDeadline() ->
                        strings[7]

                    // deadline is the formatted value here, so it is null both when item.deadline
                    // is null and when neither pattern matches.
                    deadline == null ->
                        formatted

                    // Archived items fall back to the minute text; only a live, parseable deadline
                    // that is not upcoming gets strings[3] followed by the date.
                    item.isArchived ->
                        formatted

                    else ->
                        "${strings[3]} $deadline"
                }
            }

            status == STATUS_ISSUING ->
                strings[4]

            // Both action keys share one label.
            status == BookingAction.COMPLETED.key || status == BookingAction.TICKET_CERTIFIED.key -> {
                strings[6]
            }

            status == STATUS_BOOKING_FAULT ->
                strings[14]

            status == STATUS_ISSUING_FAULT ->
                strings[2]

            status == STATUS_BOOKED -> {
                val deadline = formatIsoDate(item.deadline)
                when {
                    item.hasUpcomingDeadline() ->
                        strings[7]

                    // Same precedence as the not-paid branch, but a missing, unparseable or
                    // archived deadline yields the fixed strings[15].
                    deadline == null || item.isArchived ->
                        strings[15]

                    else ->
                        "${strings[11]} $deadline"
                }
            }

            // Canceled shares index 7 with the upcoming-deadline case.
            status == STATUS_CANCELED ->
                strings[7]

            else ->
                strings[10]
        }
    }

    /**
     * Flags are checked in the order archived, expired, schedule changes, so an archived order is
     * NEUTRAL even when expired. Only after that is actionKey matched, with the first match
     * winning; a null or unlisted key falls through to WARNING.
     */
    fun getStatusTone(
        actionKey: String?,
        isOrderExpired: Boolean,
        isOrderArchived: Boolean,
        hasScheduleChanges: Boolean
    ): Int {
        return when {
            isOrderArchived -> BookingStatusTone.NEUTRAL
            isOrderExpired -> BookingStatusTone.WARNING
            hasScheduleChanges -> BookingStatusTone.WARNING
            actionKey == STATUS_BOOKED -> BookingStatusTone.INFO
            actionKey == STATUS_BOOKING -> BookingStatusTone.SUCCESS
            actionKey == STATUS_BOOKING_FAULT -> BookingStatusTone.WARNING
            actionKey == BookingAction.BOOKING_TICKET_FAULT.key -> BookingStatusTone.WARNING
            actionKey == STATUS_CANCELED -> BookingStatusTone.NEUTRAL
            actionKey == BookingAction.COMPLETED.key -> BookingStatusTone.SUCCESS
            actionKey == BookingAction.GDS_AUTHORIZED.key -> BookingStatusTone.INFO
            actionKey == BookingAction.GDS_VERIFICATION.key -> BookingStatusTone.INFO
            actionKey == STATUS_ISSUING -> BookingStatusTone.INFO
            actionKey == STATUS_ISSUING_FAULT -> BookingStatusTone.WARNING
            actionKey == BookingAction.ISSUING_TICKET.key -> BookingStatusTone.INFO
            actionKey == BookingAction.ISSUING_TICKET_FAULT.key -> BookingStatusTone.WARNING
            actionKey == BookingAction.GDS_PAYMENT_FAULT.key -> BookingStatusTone.WARNING
            actionKey == STATUS_NOT_PAID -> BookingStatusTone.INFO
            actionKey == BookingAction.PAYMENT_ACCEPTED.key -> BookingStatusTone.SUCCESS
            actionKey == BookingAction.GDS_PAYMENT_ACCEPTED.key -> BookingStatusTone.SUCCESS
            actionKey == BookingAction.PAYMENT_ACCEPTING.key -> BookingStatusTone.INFO
            actionKey == BookingAction.PAYMENT_AUTHORIZED.key -> BookingStatusTone.INFO
            actionKey == STATUS_RESERVING_SEATS -> BookingStatusTone.INFO
            actionKey == BookingAction.RESERVING_SEATS_FAULT.key -> BookingStatusTone.WARNING
            actionKey == BookingAction.SEATS_RESERVED.key -> BookingStatusTone.SUCCESS
            actionKey == STATUS_TICKET_BOOKED -> BookingStatusTone.WARNING
            actionKey == BookingAction.TICKET_CERTIFIED.key -> BookingStatusTone.SUCCESS
            actionKey == BookingAction.TICKET_ISSUED.key -> BookingStatusTone.SUCCESS
            actionKey == BookingAction.PAYMENT_AUTHORIZATION.key -> BookingStatusTone.INFO
            actionKey == BookingAction.PAYMENT_CODE_CONFIRMED.key -> BookingStatusTone.INFO
            actionKey == BookingAction.PAYMENT_PROCESSING_3DS.key -> BookingStatusTone.INFO
            actionKey == BookingAction.PAYMENT_PROCESSED_3DS.key -> BookingStatusTone.INFO
            else -> BookingStatusTone.WARNING
        }
    }

    /**
     * Returns null for null input or for text matching neither the plain nor the millisecond
     * offset pattern; callers treat null as no deadline to show.
     */
    private fun formatIsoDate(date: String?): String? {
        if (date == null) return null
        val parsed = DateUtils.parseOrNull(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            ?: DateUtils.parseOrNull(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
            ?: return null
        return DateUtils.formatDateAndTime(parsed)
    }
}
