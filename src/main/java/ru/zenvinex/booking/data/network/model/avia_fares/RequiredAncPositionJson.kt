/*
 * Locates one segment within one record by index; Java-serializable.
 */
package ru.zenvinex.booking.data.network.model.avia_fares

import java.io.Serializable

class RequiredAncPositionJson(
    val segmentIndex: Int,
    val recordIndex: Int,
) : Serializable
