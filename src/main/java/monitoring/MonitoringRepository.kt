/*
 * Declares suspend storage for MonitoringEntity records: insert, query between two time strings,
 * fetch the first or latest, and clear all.
 */
package monitoring

import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

interface MonitoringRepository {
    suspend fun insert(entity: MonitoringEntity)
    suspend fun getInRange(startTime: String, endTime: String): List<MonitoringEntity>
    suspend fun getFirst(): MonitoringEntity?
    suspend fun getLatest(): MonitoringEntity?
    suspend fun clearAll()
}
