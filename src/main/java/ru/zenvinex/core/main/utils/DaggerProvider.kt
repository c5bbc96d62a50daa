package ru.zenvinex.core.main.utils

/**
 * This host (a parent Fragment, the Activity, the Application) as the dependencies provider [T]
 * that the caller has checked it to be; a host of another type fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.dagger(): T = this as T

/** [host] as the provider [T] that the caller has checked it to be. */
@Suppress("UNCHECKED_CAST")
fun <T> castToProvider(host: Any): T = host as T
