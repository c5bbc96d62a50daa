package app.result

/**
 * Marks a declaration as written by a code generator; it changes nothing at run time.
 */
@Retention(AnnotationRetention.BINARY)
annotation class GeneratedMarker
