package ru.zenvinex.core.main.utils

/**
 * This host (the Activity, the Application) as the dependencies provider [T] that the caller has
 * checked it to be; a host of another type fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.dep(): T = this as T

/** [host] as the dependencies provider [T] that the caller has checked it to be. */
@Suppress("UNCHECKED_CAST")
fun <T> asDependencyProvider(host: Any): T = host as T
