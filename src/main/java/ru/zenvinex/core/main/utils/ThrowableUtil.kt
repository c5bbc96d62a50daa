/*
 * Compares throwables by class and message, plus the class and message of their direct causes,
 * instead of by identity alone.
 */
package ru.zenvinex.core.main.utils

fun Throwable.isSameThrowable(other: Any?): Boolean {
    return if (this === other) {
        true
    } else if (other is Throwable) {
        // Deeper causes and stack traces are not compared, and two null causes count as equal.
        message == other.message &&
                this.javaClass == other.javaClass &&
                cause?.message == other.cause?.message &&
                cause?.javaClass == other.cause?.javaClass
    } else {
        false
    }
}

fun Throwable.isNotSameThrowable(other: Any?) = !this.isSameThrowable(other)
