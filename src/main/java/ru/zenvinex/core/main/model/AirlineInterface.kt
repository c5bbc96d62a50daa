package ru.zenvinex.core.main.model

/**
 * An airline as lists and lookups show it: its name and its IATA code (the logo is found by the
 * code).
 */
interface AirlineInterface {
    val name: String
    val code: String
}
