/*
 * Contract for turning log responses into a text report and narrowing them to a from/to time
 * range, given the first and last log as extra bounds.
 */
package app.monitoring

import app.logging2.LogResponse
import org.threeten.bp.ZonedDateTime

interface LogSummarizer {
    fun buildReport(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from: ZonedDateTime,
        to: ZonedDateTime
    ): String
    fun filterLogsInRange(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from: ZonedDateTime,
        to: ZonedDateTime
    ): List<LogResponse>
}
