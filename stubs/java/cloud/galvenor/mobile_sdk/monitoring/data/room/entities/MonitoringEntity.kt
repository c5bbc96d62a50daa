// Stand-in for the marketing/push platform SDK's stored monitoring log entry.
package cloud.galvenor.mobile_sdk.monitoring.data.room.entities

data class MonitoringEntity(
    val time: String,
    val log: String,
)
