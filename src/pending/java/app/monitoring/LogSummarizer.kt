package app.monitoring

import app.logging2.LogResponse
import so.s_2

interface LogSummarizer {
    /**
     * firstLog and lastLog are non-null, so an empty log list must be handled before calling.
     */
    fun buildReport(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from: s_2,
        to: s_2
    ): String
    fun filterLogsInRange(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from: s_2,
        to: s_2
    ): List<LogResponse>
}
