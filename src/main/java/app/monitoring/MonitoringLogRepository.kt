/*
 * Storage contract for monitoring logs. It reads the earliest and latest entry as nullable values,
 * saves batches under a status and request ID, records timestamped messages and queries a time
 * window. Request ID deletion and lookup are not suspending.
 */
package app.monitoring

import app.logging2.LogResponse
import org.threeten.bp.ZonedDateTime

interface MonitoringLogRepository {
    suspend fun getLatestLog(): LogResponse?
    suspend fun getEarliestLog(): LogResponse?
    suspend fun saveLogs(
        monitoringStatus: String,
        requestId: String,
        logs: List<LogResponse>
    )
    suspend fun logMessage(
        zonedDateTime: ZonedDateTime,
        message: String
    )
    fun deleteRequest(id: String)
    suspend fun getLogsBetween(startTime: ZonedDateTime, endTime: ZonedDateTime): List<LogResponse>
    fun getRequestIds(): HashSet<String>
}
