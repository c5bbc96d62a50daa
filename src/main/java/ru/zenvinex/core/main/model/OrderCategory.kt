/*
 * Two order categories, each carrying the string key that identifies it.
 */
package ru.zenvinex.core.main.model

enum class OrderCategory(val key: String) {
    ACTUAL("active"),
    ARCHIVED("archived")
}
