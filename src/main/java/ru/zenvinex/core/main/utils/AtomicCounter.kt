/*
 * Hands out increasing integers that are safe to share between threads.
 */
package ru.zenvinex.core.main.utils

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter(initialValue: Int = 0) : CounterSupplier {
    private val counter = AtomicInteger(initialValue)

    /**
     * Adds one atomically and returns the new value, so the default start of 0 makes the first
     * call return 1.
     */
    override fun invoke(): Int = counter.incrementAndGet()
}
