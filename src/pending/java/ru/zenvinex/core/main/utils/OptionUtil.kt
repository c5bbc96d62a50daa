package ru.zenvinex.core.main.utils

import com.gojuno.koptional.toOptional
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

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
