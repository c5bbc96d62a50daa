package ru.zenvinex.core.main.utils

/**
 * The value of a result that the Java side types as nullable, such as a tree that Gson hands back;
 * a missing value fails here instead of further on.
 */
fun <T : Any> T?.unwrap(): T = checkNotNull(this)
