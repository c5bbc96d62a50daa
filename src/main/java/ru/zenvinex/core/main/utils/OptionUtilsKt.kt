package ru.zenvinex.core.main.utils

import app.option.None
import app.option.Option
import app.option.Some

/**
 * Applies [transform] to a present value; None stays None.
 */
fun <T, R : Any> Option<T>.map(transform: (T) -> R): Option<R> = when (this) {
    is Some -> Some(transform(value))
    is None -> None
}

/** The text, or a dash where it is missing or blank. */
fun String?.orPlaceholder(): String = if (isNullOrBlank()) "\u2014" else this
