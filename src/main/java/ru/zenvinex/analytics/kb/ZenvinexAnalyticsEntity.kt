/*
 * Mutable data class holding timestamp, date string, sequence number and data.
 */
package ru.zenvinex.analytics.kb

data class ZenvinexAnalyticsEntity(
  var timestamp: Long,
  var dateTime: String,
  var seq: Int,
  var data: String
)
