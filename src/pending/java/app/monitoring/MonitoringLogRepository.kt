package app.monitoring

import app.logging2.LogResponse
import so.s_2

interface MonitoringLogRepository {
    /**
     * The result is nullable and must be checked before it is passed where a non-null log is
     * required.
     */
    suspend fun getLatestLog(): LogResponse?
    suspend fun getEarliestLog(): LogResponse?
    suspend fun saveLogs(
        monitoringStatus: String,
        requestId: String,
        logs: List<LogResponse>
    )
    suspend fun logMessage(
        zonedDateTime: s_2,
        message: String
    )
    /**
     * Unlike the others, these two are plain functions callable outside a coroutine.
     */
    fun deleteRequest(id: String)
    suspend fun getLogsBetween(startTime: s_2, endTime: s_2): List<LogResponse>
    fun getRequestIds(): HashSet<String>
}
