package ru.zenvinex.core.main.utils

/**
 * This host (the Application, an Activity) as the component provider [T] that the caller expects;
 * a host of another type fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.findComponent(): T = this as T
