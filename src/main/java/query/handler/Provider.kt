package query.handler

/**
 * provide returns Any, so every caller has to cast the result to the type it expects.
 */
internal interface Provider {
    fun provide(): Any
}
