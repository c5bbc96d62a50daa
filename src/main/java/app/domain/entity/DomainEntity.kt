/*
 * Base for entities whose identity is their id, which also carry a generation counter and a batch
 * of pending domain events. Equality and hash use only the id and the exact runtime class, so two
 * instances with the same id but different generations are equal. Subclasses queue events through
 * recordEvent, and the first event of each batch advances the generation. drainEvents hands that
 * batch out and starts a new list, so the next recordEvent advances the generation again.
 */
package app.domain.entity

open class DomainEntity<out ID : Any>(
    id: ID,
    generation: Generation,
) {
    private var _generation: Generation = generation
    private val _id = id

    @JvmInline
    value class Generation private constructor(private val value: Int) {

        companion object {
            val initial: Generation = Generation(0)

            /** The generation numbered [value], as an entity's source gives it. */
            fun of(value: Int): Generation = Generation(value)

            fun sameValue(a: Generation, b: Generation): Boolean = a == b

            fun previous(generation: Generation): Generation = generation.previous()
        }

        fun next() = Generation(value + 1)

        /** True when [other] is this same generation. */
        fun sameValue(other: Generation): Boolean = this == other

        /** The generation's number, for messages. */
        fun describe(): String = "generation $value"

        fun previous() = Generation(value - 1)
    }

    private var _pendingEvents: MutableList<DomainEvent> = mutableListOf()

    val id: ID get() = this._id

    val generation: Generation get() = this._generation

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }

            other?.javaClass != this.javaClass -> {
                return false
            }

            this._id != (other as DomainEntity<*>)._id -> {
                return false
            }
        }

       return true
    }

    override fun hashCode() = _id.hashCode()

    fun drainEvents(): List<DomainEvent> {

        val pending = _pendingEvents
        // The list is swapped rather than cleared, so the list returned to the caller is not
        // altered by later recordEvent calls.
        _pendingEvents = mutableListOf()

        return pending
    }

    // The generation advances once per batch of pending events.
    protected fun recordEvent(event: DomainEvent) {
        if (_pendingEvents.isEmpty()) _generation = _generation.next()
        _pendingEvents.add(event)
    }

}
