package app.option

sealed class Option<out T> {

    companion object {
        /**
         * A null argument gives None, anything else is wrapped in Some.
         */
        fun <T : Any> of(value: T?): Option<T> {
            return when (value) {
                null -> None
                else -> Some(value)
            }
        }
    }

    abstract val value: T?

    abstract val raw: Any?

    /** The wrapped value, or null for None. */
    fun orNull(): T? = value

    /** Destructures to the wrapped value, or null for None. */
    open operator fun component1(): T? = value
}
