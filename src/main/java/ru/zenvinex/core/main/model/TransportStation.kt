/*
 * Describes a named station of one transport type in a named city and can be serialized; the
 * companion functions fix the type, so callers pass only the name and city.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable

class TransportStation(val type: Type,
                        val name: String,
                        val cityName: String): Serializable {

    companion object {
        fun airport(name: String, cityName: String) = TransportStation(Type.AVIA, name, cityName)
        fun busStation(name: String, cityName: String) = TransportStation(Type.BUS, name, cityName)
        fun rzdStation(name: String, cityName: String) = TransportStation(Type.RZD, name, cityName)
    }

    enum class Type {
        AVIA,
        RZD,
        BUS
    }
}
