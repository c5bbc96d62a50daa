/*
 * Transport code wrapper; construction throws IllegalArgumentException for blank codes such as "
 * ".
 */
package app.model

import java.io.Serializable

@JvmInline
value class TransportCode(
    val code: String,
) : Serializable {
    init {
        if (code.isBlank()) {
            throw IllegalArgumentException("Пустой код транспорта")
        }
    }
}
