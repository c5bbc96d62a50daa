package ru.zenvinex.core.main.utils

import app.option.toOption as toOptional
import app.option.None
import app.option.Option as Optional
import app.option.Some

fun <T, R> Optional<T>.mapOption(block: (T) -> R): Optional<R> {
    return when {
        // A receiver that is neither None nor Some throws NoWhenBranchMatchedException.
        this == None -> None
        this is Some -> component1()
            .let { some -> block(some) }
            .toOptional()
        else -> throw NoWhenBranchMatchedException()
    }
}

fun <T> Optional<T>.orElseOption(other: Optional<T>): Optional<T> = when {
    // other is returned only when this equals None.
    this == None -> other
    this is Some -> this
    else -> throw NoWhenBranchMatchedException()
}

/** The first of the two options that holds a value, or None when neither does. */
fun <T> zipOptions(first: Optional<T>, second: Optional<T>): Optional<T> = first.orElseOption(second)
