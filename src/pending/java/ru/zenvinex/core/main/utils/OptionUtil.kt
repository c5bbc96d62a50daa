package ru.zenvinex.core.main.utils

import app.option.a
import app.option.d_2
import app.option.h_2
import app.option.m_2

fun <T, R> h_2<T>.mapOption(block: (T) -> R): h_2<R> {
    return when {
        // A receiver that is neither d_2 nor m_2 throws NoWhenBranchMatchedException.
        this == d_2 -> d_2
        this is m_2 -> c()
            .let { some -> block(some) }
            .a()
        else -> throw NoWhenBranchMatchedException()
    }
}

fun <T> h_2<T>.orElseOption(other: h_2<T>): h_2<T> = when {
    // other is returned only when this equals d_2.
    this == d_2 -> other
    this is m_2 -> this
    else -> throw NoWhenBranchMatchedException()
}
