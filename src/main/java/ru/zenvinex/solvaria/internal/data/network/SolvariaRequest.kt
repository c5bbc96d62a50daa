package ru.zenvinex.solvaria.internal.data.network

/**
 * One flight leg: the IATA codes of its ends and their local times with zone offset
 * (yyyy-MM-dd'T'HH:mm:ssZZZZZ); the field names are the wire names.
 */
data class SolvariaRequest(
    val start_name: String,
    val finish_name: String,
    val start_time: String,
    val finish_time: String,
)
