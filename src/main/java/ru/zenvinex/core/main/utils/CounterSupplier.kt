/*
 * Lets a counter be passed wherever a no-argument function returning Int is expected.
 */
package ru.zenvinex.core.main.utils

interface CounterSupplier : () -> Int
