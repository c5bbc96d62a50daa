package ru.zenvinex.core.main.utils

/**
 * The elements of an array that a zip over many sources hands its combiner, as a list in the
 * sources' order.
 */
fun <T> Array<out T>.unwrap(): List<T> = asList()
