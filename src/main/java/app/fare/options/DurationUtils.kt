/*
 * Converts a minute count to whole hours, truncating any remainder, so 90 gives 1.
 */
package app.fare.options

import java.util.concurrent.TimeUnit

fun Int.minutesToHours(): Int = TimeUnit.MINUTES.toHours(this.toLong()).toInt()
