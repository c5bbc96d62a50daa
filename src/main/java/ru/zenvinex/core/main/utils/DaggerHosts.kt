package ru.zenvinex.core.main.utils

/** This host (activity, application) as the dagger provider [T] that the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.dagger(): T = this as T

/** The host (activity, application) as the dagger provider [T] that the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> toDaggerProvider(host: Any): T = host as T
