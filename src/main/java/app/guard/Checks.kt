/*
 * Helpers that throw IllegalArgumentException or IllegalStateException with the given message.
 */
package app.guard

object Checks {
  fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
  }

  fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
  }

  /**
   * Returns Nothing, so callers may use it where a value is expected.
   */
  fun throwIllegalStateAsVoid(message: String): Nothing {
    throw IllegalStateException(message)
  }
}
