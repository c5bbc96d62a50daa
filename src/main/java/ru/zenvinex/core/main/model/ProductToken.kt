/*
 * Wraps a product token string and rejects blank values when constructed.
 */
package ru.zenvinex.core.main.model

import app.result.GeneratedMarker

@JvmInline
@GeneratedMarker
value class ProductToken(val value: String) {
    init {
        check(value.isNotBlank()) { "Product token cannot be empty" }
    }
}
