package typewriter

/**
 * Timing of [TypewriterText] in milliseconds (a pause before each text, per typed and per erased
 * character, and a pause with the text typed in full), and the look of its cursor bar.
 */
public data class TypewriterDelays(
    val startDelay: Long = 500L,
    val charDelay: Long = 90L,
    val eraseCharDelay: Long = 50L,
    val wordDelay: Long = 2000L,
    val dotSize: Int = 2,
    val dotAlpha: Float = 1f,
)
