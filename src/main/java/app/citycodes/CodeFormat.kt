package app.citycodes

/**
 * Pairs a code with its format string; neither may be null.
 */
class CodeFormat(val code: String, val format: String)
