/*
 * Non-empty Option holding a non-null value, returned by both raw and requireValue.
 */
package app.option

data class Some<T : Any>(
        override val value: T
) : Option<T>() {

    override val raw: T get() = value

    fun requireValue(): T = value

    override fun toString(): String = "Some($value)"
}
