package ru.zenvinex.core.main.utils

/**
 * This host (the Activity, the Application) as the dependencies provider [T] that the caller has
 * checked it to be; a host of another type fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.dep(): T = this as T

/**
 * [host] as the dependencies provider that the caller has checked it to be; the callers cast it to
 * their provider type. (A type parameter here would be inferred as Nothing in their elvis and
 * when, which makes every call throw KotlinNothingValueException.)
 */
fun asDependencyProvider(host: Any): Any = host
