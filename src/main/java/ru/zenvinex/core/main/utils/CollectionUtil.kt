/*
 * Small helpers that update a stack's top element or build new lists with chosen elements
 * replaced.
 */
package ru.zenvinex.core.main.utils

import app.result.GeneratedMarker
import java.util.Stack

fun <T : Comparable<T>> Stack<T>.replaceTopIfChanged(newValue: T): Boolean = when {
    // An empty stack takes the value and reports true, because add on a Stack returns true.
    isEmpty() -> add(newValue)
    lastElement() == newValue -> false
    else -> {
        pop()
        add(newValue)
    }
}

// A matching element that is null counts as no match
@GeneratedMarker
fun <T> List<T>?.anyMatches(predicate: (T) -> Boolean): Boolean = this
    ?.firstOrNull { predicate(it) } != null

fun <T> List<T>.replaceWhere(newValue: T, block: (T) -> Boolean): List<T> {
    return this.map {
       if (block.invoke(it)) newValue else it
    }
}

/**
 * An index outside the list matches no element, so an unchanged copy comes back.
 */
fun <T> List<T>.replaceAt(replaceIndex: Int, block: (T) -> T): List<T> {
    return this.mapIndexed { itIndex, it ->
        when {
            replaceIndex == itIndex -> block(it)
            else -> it
        }
    }
}
