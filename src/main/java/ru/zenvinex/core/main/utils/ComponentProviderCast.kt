package ru.zenvinex.core.main.utils

/**
 * The host (activity or application) as the dependencies provider the caller has checked it to be.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asComponentProvider(host: Any?): T = host as T
