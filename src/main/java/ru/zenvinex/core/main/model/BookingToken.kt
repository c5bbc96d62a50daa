/*
 * Wraps a Serializable booking token string and rejects blank values at construction with
 * IllegalStateException.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable

@JvmInline
value class BookingToken(val value: String) : Serializable {

    init {
        check(value.isNotBlank()) { "Токен бронирования пуст" }
    }

    override fun toString(): String =
        "BookingToken(value=$value)"

}
