package ru.zenvinex.core.main.utils

/**
 * The value itself; reading it turns a `when` or an expression chain into a checked expression.
 */
val <T> T.exhaustive: T
    get() = this
