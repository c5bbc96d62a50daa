package ru.zenvinex.core.main.utils

/** This host as the injector type [T] that the caller knows it to be. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asDaggerSyringe(): T = this as T
