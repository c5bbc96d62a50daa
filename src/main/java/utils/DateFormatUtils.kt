package utils

import app.locale2.DateUtils
import java.util.Date

/**
 * Date formatting in the app's current locale.
 */
object DateFormatUtils {
    fun format(date: Date, pattern: String): String = DateUtils.formatTime(date, pattern)
}
