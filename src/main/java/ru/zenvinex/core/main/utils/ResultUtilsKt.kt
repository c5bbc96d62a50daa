package ru.zenvinex.core.main.utils

import kotlin.Result

// Keeps this result unless it is a failure, otherwise falls back to the result of block.
public inline fun <T : Any> Result<T>.getOrElse(block: () -> Result<T>): Result<T> {
    // block runs only on failure, and its result is returned even if it fails too.
    return this.takeUnless { it.isFailure } ?: block();
}
