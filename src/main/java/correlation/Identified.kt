/*
 * Pairs a value with a random UUID so that copies made by map still compare equal to the original,
 * and only create hands out a new id.
 */
package correlation

import java.util.UUID

// Wraps a value with an id; equality and hash code depend on the id only.
internal class Identified<out T : Any?> private constructor(
    private val uuid: UUID,
    private val data: T
) {

    val value: T get() = data

    val id: UUID get() = uuid

    fun <R> map(block: (T) -> R): Identified<R> {
        return Identified(uuid, block(data))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the class and the uuid are compared, so wrappers holding different payload types
        // match when they share an id.
        if (javaClass != other?.javaClass) return false
        other as Identified<*>
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int = uuid.hashCode()

    companion object Factory {

        fun <T : Any?> create(data: T): Identified<T> {
            return Identified(UUID.randomUUID(), data)
        }
    }

}
