package util

/**
 * Closes a nullable resource, keeping the original failure primary: any close error is added to it
 * as suppressed.
 */
fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
    }
}
