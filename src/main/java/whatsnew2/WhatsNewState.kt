/*
 * Gives one availability flag its own type, held as a plain Boolean at runtime where possible.
 */
package whatsnew2

@JvmInline
internal value class WhatsNewState(val isAvailable: Boolean)
