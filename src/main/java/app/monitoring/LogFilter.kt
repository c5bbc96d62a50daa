/*
 * Contract for narrowing a nullable list of log requests and checking request IDs.
 */
package app.monitoring

import app.logging2.LogRequest

interface LogFilter {
    fun filterLogs(logs: List<LogRequest>?): List<LogRequest>
    fun containsRequestId(requestIds: HashSet<String>, requestId: String): Boolean
}
