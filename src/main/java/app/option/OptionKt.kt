/*
 * Wraps any nullable receiver: null becomes None, anything else Some.
 */
package app.option

fun <T : Any> T?.toOption(): Option<T> {
    return when (this) {
        null -> None
        else -> Some(this)
    }
}
