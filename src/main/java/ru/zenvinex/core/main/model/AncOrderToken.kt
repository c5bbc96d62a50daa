/*
 * Wraps an order token string and rejects blank values at construction with IllegalStateException.
 */
package ru.zenvinex.core.main.model

@JvmInline
value class AncOrderToken(val value: String) {

    init {
        check(value.isNotBlank()) { "Токен заказа не может быть пустым" }
    }

    override fun toString(): String = "AncOrderToken(value='$value')"

}
