/*
 * Models a loaded value as Idle, Empty or Success with non-null data; value and getOrNull return
 * the data only for Success, and map transforms Success data while passing Idle and Empty through
 * unchanged.
 */
package data.state

sealed interface Result<out T : Any> {

    val value: T? get() {
        return when (this) {
            is Success -> data
            is Empty, Idle -> null
        }
    }

    fun <R : Any> map(
        block: (data: T) -> R
    ): Result<R> {
        return when (this) {
            Empty -> Empty
            Idle -> Idle
            is Success -> Success(block(data))
        }
    }

    fun getOrNull(): T? {
        return when (this) {
            is Success -> data
            is Empty, Idle -> null
        }
    }

    object Idle : Result<Nothing>

    object Empty : Result<Nothing>

    class Success<T : Any>(val data: T) : Result<T> {

        /**
         * On Success both accessors return non-null T, so a caller holding a Success needs no null
         * check.
         */
        override fun getOrNull(): T = data

        override val value: T get() = data
    }
}
