package ru.zenvinex.core.main.utils

/** The host (activity, application) as the dagger provider [T] that the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> toDaggerProvider(host: Any): T = host as T
