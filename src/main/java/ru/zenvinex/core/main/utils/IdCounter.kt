package ru.zenvinex.core.main.utils

/**
 * Hands out the ids of one built list: 0, 1, 2 … in the order they are asked for, and from 0
 * again after [reset].
 */
class IdCounter {

    private var nextId = 0

    fun next(): Int = nextId++

    fun reset() {
        nextId = 0
    }
}
