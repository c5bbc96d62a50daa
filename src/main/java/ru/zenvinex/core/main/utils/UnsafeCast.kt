package ru.zenvinex.core.main.utils

/**
 * Casts without a check the compiler can see; a wrong type fails with ClassCastException where
 * the value is first used as [T].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.unsafeCast(): T = this as T

@Suppress("UNCHECKED_CAST")
@JvmName("unsafeCastOf")
fun <T> unsafeCast(value: Any?): T = value as T

@Suppress("UNCHECKED_CAST")
fun <T> Any?.cast(): T = this as T

@Suppress("UNCHECKED_CAST")
fun <T> Any?.uncheckedCast(): T = this as T
